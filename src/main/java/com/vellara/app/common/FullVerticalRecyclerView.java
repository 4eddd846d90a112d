package com.vellara.app.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that measures to the full height of its content, for use inside another scrolling
 * parent.
 */
public class FullVerticalRecyclerView extends RecyclerView {
    public FullVerticalRecyclerView(Context context) {
        super(context);
    }

    /**
     * Nested scrolling is turned off only in the XML constructors. Instances built in code keep
     * the default.
     */
    public FullVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setNestedScrollingEnabled(false);
    }

    public FullVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 536870911 is (1 << 29) - 1, the largest size a MeasureSpec can hold. With
        // AT_MOST every row is measured, so the view takes its full height and
        // does not scroll on its own.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0.0F;
    }
}
