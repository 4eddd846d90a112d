/*
 * Switches a tab title's text size between a normal and a selected value as the navigator reports
 * selection changes. The sizes start at 14 and 18 and can each be replaced by the caller.
 */
package com.vellara.app.hall.hall.yule.widget;

import android.content.Context;

import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView;

/**
 * A sub tab title whose text grows when its tab is selected.
 */
public class ScaleTitleView extends ColorTitleView {
    /** Sizes in sp. */
    private float textNormalSize = 14f;
    private float textSelectSize = 18f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    public void setTextNormalSize(float textNormalSize) {
        this.textNormalSize = textNormalSize;
        // The normal size is applied at once, so the title shows it before any selection callback
        // arrives. The selected size only takes effect in onSelected.
        setTextSize(textNormalSize);
    }

    public void setTextSelectSize(float textSelectSize) {
        this.textSelectSize = textSelectSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(textSelectSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(textNormalSize);
    }
}
