package com.talmero.ui.indicateView.navigator.common.indicators;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;

/** LinePagerIndicator under the name the hall tab styles and rank pages give it. */
public class LineIndicator extends LinePagerIndicator {
    public LineIndicator(Context context) {
        super(context);
    }
}
