/*
 * Pager title text view that, on each selection change, sets its text size and typeface and
 * resizes its own layout width to the text length times the pixel size of the current text size.
 * The mSelected flag lets each transition run once, so a repeated onSelected or onDeselected
 * returns right after the base callback. Both typefaces default to normal, so selection is not
 * bold unless a caller sets one. Every layout change passes through setLayoutParams, which logs
 * the width and height.
 */
package com.vellara.app.hall.hall.yule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talmero.ui.indicateView.core.navigator.titles.BasePagerTitleView;
import com.vellara.app.utils.ViewUtils;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DensityUtil;

/**
 * Pager title whose width follows its text length and text size
 */
public final class WidthAdjustPagerTitleView extends BasePagerTitleView {
    private float mTextNormalSize = 16f;
    private float mTextSelectSize = 20f;
    private boolean mAnimationEnabled = true;
    private final String mTag;
    /**
     * Guards against re-applying the same state. setSelectedFlag writes it directly, so setting
     * true before a selection skips that selection's resize and styling.
     */
    private boolean mSelected;
    private Typeface mSelectedTypeface;
    private Typeface mNormalTypeface;
    /**
     * Only stored and returned here; nothing in this class reads it for layout.
     */
    private int mHomeType;

    public WidthAdjustPagerTitleView(Context context) {
        super(context);
        mTag = "HallPagerTitleView2";
        mSelectedTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        mNormalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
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

    public final void setSelectedFlag(boolean flag) {
        mSelected = flag;
    }

    public final int getHomeType() {
        return mHomeType;
    }

    public final void setHomeType(int type) {
        mHomeType = type;
    }

    public final String getTAG() {
        return mTag;
    }

    public final Typeface getSelectedTypeface() {
        return mSelectedTypeface;
    }

    public final void setSelectedTypeface(Typeface selectedTypeface) {
        mSelectedTypeface = selectedTypeface;
    }

    public final Typeface getNormalTypeface() {
        return mNormalTypeface;
    }

    public final void setNormalTypeface(Typeface normalTypeface) {
        mNormalTypeface = normalTypeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The base callback still runs even when the state is unchanged.
        if (mSelected) {
            return;
        }
        mSelected = true;

        setTextSize(mTextSelectSize);
        setTypeface(mSelectedTypeface);
        if (mAnimationEnabled) {
            ViewUtils.INSTANCE.animatePulse((View) this);
        }
        // Width estimate: with text "Music" of 5 chars at 20sp, density 3 and font scale 1, sp2px
        // gives about 60px, so the width is about 300px. This requires the view to already have
        // layout params.
        String text = String.valueOf(getText());
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = text.length() * DensityUtil.sp2px(getContext(), mTextSelectSize);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (!mSelected) {
            return;
        }
        mSelected = false;
        setTextSize(mTextNormalSize);
        setTypeface(mNormalTypeface);
        String text = String.valueOf(getText());
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Same estimate with the normal size, for example 5 chars at 16sp and density 3 gives
        // about 240px, so deselected titles shrink.
        layoutParams.width = text.length() * DensityUtil.sp2px(getContext(), mTextNormalSize);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setEllipsize(@Nullable TextUtils.TruncateAt where) {
        // ellipsizing is ignored; the width is derived from the full text
    }

    @Override
    public void setLayoutParams(@Nullable ViewGroup.LayoutParams params) {
        // A null params logs "null" for both width and height before being passed on unchanged.
        LogUtil.info(mTag, "setLayoutParams(),width:" + (params != null ? params.width : null) + ",height:" + (params != null ? params.height : null));
        super.setLayoutParams(params);
    }
}
