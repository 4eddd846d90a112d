package com.talmero.ui.indicateView.navigator.common.titles;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ClipPagerTitleView;

/** ClipPagerTitleView under the name the hall tab styles and rank pages give it. */
public class ClipTitleView extends ClipPagerTitleView {
    public ClipTitleView(Context context) {
        super(context);
    }
}
