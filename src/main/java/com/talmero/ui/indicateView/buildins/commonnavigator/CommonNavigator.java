package com.talmero.ui.indicateView.buildins.commonnavigator;

import android.content.Context;

import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;

/** IndicatorNavigator under the name most tab pages give it. */
public class CommonNavigator extends IndicatorNavigator {
    public CommonNavigator(Context context) {
        super(context);
    }
}
