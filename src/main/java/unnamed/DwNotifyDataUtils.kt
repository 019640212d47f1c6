/*
 * Stores drinking reminders as one Gson-encoded JSON array under a single key in the private
 * "dw_notify" preferences file, with the reminder's time string acting as its identity. Every
 * change reads the whole list, edits it in memory and writes the whole list back. Reads always
 * return the list sorted by time, whatever order was stored.
 */
package unnamed

import android.content.Context
import com.garrilix.common.bean.walk.ToolDwNotifyBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The drinking reminders, kept as one JSON list in the app's settings; one reminder per time. */
class DwNotifyDataUtils(context: Context) {

    private val preferences = context.getSharedPreferences("dw_notify", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The reminders ordered by time. */
    fun getNotifyList(): List<ToolDwNotifyBean> {
        // A missing entry gives an empty list, and nothing is written until the first save.
        val json = preferences.getString(KEY, null) ?: return emptyList()
        // The TypeToken carries the element type, so Gson builds ToolDwNotifyBean objects rather
        // than maps.
        val list: List<ToolDwNotifyBean> = gson.fromJson(json, object : TypeToken<List<ToolDwNotifyBean>>() {}.type)
        return list.sortedBy { it.dwNotifyTime }
    }

    /** Adds the reminder; false when one at its time exists already. */
    fun addNotify(notify: ToolDwNotifyBean): Boolean {
        val list = getNotifyList().toMutableList()
        if (list.any { it.dwNotifyTime == notify.dwNotifyTime }) return false
        list.add(notify)
        save(list)
        return true
    }

    /** Moves the reminder to [time]; false when one at that time exists already. */
    fun updateNotifyTime(notify: ToolDwNotifyBean, time: String): Boolean {
        val list = getNotifyList()
        // The duplicate check runs first, so moving a reminder to its own current time also
        // returns false and saves nothing.
        if (list.any { it.dwNotifyTime == time }) return false
        // The matching bean in the freshly read list is changed in place and that list is saved;
        // if no reminder has the old time, the list is saved as read.
        list.find { it.dwNotifyTime == notify.dwNotifyTime }?.dwNotifyTime = time
        save(list)
        return true
    }

    /** Saves the switch of the reminder at the same time. */
    fun updateNotify(notify: ToolDwNotifyBean?) {
        notify ?: return
        val list = getNotifyList()
        // Only the switch is copied across; the passed bean's other fields are not used.
        list.find { it.dwNotifyTime == notify.dwNotifyTime }?.dwNotifySwitch = notify.dwNotifySwitch
        save(list)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    private fun save(list: List<ToolDwNotifyBean>) = preferences.edit().putString(KEY, gson.toJson(list)).apply()

    companion object {
        private const val KEY = "DW_NOTIFY_LIST"
    }
}
