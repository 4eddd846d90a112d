/*
 * Builds the message tab in setView. It binds the views, lets the top bar sit under the
 * translucent status bar, collects the pages through addTabs, and then wires a title navigator and
 * a fragment pager to the same tabs list. Both adapters read the list's size and neither is
 * notified of later changes, so every page must be added before initIndicatorAndPager runs. Each
 * pager page is created by reflection from its class, with its own arguments. The binding is
 * released in onDestroyView.
 */
package com.vellara.app.im.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansabex.utils.StatusBarUtil;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.message.MessageFragment;
import com.vellara.app.im.weight.ColorTitleView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

/**
 * The message tab of the hall: a title indicator over a pager of pages, the messages first; a
 * subclass adds its own pages in addTabs. The views are bound by the subclass's ViewBinding.
 */
public abstract class BaseImFragment extends BaseFragment {
    /**
     * These are null until ButterKnife.bind runs in setView, and every step after the bind reads
     * them.
     */
    RelativeLayout mNav;
    RelativeLayout mTab;
    MagicIndicator mIndicator;
    ViewPager mViewPager;

    /**
     * Both adapters share this list and read it on each call. Its order is the page order, and
     * index 0 is the page shown first.
     */
    protected final ArrayList<PageInfo> tabs = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public int getContentViewId() {
        return R.layout.im_main_fragment;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void findView() {
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setView() {
        // This must come first, because the status bar call and the pager setup use mTab,
        // mIndicator and mViewPager, which are null before binding.
        unbinder = ButterKnife.bind(this, mContentView);
        StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, 0, mTab);
        // addTabs runs before the adapters are created, so their counts include every page.
        addTabs();
        initIndicatorAndPager();
    }

    @Override
    public void setListener() {
    }

    /**
     * An override should call super to keep the message page first. Without it, the pager opens on
     * whichever page the subclass adds first.
     */
    protected void addTabs() {
        tabs.add(new PageInfo(MessageFragment.class, new Bundle(), getString(com.vellara.skin.R.string.im_message)));
    }

    private void initIndicatorAndPager() {
        // The colours are read once and captured by every title and by the indicator, so the
        // selected title text and the indicator line share one colour.
        final int selectedColor = getResources().getColor(com.vellara.skin.R.color.color_333333);
        final int normalColor = getResources().getColor(com.vellara.skin.R.color.color_999999);
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTitleView title = new ColorTitleView(context);
                title.setSelectedColor(selectedColor);
                title.setNormalColor(normalColor);
                title.setTextSelectSize(20);
                title.setTextNormalSize(16);
                title.setText(tabs.get(position).title);
                // position is captured per title, so a tap moves the pager to that title's page,
                // and the indicator follows through the ViewPagerHelper binding.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dip2px(context, 2.5f));
                indicator.setLineHeight(DensityUtil.dip2px(context, 3f));
                indicator.setLineWidth(DensityUtil.dip2px(context, 10f));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(new Integer[]{selectedColor});
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        // The child fragment manager keeps the pages under this fragment rather than under the
        // activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                try {
                    PageInfo page = tabs.get(position);
                    // newInstance needs a public no-argument constructor on the page class.
                    // Because fragmentClass is a raw Class, the cast to Fragment is checked only
                    // at run time.
                    Fragment fragment = (Fragment) page.fragmentClass.newInstance();
                    fragment.setArguments(page.args);
                    return fragment;
                } catch (Exception e) {
                    // A page that cannot be created is reported through CoreEventBus.crashIfDebug
                    // with its position. An empty Fragment takes its place so the other pages stay
                    // usable.
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position);
                    return new Fragment();
                }
            }
        });
        // The pager starts on the first page, which is the message page unless a subclass changed
        // the order in addTabs.
        mViewPager.setCurrentItem(0);
        // This is bound only after both adapters are set, so the indicator follows page scrolls
        // and selection from the start.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if setView never ran, so destroying the view before binding does
        // not fail.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** A page of the pager: its fragment class, arguments and title. */
    protected static class PageInfo {
        /**
         * Any class can be given here, but getItem only works with a Fragment subclass that has a
         * public no-argument constructor.
         */
        final Class fragmentClass;
        final Bundle args;
        final String title;

        public PageInfo(Class fragmentClass, Bundle args, String title) {
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.title = title;
        }
    }
}
