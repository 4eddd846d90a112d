/*
 * Pager title text view that switches between a normal and a selected text size as the indicator
 * selects or deselects it. On selection it also turns bold and, when enabled, plays a pulse
 * animation. Sizes and the animation flag are read at each callback, so a setter takes effect on
 * the next selection change.
 */
package com.vellara.app.hall.hall.yule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.talmero.ui.indicateView.core.navigator.titles.BasePagerTitleView;
import com.vellara.app.utils.ViewUtils;

/**
 * Pager title that enlarges and bolds its text when selected
 */
public final class SimplePagerTitleView extends BasePagerTitleView {

    /**
     * Defaults of 16 and 20 go to the float overload of setTextSize, which treats them as sp.
     */
    private float mTextNormalSize = 16f;
    private float mTextSelectSize = 20f;
    private boolean mAnimationEnabled = true;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public final float getTextNormalSize() {
        return mTextNormalSize;
    }

    public final void setTextNormalSize(float textNormalSize) {
        mTextNormalSize = textNormalSize;
    }

    public final float getTextSelectSize() {
        return mTextSelectSize;
    }

    public final void setTextSelectSize(float textSelectSize) {
        mTextSelectSize = textSelectSize;
    }

    public final void setAnimation(boolean animationEnabled) {
        mAnimationEnabled = animationEnabled;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(mTextSelectSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only selection animates; deselection just restores the size and normal typeface.
        if (mAnimationEnabled) {
            ViewUtils.INSTANCE.animatePulse((View) this);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(mTextNormalSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
