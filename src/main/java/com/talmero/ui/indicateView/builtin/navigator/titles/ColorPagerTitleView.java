package com.talmero.ui.indicateView.builtin.navigator.titles;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** ColorTransitionPagerTitleView under the name the room's talk screen gives it. */
public class ColorPagerTitleView extends ColorTransitionPagerTitleView {
    public ColorPagerTitleView(Context context) {
        super(context);
    }
}
