/*
 * Gives HallTabStyle implementations shared defaults: hint-text placeholders for the young-mode
 * and toolbar views, a rounded line indicator, tab titles in the theme's normal and selected tab
 * colors, and transparent bar and hall background resources. Header and footer fragments are left
 * to subclasses. Each title is wired to switch the ViewPager to its own page on click.
 */
package com.fenlario.module.hallpage.style;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator;
import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;

public abstract class DefaultHallTabStyle implements HallTabStyle {


    /**
     * Shows only a hint asking for a real view, so subclasses are expected to override it.
     */
    @Override
    public View createYoungModeView(Context context) {
        TextView textView = new TextView(context);
        textView.setText("default young mode view, return your view");
        return textView;
    }

    @Override
    public View createToolbarView(Context context, HallBean hallBean) {
        TextView textView = new TextView(context);
        textView.setText("default ToobarView ,return your view");
        return textView;
    }

    @Override
    public Indicator2 createIndicator(Context context, ViewPager viewPager) {
        // Sizes are given in dp and converted to pixels for this context, so the 20 by 4 dp line
        // with 2.5 dp corners keeps its look across screen densities.
        LineIndicator indicator = new LineIndicator(context);
        indicator.setRoundRadius(DensityUtil.dipToPx(context, 2.5f));
        indicator.setLineHeight(DensityUtil.dipToPx(context, 4.0f));
        indicator.setLineWidth(DensityUtil.dipToPx(context, 20.0f));
        indicator.setMode(2);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Its one color is the selected-tab text color, so the line matches the selected title.
        indicator.setColors(new Integer[]{context.getResources().getColor(R.color.hall_tab_text_color_selected)});
        return indicator;
    }

    @Override
    public TitleView createTabTitle(int i, ViewPager viewPager, Context context) {
        ColorTitleView titleView = new ColorTitleView(context);
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter yet gets a null title.
        titleView.setText(adapter != null ? adapter.getPageTitle(i) : null);
        titleView.setTextSize(20.0f);
        titleView.setNormalColor(context.getResources().getColor(R.color.hall_tab_text_color_normal));
        titleView.setSelectedColor(context.getResources().getColor(R.color.hall_tab_text_color_selected));
        titleView.setGravity(Gravity.TOP);
        titleView.setPadding(0, 0, 0, 0);

        titleView.setOnClickListener(new TabClickListener(viewPager, i));
        return titleView;
    }

    /**
     * These two return resource ids, not resolved colors or drawables, so callers must resolve
     * them.
     */
    @Override
    public int getBarColor() {
        return R.color.transparent;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.hall_home_bg;
    }

}
