/*
 * Tab style for multi-level detail pages. It adds a pill-shaped highlight and clip-coloured titles
 * for home type 3, and otherwise falls back to HallTabFactory. createIndicator and createTabTitle
 * both check the miluProduct switch first: when it is on, the parent is used for every type; when
 * it is off, type 3 builds its own views and the other types use the parent. CommunityTabFactory
 * builds on this class.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator;
import com.talmero.ui.indicateView.navigator.common.titles.ClipTitleView;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.util.DensityUtil;

/**
 * 详细页面的Factory<br/>
 * 一般都是多级页面
 */
public class StyledTabFactory extends HallTabFactory {
    /**
     * Holds the same value as HallTabFactory's private homeType, which this class cannot read.
     */
    private final int homeType2;

    public StyledTabFactory(int type) {
        super(type);
        this.homeType2 = type;
    }


    @Override
    public Indicator2 createIndicator(Context context, ViewPager hallViewPager) {
        Indicator2 indicator;

        if (ConfigSwitch.isEnabled("miluProduct")) {
            indicator = super.createIndicator(context, hallViewPager);
        } else {

            // Type 3 with the switch off builds its own indicator and never calls the parent, so
            // the community-mode hiding for single-page pagers does not apply here.
            if (this.homeType2 == 3) {
                LineIndicator lineIndicator = new LineIndicator(context);
                // The height is 32dp less 1dp at the top and 1dp at the bottom. At density 2 that
                // gives 64 - 4 = 60px, and a radius of 30px rounds the ends fully into a pill,
                // which setYOffset then offsets by 1dp.
                float roundHeight = DensityUtil.dp2px(context, 32f) - 2 * DensityUtil.dp2px(context, 1f);
                lineIndicator.setLineHeight(roundHeight);
                lineIndicator.setRoundRadius(roundHeight / 2);
                lineIndicator.setYOffset(DensityUtil.dp2px(context, 1f));
                lineIndicator.setColors(new Integer[]{ColorUtil.parseColor("#FFF7ED")});
                indicator = (Indicator2) lineIndicator;
            } else {
                indicator = super.createIndicator(context, hallViewPager);
            }
        }


        return indicator;
    }

    @Override
    public TitleView createTabTitle(int index, ViewPager hallViewPager, Context context) {
        TitleView titleView;

        if (ConfigSwitch.isEnabled("miluProduct")) {

            titleView = super.createTabTitle(index, hallViewPager, context);
        } else {
            if (this.homeType2 == 3) {
                ClipTitleView clipTitleView = new ClipTitleView(context);
                CharSequence pageTitle;
                String text;
                PagerAdapter adapter = hallViewPager.getAdapter();
                // Falls back to an empty string when there is no adapter or no title for this
                // index.
                if (adapter == null || (pageTitle = adapter.getPageTitle(index)) == null || (text = pageTitle.toString()) == null) {
                    text = "";
                }
                clipTitleView.setText(text);
                clipTitleView.setClipColor(ColorUtil.parseColor("#FFAE12"));
                clipTitleView.setTextColor(ColorUtil.parseColor("#999999"));
                // Adds 10dp of padding on the left and right while keeping the view's existing top
                // and bottom padding.
                clipTitleView.setPadding(DisplayUtil.dip2px(10), clipTitleView.getPaddingTop(), DisplayUtil.dip2px(10), clipTitleView.getPaddingBottom());
                // The parent's title setup, which attaches TabClickListener, is skipped on this
                // path, so the clip title needs its own listener.
                clipTitleView.setOnClickListener(new StyledTabClickListener(hallViewPager, index));
                titleView = (TitleView) clipTitleView;

            } else {
                titleView = super.createTabTitle(index, hallViewPager, context);
            }
        }


        return titleView;
    }
}
