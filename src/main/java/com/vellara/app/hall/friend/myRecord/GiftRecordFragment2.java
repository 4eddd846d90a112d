/*
 * Shows the user's gift records as two pager tabs, titled by the hall_fragment_date and
 * hall_fragment_price strings, with a line indicator above the pages. findView must run before
 * setView and setListener, since both use the views it looks up. setView fills tabTitles before
 * initViewPager because RecordPagerAdapter and the navigator both keep that same list and read its
 * size and entries when they build tabs. The back button only posts a DismissDialogEvent, and
 * closing is left to whatever receives it. No presenter is created.
 */
package com.vellara.app.hall.friend.myRecord;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.bean.event.DismissDialogEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordFragment2 extends MvpFragment {

    private TextView titleView;
    private ImageView backButton;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private RecordPagerAdapter adapter;
    private List<Fragment> fragments;
    private List<String> cachedTitles = new ArrayList<>();
    /**
     * Shared by reference with RecordPagerAdapter and the navigator, so changing it changes what
     * both report.
     */
    private List<String> tabTitles = new ArrayList<>();
    private View titleLine;

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_my_record;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void findView() {
        viewPager = (ViewPager) findViewById(R.id.makefriend_viewpager);
        titleView = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        backButton = (ImageView) findViewById(com.vellara.app.R.id.btnBack);
        indicator = (MagicIndicator) findViewById(R.id.indicate);
        titleLine = findViewById(com.vellara.app.R.id.title_line_view);
        // The hosting layout's title underline is hidden for this screen.
        titleLine.setVisibility(View.GONE);
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void setView() {
        // Cleared first so a repeated setView does not append the two titles again.
        tabTitles.clear();
        loadTabTitles();
        initViewPager();
        titleView.setText("我的全服礼物");

        fragments = new ArrayList<>();

        fragments.clear();
        cachedTitles.clear();
    }

    private void loadTabTitles() {
        //题头
        tabTitles.add(DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_date));
        tabTitles.add(DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_price));
    }

    private void initViewPager() {
        // The adapter is built once and passed playerId 0; a later initViewPager call reuses it.
        if (adapter == null) {
            adapter = new RecordPagerAdapter(getChildFragmentManager(),tabTitles,0);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (adapter != null) {
                    adapter.getCachedFragment(viewPager.getCurrentItem());
                }
            }
        });
        indicator.setBackgroundColor(Color.WHITE);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on each call, so the tab count follows tabTitles; a null list yields no
                // tabs.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitle = new CommonPagerTitleView(context);
                pagerTitle.setContentView(R.layout.hall_tab_view);
                TextView tv_title = pagerTitle.findViewById(R.id.tv_title);
                // Text and the colour #575757 are set once here; nothing in this code changes them
                // when the tab is selected.
                tv_title.setText(tabTitles.get(index));
                tv_title.setTextColor(ColorUtil.parseColor("#575757"));
                pagerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index comes from the final parameter, so each tab switches the pager to
                        // its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dip2px(context, 2f));
                indicator.setLineHeight(DensityUtil.dip2px(context, 4f));
                indicator.setLineWidth(DensityUtil.dip2px(context, 20f));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // A single colour, so the line looks the same under every tab.
                indicator.setColors(new Integer[]{getResources().getColor(com.vellara.skin.R.color.COLOR_A1)});
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Ties the indicator to the pager's scrolling and selection, so the line follows swipes as
        // well as tab taps.
        ViewPagerHelper.bind(indicator, viewPager);
        // Starts on the first tab, the date-titled one.
        viewPager.setCurrentItem(0);
    }


    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.post(new DismissDialogEvent());
            }
        });
    }

}
