/*
 * Sets per-item offsets for a linear list. Every item except the first gets spacing before it.
 * With includeEdge, the first item also gets edgeSpacing before and the last gets it after. Each
 * gap goes on the left or top side, or the right or bottom side, by orientation.
 */
package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a LinearLayoutManager list: [spacing] px between neighbouring items along the list's
 * orientation and, when [includeEdge], [edgeSpacing] px before the first and after the last.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, leave outRect untouched.
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        // For example, with 3 items, spacing 10, edgeSpacing 16 and includeEdge on, before/after
        // offsets are 16/0, 10/0 and 10/16.
        val before = if (position == 0) (if (includeEdge) edgeSpacing else 0) else spacing
        val after = if (position == last && includeEdge) edgeSpacing else 0
        // Any other layout manager, or none, counts as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
