/*
 * Draws 1dp cell borders over a GridView's children after they have been drawn. The column count
 * is the view width divided by the first child's width, and each child's index decides which of
 * its edges get stroked: the top edge for the first four children, the left edge for the first
 * cell of each row, and right plus bottom edges for every cell.
 */
package com.vellara.app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dalsarel.KerryApp;
import com.vellara.skin.R;

public class LineGridView extends GridView {
    /**
     * Created on the first draw and reused; its style, width and colour are set again on every
     * draw.
     */
    private Paint paint;

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // With no children there is no cell width to divide by, so nothing is drawn.
        if (localView == null)
            return;
        int columnWidth = localView.getWidth();
        // e.g. a width of 400 with cells of 100 gives 4 columns.
        int column = getWidth() / columnWidth;
        int childCount = getChildCount();
        System.out.println("子view的总数childCount==" + childCount);
        if (paint == null)
            paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setStrokeWidth(KerryApp.dp2px(1));
        paint.setColor(getContext().getResources().getColor(R.color.color_33ffffff));
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);

            if (i < 4) {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getRight(), cellView.getTop(), paint);

            }
            if (i % column == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(), cellView.getBottom(), paint);
            }
            // The last cell of a row gets a bottom and a right edge; its bottom line starts 2dp
            // left of the cell.
            if ((i + 1) % column == 0) {
                canvas.drawLine(cellView.getLeft() - KerryApp.dp2px(2), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
            } else if (i + 1 > childCount - childCount % column) {
                canvas.drawLine(cellView.getRight(), cellView.getTop() - KerryApp.dp2px(2), cellView.getRight(), cellView.getBottom(), paint);
                canvas.drawLine(cellView.getLeft() - KerryApp.dp2px(2), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop() - KerryApp.dp2px(2), cellView.getRight(), cellView.getBottom(), paint);
                canvas.drawLine(cellView.getLeft() - KerryApp.dp2px(2), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
            }

        }
    }
}
