package com.vellara.app.im.weight;

import android.content.Context;
import android.util.TypedValue;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title of the message pages: its colour blends from normal to selected as the pager
 * scrolls onto it, and it is drawn at the selected size (sp) while selected, at the normal size
 * otherwise.
 */
public class ColorTitleView extends ColorTransitionPagerTitleView {
    private float textSelectSize;
    private float textNormalSize;

    public ColorTitleView(Context context) {
        super(context);
    }

    public void setTextSelectSize(float size) {
        this.textSelectSize = size;
    }

    public void setTextNormalSize(float size) {
        this.textNormalSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSelectSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textNormalSize);
    }
}
