/*
 * Binds TabMultipleFragment's views through ButterKnife. The constructor finds five views in
 * source by id and stores them in the target's fields, and ButterKnife's lookup throws if a view
 * is missing or has the wrong type. unbind sets all five fields and the stored target to null.
 */
package com.fenlario.module.hallpage.ui.home.tab.multiple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmero.ui.indicateView.MagicIndicator;
import com.qualara.module.hallpage.hallimpl.R;
import com.google.android.material.appbar.AppBarLayout;

public class TabMultipleFragment_ViewBinding implements Unbinder {
    private TabMultipleFragment target;

    public TabMultipleFragment_ViewBinding(TabMultipleFragment target, View source) {
        this.target = target;
        target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.hall_sub_nav_indicate_layout, "field 'indicatorLayout'",
                LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.hall_sub_nav_indicate, "field 'magicIndicator'",
                MagicIndicator.class);
        target.subNavViewPager = Utils.findRequiredViewAsType(source, R.id.hall_sub_nav_viewpager, "field 'subNavViewPager'",
                ViewPager.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.container_banner, "field 'bannerContainer'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        TabMultipleFragment target = this.target;
        // Clearing the target makes unbind a one-time call; calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.indicatorLayout = null;
        target.magicIndicator = null;
        target.subNavViewPager = null;

        target.bannerContainer = null;
        target.appBarLayout = null;
    }
}
