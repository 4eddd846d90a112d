/*
 * Shows a player's records across the whole server as two tabs in a ViewPager under a line-style
 * tab indicator. findView looks up the shared title bar and the pager. setView then loads the tab
 * titles, builds the pager adapter with the injected playerId, wires the indicator, and sets the
 * heading from playerName. Tab taps and swipes both end in onPageSelected, which tells the adapter
 * which page is current. No presenter is created.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.modules.hall.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的战绩
 *
 */
@Route(path = "/hall/MyRecordActivity")
public class MyRecordActivity extends SplitSupportMVPActivity {

    private ImageView backButton;
    private TextView titleView;
    private View titleLine;

    //我的战绩
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private RecordPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> cachedItems = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    //入口的id和名称
    @Autowired(name = "playerid")
    public long playerId = 0;

    /**
     * Filled from the route's playerName extra; an empty name makes setView use the default
     * heading instead of one built from the name.
     */
    @Autowired(name = "playerName")
    public String playerName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_my_record;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        viewPager = (ViewPager) findViewById(R.id.makefriend_viewpager);
        // The title bar, back button and title line come from the app's shared resources, while
        // the pager and indicator come from this module's layout.
        titleView = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        backButton = (ImageView) findViewById(com.vellara.app.R.id.btnBack);
        indicator = (MagicIndicator) findViewById(R.id.indicate);
        titleLine = findViewById(com.vellara.app.R.id.title_line_view);
        titleLine.setVisibility(View.GONE);
    }

    @Override
    public void setView() {
        // Titles are cleared and reloaded before initViewPager, because both the adapter and the
        // navigator read this list. Clearing first keeps a repeated setView from doubling the
        // tabs.
        titles.clear();
        loadTabTitles();
        initViewPager();//加载tabs

        if (StringUtils.isEmpty(playerName)) {
            titleView.setText("我的全服记录");
        } else {
            titleView.setText(playerName + "的全服记录");
        }
        fragments = new ArrayList<>();
        fragments.clear();
        cachedItems.clear();
    }

    /**
     * The order added here is the tab order the indicator shows, and the same list is handed to
     * the adapter.
     */
    private void loadTabTitles() {
        titles.add(DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_date));
        titles.add(DisplayUtil.getString(com.vellara.skin.R.string.hall_fragment_price));
    }

    private void initViewPager() {
        // The adapter is created only once and receives the playerId value held at that moment.
        if (pagerAdapter == null) {
            pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(), titles, playerId);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the adapter which page is now current, whether reached by a swipe or by
                // tapping a tab.
                if (pagerAdapter != null) {
                    pagerAdapter.selectPage(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //指示器
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from titles, so the indicator shows one tab per loaded title.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, int index) {
                CommonPagerTitleView tabView = new CommonPagerTitleView(context);
                tabView.setContentView(R.layout.hall_tab_view);
                TextView titleView = (TextView) tabView.findViewById(R.id.tv_title);
                titleView.setText(titles.get(index));
                titleView.setTextColor(ColorUtil.parseColor("#575757"));
                // A tap only moves the pager. The pager's page change then reaches onPageSelected,
                // and it reaches the indicator through ViewPagerHelper.
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return tabView;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                // A rounded bar 20 dp wide and 4 dp high with a 2 dp corner radius, colored
                // COLOR_A1, whose start edge moves with an accelerating interpolator.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dipToPx(context, 2.0F));
                indicator.setLineHeight(DensityUtil.dipToPx(context, 4.0F));
                indicator.setLineWidth(DensityUtil.dipToPx(context, 20.0F));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(new Integer[]{getResources().getColor(com.vellara.skin.R.color.COLOR_A1)});
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the bar
        // follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected MvpPresenter createPresenter() {
        // This page drives its tabs directly and works without a presenter.
        return null;
    }
}
