/*
 * Reserves a gap after each row in getItemOffsets and paints it in onDraw, both asking hasLine
 * whether that row gets one. Orientation 0 puts the gap to the right of a row and any other value
 * puts it below; the gap is height pixels and one paint colour fills it.
 */
package com.vellara.app.hall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;

/**
 * A line between the rows of a hall list (orientation 0 horizontal, 1 vertical): of a height and
 * colour, or as high as a drawable. A vertical list's lines may start a margin in from the left;
 * after the last row there is none unless asked for.
 */
public class DividerItemDecoration extends SpaceItemDecoration {
    private final int orientation;
    private final int height;
    /**
     * Holds the line colour; a colour of 0, which the drawable constructor passes, makes onDraw
     * paint nothing while the gaps from getItemOffsets stay.
     */
    private final Paint paint = new Paint();
    private int leftMargin;
    private boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        super(context, orientation, height, 0);
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this(context, orientation, heightOf(context, drawableRes), 0);
    }

    /**
     * A drawable with no intrinsic height reports -1 and a missing one gives null; both come out
     * as 0, so the rows get no gap.
     */
    private static int heightOf(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return drawable != null ? Math.max(drawable.getIntrinsicHeight(), 0) : 0;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private boolean hasLine(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Worked example: with 5 items, positions 0 to 3 get a line and 4 does not unless
        // showLastDivider is set; with no adapter the count is 0, so no row gets one.
        return showLastDivider || parent.getChildAdapterPosition(view) < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean line = hasLine(view, parent);
        outRect.set(0, 0, orientation == 0 && line ? height : 0, orientation != 0 && line ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (orientation == 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            } else {
                // The line runs from the list's left padding plus leftMargin to its right padding,
                // just under the row.
                c.drawRect(parent.getPaddingLeft() + leftMargin, child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
