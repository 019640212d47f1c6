package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Rows of a vertical list: [spacing] px above each row but the first; with [includeEdge], [edgeSpacing] px at both ends. */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) (if (includeEdge) edgeSpacing else 0) else spacing
        outRect.bottom = if (position == state.itemCount - 1 && includeEdge) edgeSpacing else 0
    }
}
