/*
 * RecyclerView that caps its measured height at the maxHeight attribute when it is positive, and
 * measures normally otherwise.
 */
package com.vellara.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.skin.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Maximum height attribute value.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // A missing attribute leaves 0, and MATCH_PARENT or WRAP_CONTENT come back negative; none
        // of these passes the > 0 test, so no cap is applied.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            // The parent's spec is replaced, not combined: with maxHeight 300px the list may grow
            // to 300 whether the parent offered 500 or only 200.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
