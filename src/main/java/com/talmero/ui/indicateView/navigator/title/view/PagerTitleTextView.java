/*
 * Adds no behaviour of its own: only passes the context to SimplePagerTitleView's constructor.
 */
package com.talmero.ui.indicateView.navigator.title.view;

import android.content.Context;

import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView;

/** SimplePagerTitleView that the chat tabs extend. */
public class PagerTitleTextView extends SimplePagerTitleView {
    public PagerTitleTextView(Context context) {
        super(context);
    }
}
