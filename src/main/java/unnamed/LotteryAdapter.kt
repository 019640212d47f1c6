/*
 * Binds a list of LotteryData cells to the views of a lottery grid, choosing each cell's icon from
 * its type and showing its title and selection. The adapter keeps the list it is given rather than
 * a copy, so changes to those cells show once the grid redraws its items.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.bean.LotteryData
import com.garrilix.walk.R

/** The nine-grid lottery's cells: icon by type, title, and the draw's highlight (activated state, which the GridView keeps on layout). */
class LotteryAdapter(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * The position serves as the id, so an id follows the slot, not the cell.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is, and every field is set below so nothing from its
        // previous cell remains; the parent's context is used when none was passed.
        val view = convertView
            ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_nine_lottery, parent, false)
        val cell = list[position]
        view.findViewById<ImageView>(R.id.ivLotteryIcon).setImageResource(
            when (cell.type) {
                0 -> R.mipmap.icon_nine_lottery_start
                1 -> R.mipmap.lottery_icon_gold
                2 -> R.mipmap.lottery_icon_money
                else -> R.mipmap.lottery_icon_gift
            }
        )
        view.findViewById<TextView>(R.id.tvLotteryTitle).text = cell.title
        // Set on every bind, so a recycled view drops the previous cell's highlight when this cell
        // is not selected.
        view.isActivated = cell.isSelected
        return view
    }
}
