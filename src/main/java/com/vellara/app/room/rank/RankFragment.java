/*
 * Hosts the room's three ranking tabs (online, charm and prestige) in a swipeable pager with a tab
 * strip above it, plus a button that opens the ranking rules page. setView fills the titles, then
 * builds the pager pages from fragmentClasses, then the strip. Titles and pages are matched by
 * index, so both must keep the same order. A tap on a tab moves the pager, and each page selection
 * is forwarded back to the strip, which keeps the two in step.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.NavigatorInterface;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.hall.hall.yule.widget.SimplePagerTitleView;
import com.vellara.app.hall.rank.RankFragmentPageAdapter;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.common.RoomBaseFragment;
import com.vellara.app.room.user.RoomUserFragment;
import com.vellara.app.widgets.SViewPager;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间排行榜
 */
public class RankFragment extends RoomBaseFragment {
    //子Fragment页面类对象数组
    private Class[] fragmentClasses = {
            RoomUserFragment.class,//在线榜
            RoomCharmRankFragment.class, //魅力榜
            PrestigeRankFragment.class}; //威望榜

    private SViewPager viewPager;
    private MagicIndicator magicIndicator;
    private RankFragmentPageAdapter pageAdapter;
    /**
     * Titles in tab order; setView refills this list, and the strip's adapter reads its size and
     * entries from it.
     */
    private List<String> tabTitles = new ArrayList<>();
    private View rankRuleView;

    /**
     * Only onResume sets this, and nothing here sets it back to false.
     */
    public boolean hasResumed = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes; the views are still
        // rebuilt, and setView clears pageAdapter so each rebuild gets new page fragments.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_fragment_view;
    }

    @Override
    public void findView() {
        viewPager = (SViewPager) findViewById(R.id.viewPager);
        magicIndicator = (MagicIndicator) findViewById(R.id.layoutTab);
        rankRuleView = findViewById(R.id.iv_rank_rule);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setView() {
        viewPager.setCanScroll(true);
        // Clearing first stops a repeated setView from appending a second set of titles. Nulling
        // the adapter makes setupViewPager create fresh pages instead of reattaching the old ones.
        tabTitles.clear();
        pageAdapter = null;
        tabTitles.add("在线榜");
        tabTitles.add("魅力榜");
        tabTitles.add("威望榜");
        // The pager is set up before the strip, and the titles are already filled by this point.
        setupViewPager();
        setupIndicator();
        super.setView();
    }


    @Override
    public void setListener() {
        // Only the selected position is forwarded to the strip; scroll offsets and scroll-state
        // changes are dropped.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rankRuleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules URL is read from UrlConfig at tap time and passed to the web view
                // route as its "url" extra.
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", UrlConfig.getRankRuleUrl()).navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
    }

    /**
     * 变为可见且已处于resumed状态时，再次调用onResume
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check keeps this from running onResume before the fragment's real resume
        // has happened.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }


    private void setupViewPager() {
        // An adapter already present is simply attached again, reusing its existing pages.
        if (pageAdapter == null) {
            // The adapter takes the pages themselves: one new fragment a class, in tab order.
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (Class fragmentClass : fragmentClasses) {
                try {
                    // newInstance needs a public no-argument constructor. Any reflective failure
                    // is rethrown unchecked, so a bad class stops the screen at once instead of
                    // leaving a tab missing.
                    fragments.add((Fragment) fragmentClass.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // The child fragment manager nests the page fragments under this fragment.
            pageAdapter = new RankFragmentPageAdapter(getChildFragmentManager(), tabTitles, fragments);
        }
        viewPager.setAdapter(pageAdapter);
        // With three titles the limit is 3, so pages that are not shown are kept alive instead of
        // being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(tabTitles.size());
    }

    private void setupIndicator() {
        magicIndicator.setNavigator(createNavigator());
    }


    private NavigatorInterface createNavigator() {
        // Spacing between titles is 6 dp, converted for this activity.
        IndicatorNavigator navigator = new IndicatorNavigator(mActivity);
        navigator.setTitleSpace(DensityUtil.dpToPx(mActivity, 6.0F));
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.22F);
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                return createTitleView(index);
            }

            @Override
            public Indicator2 getIndicator(Context context) {
                // White rounded line, 14 dp wide and 1.5 dp tall, with a 4 dp corner radius.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dpToPx(context, 4.0F));
                indicator.setLineHeight(DensityUtil.dpToPx(context, 1.5f));
                indicator.setLineWidth(DensityUtil.dpToPx(context, 14.0F));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(new Integer[]{getResources().getColor(com.vellara.skin.R.color.white)});
                return indicator;
            }
        });
        return navigator;
    }

    /**
     * Each title is grey-blue at size 13 when idle and white at size 14 when selected, with no
     * padding. A tap jumps the pager to this index, and that change reaches the strip through
     * onPageSelected.
     */
    private TitleView createTitleView(final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(getContext());
        titleView.setText(tabTitles.get(index));
        titleView.setTextNormalSize(13.0F);
        titleView.setTextSelectSize(14.0F);
        titleView.setNormalColor(ColorUtil.parseColor("#8A96B8"));
        titleView.setSelectedColor(ColorUtil.parseColor("#FFFFFF"));
        titleView.setPadding(0, 0, 0, 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

}
