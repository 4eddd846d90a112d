/*
 * Supplies the hall page's tab styling: the toolbar view, the young-mode view, a rounded line
 * indicator, bold-on-select tab titles, and the header and footer fragments for each tab. The int
 * type given at construction picks the variants. Type 1 gets larger selected titles and the parent
 * style's background, and types 1 and 3 always get a plain toolbar. isCommunityMode is the hook
 * subclasses override; when it is true, other types get a SubPageToolbarView, and the indicator is
 * hidden when there are fewer than two pages. Constructing one also overwrites the shared
 * HallPageConfig.prefix with the CDN URL.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator;
import com.fenlario.module.hallpage.config.HallPageConfig;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.style.DefaultHallTabStyle;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.hall.activities.youngmode.YoungModeView;
import com.vellara.app.hall.hall.yule.customview.pagetoolbarview.SubPageToolbarView;
import com.vellara.app.hall.hall.yule.widget.WidthAdjustPagerTitleView;
import com.vellara.skin.R;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.util.DensityUtil;
import com.talrelin.miya.config.DefaultServerHostInit;

/**
 * 频道页面选项卡样式
 */
public class HallTabFactory extends DefaultHallTabStyle {

    /**
     * Fixed at construction. It drives the title size, toolbar and background choices, and it is
     * passed to each title view and to both page fragments created here.
     */
    private final int homeType;

    public HallTabFactory(int type) {
        this.homeType = type;
        // HallPageConfig.prefix is static, so each new factory resets it for every user of that
        // class, not just for this instance.
        HallPageConfig.prefix = DefaultServerHostInit.getCdnUrl();
    }


    @Override
    public View createToolbarView(Context context, HallBean dataBean) {
        // Types 1 and 3 return a plain TextView before community mode is checked, so they never
        // get the sub-page toolbar.
        if (isTypeOne() || isTypeThree()) {
            return new TextView(context);
        }

        // dataBean is read only on this path, so it must be non-null for community factories whose
        // type is neither 1 nor 3.
        if (isCommunityMode()) {
            return new SubPageToolbarView(context, dataBean.getNavs(), null, 0, 12, null);
        }
        return new TextView(context);
    }


    @Override
    public View createYoungModeView(Context context) {
        return new YoungModeView(context, null, 0, 6, null);
    }

    @Override
    public Indicator2 createIndicator(Context context, ViewPager hallViewPager) {
        LineIndicator lineIndicator = new LineIndicator(context);
        lineIndicator.setRoundRadius(DensityUtil.dp2px(context, 2.5f));
        lineIndicator.setLineWidth(DensityUtil.dp2px(context, 12.0f));
        lineIndicator.setMode(2);
        lineIndicator.setStartInterpolator(new AccelerateInterpolator());
        lineIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        float lineHeight = DensityUtil.dp2px(context, 4.0f);
        lineIndicator.setLineHeight(lineHeight);
        if (!ConfigSwitch.isEnabled("miluProduct")) {
            lineIndicator.setColors(new Integer[]{ColorUtil.parseColor("#FFB012")});
        } else {
            lineIndicator.setColors(new Integer[]{ColorUtil.parseColor("#FF9572FF")});
        }


        // In community mode with fewer than two pages (e.g. a count of 1), the indicator is both
        // hidden and given zero height so it takes no room. This branch reads
        // getAdapter().getCount(), so the pager must already have an adapter.
        if (isCommunityMode()) {
            PagerAdapter adapter = hallViewPager.getAdapter();
            if (adapter.getCount() < 2) {
                lineIndicator.setVisibility(View.GONE);
                lineIndicator.setLineHeight(0.0f);
            }
        }

        return lineIndicator;
    }


    @Override
    public TitleView createTabTitle(int index, ViewPager hallViewPager, Context context) {
        WidthAdjustPagerTitleView simplePagerTitleView = new WidthAdjustPagerTitleView(context);
        simplePagerTitleView.setHomeType(homeType);

        PagerAdapter adapter = hallViewPager.getAdapter();


        // Without an adapter, the title is set to null instead of being read from the pager.
        simplePagerTitleView.setText(adapter != null ? adapter.getPageTitle(index) : null);

        // Selected titles are 21 for type 1 and 18 for other types; unselected titles are 16 for
        // every type.
        if (isTypeOne()) {
            simplePagerTitleView.setTextSelectSize(21f);
        } else {
            simplePagerTitleView.setTextSelectSize(18f);
        }
        simplePagerTitleView.setTextNormalSize(16f);
        simplePagerTitleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.hall_main_page_tab_normal_color));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.hall_main_page_tab_selected_color));
        simplePagerTitleView.setPadding(0, 0, 0, 0);

        // Each title gets its own listener bound to its index, so tapping tab 2 calls
        // setCurrentItem(2) on this pager.
        simplePagerTitleView.setOnClickListener(new TabClickListener(hallViewPager, index));
        return simplePagerTitleView;
    }

    /**
     * The header fragment receives the whole tab bean, while the footer below receives only its
     * nav id, index, name and tag; both also receive the home type.
     */
    @Override
    public BaseFragment createHeaderView(HallTabBean hallTabBean) {
        return YuleHallTabFragment.Factory.newInstance(hallTabBean,homeType);
    }


    @Override
    public BaseFragment createFooterView(HallTabBean hallTabBean) {

        return YuleHallTabSimpleFragment.Factory.newInstance(hallTabBean.getNavId(),
                hallTabBean.getIndex() , hallTabBean.getName(), hallTabBean.getTag(),homeType);
    }

    private boolean isTypeOne() {
        return homeType == 1;
    }

    private boolean isTypeThree() {
        return homeType == 3;
    }

    /**
     * Type 1 keeps the parent style's background, and every other type uses hall_home_main_bg.
     */
    @Override
    public int getBackgroundResId() {
        if (isTypeOne()) {
            return super.getBackgroundResId();
        } else {
            return R.drawable.hall_home_main_bg;
        }
    }


    /**
     * Returns false here; CommunityTabFactory inherits an override that returns true, which
     * switches on the toolbar and indicator branches above.
     */
    public boolean isCommunityMode() {
        return false;
    }

}
