package com.fenlario.module.hallpage.helper;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.style.HallTabStyle;
import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * What a hall page takes from its tab style: the navigation's look, the titles and indicator,
 * the head and young-mode views, and a page per tab (tabs with special items get the style's
 * header page, the others its footer page).
 */
public class HallPageHelper {
    private final HallTabStyle tabStyle;

    public HallPageHelper(HallTabStyle tabStyle) {
        this.tabStyle = tabStyle;
    }

    public int getNavigationBackground() {
        return tabStyle.getBarColor();
    }

    public int getRootBackground() {
        return tabStyle.getBackgroundResId();
    }

    public PagerIndicator createIndicator(Context context, ViewPager viewPager) {
        return tabStyle.createIndicator(context, viewPager);
    }

    public TitleView createTitleView(int index, ViewPager viewPager, Context context) {
        return tabStyle.createTabTitle(index, viewPager, context);
    }

    public View createHeadRightView(Context context, HallBean hallBean) {
        return tabStyle.createToolbarView(context, hallBean);
    }

    public View createYoungView(Context context) {
        return tabStyle.createYoungModeView(context);
    }

    public BaseFragment createSpecialFragment(HallTabBean tab) {
        return tabStyle.createHeaderView(tab);
    }

    public BaseFragment createNormalFragment(HallTabBean tab) {
        return tabStyle.createFooterView(tab);
    }
}
