/*
 * Adds spacing around RecyclerView items laid out in columns. getItemOffsets finds the span count
 * and the item's column, then splits the column spacing between each item's left and right so
 * every gap comes out equal; vertical mode also pads the outer edges and rows, horizontal mode
 * expects a FlexboxLayoutManager.
 */
package com.vellara.app.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 方格间距
 */
class GridSpacingItemDecoration(private val rowSpacing: Int,
                                private val columnSpacing: Int,
                                private val isVertical: Boolean) : RecyclerView.ItemDecoration() {

    private fun getSpanCount(view: RecyclerView): Int {
        // Layout managers other than the two grid types count as one span, so every item lands in
        // column 0.
        var spanCount = 1
        val layoutManager = view.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    private fun getSpanIndex(view: View, parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        // Outside a staggered grid the adapter position stands in for the span index;
        // getItemOffsets reduces it modulo the span count, e.g. position 7 with 3 spans gives
        // column 1.
        var spanIndex = parent.getChildAdapterPosition(view)
        if (layoutManager is StaggeredGridLayoutManager) {
            spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        }
        return spanIndex
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        val childCount = parent.getChildAdapterPosition(view)
        val index = getSpanIndex(view, parent) % spanCount
        // 竖直方向
        if (isVertical) {
            // Outer edges included: with spacing 30 and 3 spans, columns get left/right 30/10,
            // 20/20, 10/30, so each inner gap totals 30, matching the edges.
            outRect.left = columnSpacing - index * columnSpacing / spanCount
            outRect.right = (index + 1) * columnSpacing / spanCount
            // Only positions below spanCount, the first row, get top spacing; every item gets
            // bottom spacing, so rows are separated by rowSpacing once.
            if (childCount < spanCount) {
                outRect.top = rowSpacing
            }
            outRect.bottom = rowSpacing
        } else {
            // Here outer edges get nothing: spacing 30 with 3 spans gives 0/20, 10/10, 20/0, so
            // inner gaps still total 30.
            outRect.left = index * columnSpacing / spanCount
            outRect.right = columnSpacing - (index + 1) * columnSpacing / spanCount
            // This branch requires a FlexboxLayoutManager. Top spacing applies only when it has
            // flex lines.
            val layoutManager = parent.layoutManager as FlexboxLayoutManager
            if (layoutManager.flexLines.size > 0) {
                outRect.top = rowSpacing
            }
        }
    }
}
