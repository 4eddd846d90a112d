/*
 * Hosts at most one navigator: setNavigator makes it the only child view, and the three scroll
 * methods pass each pager event straight to it. Events that arrive while no navigator is set are
 * dropped.
 */
package com.talmero.ui.indicateView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The tab strip's host view: it shows its navigator and hands it the pager's scroll events.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same navigator again returns early, so it is neither detached nor re-added.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            // The old navigator hears onDetachFromMagicIndicator before the reference changes and
            // its view is removed.
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        // A navigator that is not a View is kept and still gets scroll events, but it is not shown
        // and not told onAttachToMagicIndicator; null clears both the children and the reference.
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }
}
