package com.talmero.ui.indicateView.navigator.common;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;

/** CommonNavigator under the name the rank and friend pages give it. */
public class IndicatorNavigator extends CommonNavigator {
    public IndicatorNavigator(Context context) {
        super(context);
    }
}
