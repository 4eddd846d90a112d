package com.talmero.ui.indicateView.navigator.common.titles;

import android.content.Context;

import com.talmero.ui.indicateView.navigator.common.title.TitleTextView;

/** TitleTextView under the name the hall tab styles give it. */
public class ColorTitleView extends TitleTextView {
    public ColorTitleView(Context context) {
        super(context);
    }
}
