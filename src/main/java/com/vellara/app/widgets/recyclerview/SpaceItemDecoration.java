package com.vellara.app.widgets.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a list or grid, as GridSpacingItemDecoration lays it out.
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
    }

    public SpaceItemDecoration(int rowSpacing, int spacing, boolean includeEdge) {
        super(rowSpacing, spacing, includeEdge);
    }

    private int orientation = -1;
    private int gap;
    private int gapColor;
    private boolean showEdge;
    private int bottomSpace;

    /**
     * Spacing between the cells of a list laid out along the orientation (0 horizontal, 1
     * vertical), the gaps painted in the colour (0 leaves them clear).
     */
    public SpaceItemDecoration(Context context, int orientation, int spacing, int gapColor) {
        super(1, spacing, false);
        this.orientation = orientation;
        this.gap = spacing;
        this.gapColor = gapColor;
    }

    /** Whether the last cell of such a list also gets the gap after it. */
    public void setIncludeEdge(boolean includeEdge) {
        this.showEdge = includeEdge;
    }

    /** Whether the gaps are painted in the colour; without, they stay clear. */
    public void setShowDivider(boolean showDivider) {
        if (!showDivider) this.gapColor = 0;
    }

    /** The gap between the cells of such a list. */
    public void setSpace(int space) {
        this.gap = space;
    }

    /** The room below the last cell of such a list (the list's end clear of what lies over it). */
    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation < 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = !showEdge && (adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1);
        outRect.set(0, 0, orientation == 0 && !last ? gap : 0, orientation != 0 && !last ? gap : 0);
        if (bottomSpace > 0 && adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            outRect.bottom += bottomSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (gapColor != 0) {
            c.drawColor(gapColor);
        }
    }
}
