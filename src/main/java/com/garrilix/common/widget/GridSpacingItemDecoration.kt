/*
 * Sets each grid cell's offsets so that every gap between columns totals exactly the horizontal
 * spacing. A column's right side and the next column's left side are computed from the same
 * product, (column + 1) * horizontal / spanCount, so integer division never loses a pixel between
 * them. A cell spanning several columns takes its left side from its first column and its right
 * side from its last.
 */
package com.garrilix.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid of [spanCount] columns: [horizontal] pixels between columns,
 * [vertical] pixels between rows, and at the outer edges too when [includeEdge] is set. Cells
 * spanning several columns are placed by the layout manager's span lookup.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val lastColumn = column + (lookup?.getSpanSize(position) ?: 1) - 1
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        if (includeEdge) {
            // Example with 3 columns and 30 px: columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so each inner gap is 30 and each outer edge is 30.
            outRect.left = horizontal - column * horizontal / spanCount
            outRect.right = (lastColumn + 1) * horizontal / spanCount
            if (row == 0) outRect.top = vertical
            outRect.bottom = vertical
        } else {
            // Without edges, the same 3 columns get left 0, 10, 20 and right 20, 10, 0.
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (lastColumn + 1) * horizontal / spanCount
            if (row > 0) outRect.top = vertical
        }
    }
}
