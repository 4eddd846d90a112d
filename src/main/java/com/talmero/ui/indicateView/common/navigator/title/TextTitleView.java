package com.talmero.ui.indicateView.common.navigator.title;

import android.content.Context;

import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView;

/** SimplePagerTitleView under the name the hall page gives it. */
public class TextTitleView extends SimplePagerTitleView {
    public TextTitleView(Context context) {
        super(context);
    }
}
