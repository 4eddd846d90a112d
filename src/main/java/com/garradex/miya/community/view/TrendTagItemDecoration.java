/*
 * Computes per-item spacing so that the columns of a grid-style RecyclerView get equal gaps.
 * getItemOffsets gets the column count from getSpanCount and the item's column from getSpanIndex,
 * then splits the horizontal spacing between each item's left and right sides. Vertical spacing
 * goes below every item and above the first row when edges are included; otherwise it goes above
 * items only under a FlexboxLayoutManager that already has lines.
 */
package com.garradex.miya.community.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 九宫格Item间距
 */
public class TrendTagItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 水平间距
     */
    private int mHorSpacing;
    /**
     * 垂直间距
     */
    private int mVerSpacing;
    /**
     * 是否包含边界
     */
    private boolean mIncludeEdge;

    public TrendTagItemDecoration(int space, boolean includeEdge) {
        this(space, space, includeEdge);
    }

    public TrendTagItemDecoration(int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.mVerSpacing = verticalSpacing;
        this.mHorSpacing = horizontalSpacing;
        this.mIncludeEdge = includeEdge;
    }

    /**
     * Yields -1 for any layout manager other than GridLayoutManager or StaggeredGridLayoutManager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * A grid item returns its adapter position, which getItemOffsets reduces to a column with the
     * modulo; a staggered item reports its real column from its layout params.
     */
    private int getSpanIndex(View view, RecyclerView parent) {
        int spanIndex = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }

        return spanIndex;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildAdapterPosition(view);
        int spanIndex = getSpanIndex(view, parent) % spanCount;
        // With edges, spacing 30 and 3 columns, columns 0, 1, 2 get left/right 30/10, 20/20,
        // 10/30, so each inner gap is 10+20 = 30, like the outer edges; without edges they get
        // 0/20, 10/10, 20/0, so inner gaps stay 30 and outer edges are 0.
        if (mIncludeEdge) {
            //1:列左边
            outRect.left = mHorSpacing - spanIndex * mHorSpacing / spanCount;
            //2:列右边
            outRect.right = (spanIndex + 1) * mHorSpacing / spanCount;
            //3:行顶部
            if (childCount < spanCount) {
                // Only positions below spanCount, the first row, get top spacing; later rows get
                // their gap from the bottom offset of the row above.
                outRect.top = mVerSpacing;
            }
            outRect.bottom = mVerSpacing;
        } else {
            //1:列左边
            outRect.left = spanIndex * mHorSpacing / spanCount;
            //2:列右边
            outRect.right = mHorSpacing - (spanIndex + 1) * mHorSpacing / spanCount;

            //3:行顶部
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof FlexboxLayoutManager
                    && ((FlexboxLayoutManager) layoutManager).getFlexLines().size() > 0) {
                outRect.top = mVerSpacing;
            }
        }
    }
}
