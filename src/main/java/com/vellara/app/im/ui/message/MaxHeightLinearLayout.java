/*
 * Caps a LinearLayout's height at a settable maximum by measuring once and, when the result
 * reaches the cap, measuring again at exactly the cap.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可设置最大高度的LinearLayout
 */
public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Defaults to 0. Since any measured height is at least 0, the layout measures to zero height
     * until setMaxHeight is called.
     */
    private int maxHeight;

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
    }

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass gives the natural height. If content wants 500 and the cap is 300, the
        // second pass fixes the height at 300 and the children are laid out within it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int realHeight  = getMeasuredHeight();

        if(realHeight >= maxHeight ){
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.EXACTLY));
        }
    }
}
