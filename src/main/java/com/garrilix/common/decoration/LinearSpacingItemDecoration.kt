package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the rows of a vertical list: [spacing] below each row but the last, [edge] around. */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edge: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        outRect.bottom = if (last) (if (includeEdge) edge else 0) else spacing
        if (includeEdge && position == 0) outRect.top = edge
    }
}
