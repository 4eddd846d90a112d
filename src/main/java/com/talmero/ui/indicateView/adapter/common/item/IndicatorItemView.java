package com.talmero.ui.indicateView.adapter.common.item;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.CommonPagerTitleView;

/** CommonPagerTitleView under the name the order panel's page marks extend. */
public class IndicatorItemView extends CommonPagerTitleView {
    public IndicatorItemView(Context context) {
        super(context);
    }
}
