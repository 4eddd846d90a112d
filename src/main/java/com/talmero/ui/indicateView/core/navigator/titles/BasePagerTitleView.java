package com.talmero.ui.indicateView.core.navigator.titles;

import android.content.Context;

import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView;

/** SimplePagerTitleView that the hall's own title views extend. */
public class BasePagerTitleView extends SimplePagerTitleView {
    public BasePagerTitleView(Context context) {
        super(context);
    }
}
