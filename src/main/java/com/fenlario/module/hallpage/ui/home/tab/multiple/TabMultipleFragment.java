/*
 * Runs a hall tab whose content is split into several sub-pages held in a ViewPager, with a
 * scrolling row of titles above the pages. onCreate reads the tab bean and home type from the
 * arguments, findView binds the views, and setView builds the pages and titles. setView only runs
 * fully when a tab bean is present; it lets the subclass take the tab items, builds the adapter,
 * and picks the starting page from the sub-index or from a selected nav item, then connects the
 * navigator to the pager. setListener watches the app bar offset: it sets the collapsed flag,
 * fades the nav background, recolors the titles and posts collapsed or expanded events. titleViews
 * maps each pager position to its title view; the navigator adapter fills it, and the color and
 * animation code reads it.
 */
package com.fenlario.module.hallpage.ui.home.tab.multiple;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmero.ui.indicateView.IndicatorBinder;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.PagerNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlario.module.hallpage.hallapi.api.HallConfig;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.scroll.HallCollapsedEvent;
import com.fenlario.module.hallpage.hallapi.api.event.scroll.HallExpandedEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.ui.home.adapter.HallSubNavAdapter;
import com.vellara.app.hall.ui.home.tab.multiple.TabMultiplePresenter;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import proto.hall.HallBeans;

import java.util.HashMap;
import java.util.List;

/**
 * 多个 Tab 的基类，支持多个 Tab tab的情况
 */
public abstract class TabMultipleFragment extends MvpFragment<Object, TabMultiplePresenter> {

    /**
     * True while the app bar offset is at or past the collapse threshold in setListener; the title
     * listeners read it to choose between the collapsed and expanded color sets.
     */
    private boolean collapsed;

    /**
     * These bound views stay null until findView runs ButterKnife, and unbinding sets them back to
     * null; the getters below throw while a field is null.
     */
    @BindView(R.id.hall_sub_nav_indicate_layout)
    public LinearLayout indicatorLayout;//指示器布局
    @BindView(R.id.hall_sub_nav_indicate)
    public MagicIndicator magicIndicator;
    @BindView(R.id.hall_sub_nav_viewpager)
    public ViewPager subNavViewPager;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.container_banner)
    public LinearLayout bannerContainer;

    /**
     * Built by the subclass in setView, then released and set to null in onDestroy; onPageSelected
     * returns early once it is null.
     */
    private HallSubNavAdapter subNavAdapter;
    /**
     * Created fresh in setView just before the navigator is installed, so getTitleView can store
     * each view under its pager position as the navigator asks for it.
     */
    private SparseArray<TitleView> titleViews;

    // 当前选中的子导航位置
    private int currentPosition;

    /**
     * Read from the arguments in onCreate; if it is null, setView logs an error and builds
     * nothing.
     */
    private HallTabBean tabBean;

    // 首页类型
    private int homeType;

    private static final String TAG = "TabMultipleFragment";

    /**
     * Static holder instance; the public constructor ignores its argument and calls the private
     * one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    /**
     * Returns 0 here; since the method is public and not final, subclasses can override it.
     */
    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {
    }

    /**
     * setView calls this after setTabItems, so the subclass can build its pages from the items it
     * has just been given.
     */
    public abstract HallSubNavAdapter createSubNavAdapter();

    /**
     * Receives the tab bean's tab items through initTabData; the list is passed on exactly as the
     * bean returns it.
     */
    public abstract void setTabItems(List<HallModBean> list);

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Hook called last in onPageSelected, after the sub-tab title and page id have been recorded;
     * subNavDefaultPos is the adapter's page id and may be null.
     */
    public void onSubNavSelected(int subPos, Integer subNavDefaultPos) {
    }

    /**
     * Gives the anonymous listener classes access to the inherited mContentView, which they use as
     * the context for loading animations.
     */
    public static final View contentViewOf(TabMultipleFragment fragment) {
        return fragment.mContentView;
    }

    @Override
    public TabMultiplePresenter createPresenter() {
        // Delegates to newPresenter so that a subclass can supply its own presenter by overriding
        // that method alone.
        return newPresenter();
    }

    /**
     * Throws Kotlin's uninitialized-property exception when the field is null, which happens
     * before findView or after unbind.
     */
    public final LinearLayout getIndicatorLayout() {
        LinearLayout linearlayout = indicatorLayout;
        if (linearlayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorLayout");
        }
        return linearlayout;
    }

    public final ViewPager getSubNavViewPager() {
        ViewPager viewPager = subNavViewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }
        return viewPager;
    }


    public final LinearLayout getBannerContainer() {
        LinearLayout linearlayout = bannerContainer;
        if (linearlayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
        }
        return linearlayout;
    }

    public final AppBarLayout getAppBarLayout() {
        AppBarLayout appbarlayout = appBarLayout;
        if (appbarlayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarLayout");
        }
        return appbarlayout;
    }

    public final HallTabBean getTabBean() {
        return tabBean;
    }

    public final SparseArray<TitleView> getTitleViews() {
        return titleViews;
    }

    public final void setCurrentPosition(int n) {
        currentPosition = n;
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }

    public final void setCollapsed(boolean b) {
        collapsed = b;
    }

    public final boolean isCollapsed() {
        return collapsed;
    }

    protected final int getHomeType() {
        return homeType;
    }

    protected final HallSubNavAdapter getSubNavAdapter() {
        return subNavAdapter;
    }

    /**
     * With no arguments, tabBean stays null and homeType stays 0.
     */
    @Override//入口
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabBean = arguments.getParcelable("arg_hall_tab_bean");
            homeType = arguments.getInt("home_type");
        }
    }

    @Override
    public void setListener() {
        // The ObjectRef lets the listener below reach one drawable, loaded once here; each offset
        // change sets a new alpha on that same instance.
        final Ref.ObjectRef drawableRef = new Ref.ObjectRef();
        drawableRef.element = getResources().getDrawable(getNavBackgroundRes());

        AppBarLayout appbarlayout = appBarLayout;
        if (appbarlayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarLayout");
        }

        // AppBarLayout reports an offset of 0 when fully expanded and a more negative value as it
        // collapses, so every comparison here uses Math.abs(n).
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(
                    AppBarLayout appbarlayout, int n) {
                double fadeOffset;

                // The collapse threshold is 90% of the indicator's top, and fadeRange is the remaining
                // 10% over which the background fades in. Example: top 200px gives threshold = 180 and fadeRange
                // = 20. An offset of -190 gives fadeOffset = 10 and alpha 10/20*255 = 127, and -200 gives
                // 255.
                double threshold = getIndicatorLayout().getTop() * 0.9d;
                double fadeRange = getIndicatorLayout().getTop() - threshold;

                if (Math.abs(n) >= threshold) {
                    setCollapsed(true);

                    // Distance past the threshold. Each callback in this branch sets the alpha
                    // again and posts HallCollapsedEvent, not only when the state flips.
                    fadeOffset = Math.abs(Math.abs(n) - threshold);
                    Drawable drawable = (Drawable) drawableRef.element;
                    Intrinsics.checkExpressionValueIsNotNull(
                            drawable,
                            "drawable");
                    drawable.setAlpha((int) (fadeOffset / fadeRange * 255));
                    getIndicatorLayout().setBackgroundDrawable((
                            (Drawable) drawableRef.element));

                    // Recolors every title with the collapsed colors, keeping the current page as
                    // the selected one.
                    updateTitleSelection(getCurrentPosition(), true);

                    CoreEventBus.post(new HallCollapsedEvent());
                } else {
                    // When expanded, the faded drawable is reset to alpha 0 and replaced by a
                    // plain white background, so the next fade starts from transparent.
                    setCollapsed(false);

                    updateTitleSelection(getCurrentPosition(), false);

                    Drawable drawable1 = (Drawable) drawableRef.element;
                    Intrinsics.checkExpressionValueIsNotNull(drawable1, "drawable");
                    drawable1.setAlpha(0);

                    getIndicatorLayout().setBackgroundColor(Color.WHITE);

                    CoreEventBus.post(new HallExpandedEvent());
                }

                // At full collapse, the background is set from the resource itself instead of the
                // faded drawable; this overrides whatever either branch above just set.
                if (Math.abs(n) >= getAppBarLayout().getTotalScrollRange()) {
                    getIndicatorLayout().setBackgroundResource(getNavBackgroundRes());
                }
            }

        });
    }

    /**
     * Overridable; the same resource supplies both the fading drawable in setListener and the
     * background used at full collapse.
     */
    public int getNavBackgroundRes() {
        return R.drawable.hall_nav_label_gradient_back;
    }

    /**
     * Does nothing unless the fragment is attached, and throws if setView has not yet created
     * titleViews. Keys are read as 0..size-1, and any key with no ColorTitleView is skipped.
     * Example: three titles with n = 1 and animatorStyle true give title 1 the animator-selected
     * color, while titles 0 and 2 get the normal color.
     */
    public final void updateTitleSelection(int n, boolean animatorStyle) {
        if (isAttached()) {
            SparseArray<TitleView> views = titleViews;
            if (views == null) {
                Intrinsics.throwNpe();
            }
            int j = views.size();
            int l = 0;
            while (l < j) {
                SparseArray<TitleView> currentViews = titleViews;
                TitleView view;
                if (currentViews != null) {
                    view = currentViews.get(l);
                } else {
                    view = null;
                }
                if (view instanceof ColorTitleView) {
                    if (l != n) {
                        applyTitleColor(((ColorTitleView) view), false, animatorStyle);
                    } else {
                        applyTitleColor(((ColorTitleView) view), true, animatorStyle);
                    }
                }
                l++;
            }

        }
    }

    /**
     * Picks one of four colors: selected and animated gives animator_selected, selected alone
     * gives text_color_selected, animated alone gives title_normal, and neither gives
     * title_no_animator_normal.
     */
    public void applyTitleColor(ColorTitleView colorTitleView, boolean selected, boolean animatorStyle) {
        Intrinsics.checkParameterIsNotNull(colorTitleView, "titleView");
        if (selected) {
            if (animatorStyle) {
                colorTitleView.setTextColor(
                        getResources().getColor(R.color.hall_sub_nav_text_color_animator_selected));
            } else {
                colorTitleView.setTextColor(
                        getResources().getColor(R.color.hall_sub_nav_text_color_selected));
            }
        } else if (animatorStyle) {
            colorTitleView.setTextColor(getResources().getColor(R.color.hall_sub_nav_title_normal));
        } else {
            colorTitleView.setTextColor(
                    getResources()
                            .getColor(R.color.hall_sub_nav_title_no_animator_normal));
        }

    }

    @Override//入口
    public void findView() {
        View inflate = getView();
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        ButterKnife.bind(this, inflate);
    }

    protected TabMultiplePresenter newPresenter() {
        return new TabMultiplePresenter();
    }

    @Override
    public int getContentViewId() {
        return com.qualara.module.hallpage.hallimpl.R.layout.fragment_hall_multi_tab;
    }

    @Override//入口
    public void setView() {
        // Without a tab bean there is nothing to show, so the pager, adapter and indicator are all
        // left unset.
        if (tabBean == null) {
            Logger.e(TAG, "setView error: tabBean is null!");
            return;
        }

        // The order matters: the tab items go to the subclass before the adapter is created, and
        // titleViews must exist before createNavigator asks for title views.
        initTabData();

        titleViews = new SparseArray<>();
        subNavAdapter = createSubNavAdapter();

        ViewPager viewPager = subNavViewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }

        viewPager.setAdapter(subNavAdapter);

        HallTabBean tab = tabBean;
        if (tab == null) {
            Intrinsics.throwNpe();
        }

        // A sub-index is used only if it is positive and below the page count; otherwise page 0 is
        // shown. Example: sub-index 3 with two pages gives page 0.
        int subIndex = tab.getSubIndex();

        if (subIndex > 0) { //subIndex 不为 0
            HallTabBean tab0 = tabBean;
            if (tab0 == null) {
                Intrinsics.throwNpe();
            }

            int j = tab0.getSubIndex();
            HallSubNavAdapter adapter = subNavAdapter;
            if (adapter == null) {
                Intrinsics.throwNpe();
            }

            if (j < adapter.getCount()) {
                ViewPager viewPager1 = subNavViewPager;
                if (viewPager1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
                }

                HallTabBean tab1 = tabBean;
                if (tab1 == null) {
                    Intrinsics.throwNpe();
                }

                viewPager1.setCurrentItem(tab1.getSubIndex());
            } else {
                ViewPager viewPager3 = subNavViewPager;
                if (viewPager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
                }

                viewPager3.setCurrentItem(0);
            }
        } else {
            ViewPager viewPager2 = subNavViewPager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
            }

            viewPager2.setCurrentItem(0);
        }

        // 取类型为 4 的模块，其数据中标记为选中的一项作为默认的子导航位置
        HallTabBean moduleTab = tabBean;
        List<HallModBean> moduleList;
        if (moduleTab != null) {
            moduleList = moduleTab.getModuleList();
        } else {
            moduleList = null;
        }
        // If several modules have type 4, the last one in the list wins.
        HallModBean subNavModule = null;
        if (moduleList == null) {
            Intrinsics.throwNpe();
        }
        for (HallModBean module : moduleList) {
            if (module.getType() == 4) {
                subNavModule = module;
            }
        }

        List<Object> dataList = null;
        if (subNavModule != null) {
            dataList = subNavModule.getDataList();
        }
        int size = dataList != null ? dataList.size() : 0;
        // If several items are marked selected, the last one wins, and k counts every entry,
        // including those that are not NavItems. Example: [item, selected item, item] gives
        // position 1. currentPosition is not reset first, so when no item is selected it keeps its
        // previous value, which is 0 on a first run.
        for (int k = 0; k < size; k++) {
            Object next = dataList.get(k);
            if (next instanceof HallBeans.NavItem && ((HallBeans.NavItem) next).selected) {
                currentPosition = k;
            }
        }

        // A selected item beyond the first overrides the sub-index choice above and is written
        // back into the tab bean as its new sub-index.
        if (currentPosition > 0) {
            ViewPager viewPager2 = subNavViewPager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
            }

            viewPager2.setCurrentItem(currentPosition);

            HallTabBean tab2 = tabBean;
            if (tab2 != null) {
                tab2.setSubIndex(currentPosition);
            }

        }

        MagicIndicator magicIndicator1 = magicIndicator;
        if (magicIndicator1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
        }

        // The navigator must be installed before selectIndicator, which calls getNavigator on the
        // indicator.
        magicIndicator1.setNavigator(createNavigator());

        ViewPager viewPager4 = subNavViewPager;
        if (viewPager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }

        // Brings currentPosition and the navigator in line with the page the pager is actually
        // showing after the choices above.
        selectIndicator(viewPager4.getCurrentItem());

        ViewPager viewPager5 = subNavViewPager;
        if (viewPager5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }

        viewPager5.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int j) {
            }

            // Order on each page change: store the position, record the page title in HallConfig,
            // report the page id to HallModApi only when it is not null, and then call the
            // subclass hook.
            public void onPageSelected(int i) {
                HallSubNavAdapter adapter;
                setCurrentPosition(i);
                if (getSubNavAdapter() == null) {
                    return;
                }

                Integer subNavPos = null;
                adapter = getSubNavAdapter();
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }
                subNavPos = adapter.getPageId(i);

                adapter = getSubNavAdapter();
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                // String.valueOf turns a null page title into the text "null".
                HallConfig.currentSubTab = String.valueOf(adapter.getPageTitle(i));
                if (subNavPos != null) {
                    ServiceLocator2.get(HallModApi.class).setHallSubNavigationDefaultPos(subNavPos);
                }

                onSubNavSelected(i, subNavPos);
            }
        });

        MagicIndicator magicIndicator2 = magicIndicator;
        if (magicIndicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
        }

        ViewPager viewPager6 = subNavViewPager;
        if (viewPager6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }

        // Binding happens last, once the navigator and the page listener are both in place.
        IndicatorBinder.bind(magicIndicator2, viewPager6);
    }

    /**
     * Passes null to setTabItems when there is no tab bean.
     */
    private final void initTabData() {
        List<HallModBean> tabItem;
        HallTabBean tab = tabBean;
        if (tab != null) {
            tabItem = tab.getTabItems();
        } else {
            tabItem = null;
        }

        setTabItems(tabItem);
    }

    /**
     * Updates currentPosition before moving the navigator, so title color code that runs afterward
     * sees the new position.
     */
    private final void selectIndicator(int n) {
        currentPosition = n;

        MagicIndicator magicIndicator1 = magicIndicator;
        if (magicIndicator1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
        }

        magicIndicator1.getNavigator().onPageSelected(n);
    }

    /**
     * Titles are spaced 16dp apart, with adjust mode off and a scroll pivot of 0.22. The adapter's
     * count follows the pager adapter and is 0 when the pager has none. getIndicator returns null,
     * so no PagerIndicator is supplied.
     */
    public PagerNavigator createNavigator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setTitleSpace(
                DensityUtil.dp2px(mActivity, 16.0F));
        navigator.setAdjustMode(false);
        navigator.setScrollPivotX(0.22F);

        navigator.setAdapter(new NavigatorAdapter() {
                    @Override
                    public TitleView getTitleView(Context context, int pagerPos) {
                        // Each title view the navigator creates is stored under its pager
                        // position, so the color and animation code can find it later.
                        TitleView titleView = createTitleView(pagerPos);
                        SparseArray<TitleView> titleViews = getTitleViews();
                        if (titleViews != null) {
                            titleViews.put(pagerPos, titleView);
                        }

                        return titleView;
                    }

                    @Override
                    public int getCount() {
                        int i = 0;
                        if (getSubNavViewPager().getAdapter() != null) {
                            PagerAdapter adapter = getSubNavViewPager().getAdapter();
                            if (adapter == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(adapter, "subNavViewPager.adapter!!");
                            i = adapter.getCount();
                        }
                        return i;
                    }

                    public PagerIndicator getIndicator(Context context) {
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        return null;
                    }
                }
        );

        return navigator;
    }


    /**
     * Builds a 15-size title whose text comes from the pager adapter, using the expanded colors by
     * default; tapping it moves the pager to pagerPos.
     */
    public TitleView createTitleView(final int pagerPos) {
        ColorTitleView titleView = new ColorTitleView(getContext());
        titleView.setPadding(0);
        titleView.setTextSize(15.0F);

        ViewPager viewPager = subNavViewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subNavViewPager");
        }

        PagerAdapter pagerAdapter = viewPager.getAdapter();
        titleView.setText(pagerAdapter != null ? pagerAdapter.getPageTitle(pagerPos) : null);
        titleView.setNormalColor(getResources().getColor(R.color.hall_sub_nav_title_no_animator_normal));
        titleView.setSelectedColor(getResources().getColor(R.color.hall_sub_nav_text_color_selected));
        titleView.setOnPagerTitleChangeListener(new ColorTitleView.OnTitleChangeListener() {
            @Override
            public void onSelected(int pos, int totalCount) {
                if (getTitleViews() == null) {
                    return;
                }

                SparseArray<TitleView> sparseArray = getTitleViews();
                TitleView titleView;
                if (sparseArray != null) {
                    titleView = sparseArray.get(pos);
                } else {
                    titleView = null;
                }

                if (titleView instanceof ColorTitleView) {
                    ((ColorTitleView) titleView).clearAnimation();
                }

                sparseArray = getTitleViews();
                if (sparseArray == null) {
                    Intrinsics.throwNpe();
                }

                int lastPos = sparseArray.size() - 1;
                sparseArray = getTitleViews();
                TitleView left;
                if (sparseArray != null) {
                    left = sparseArray.get(pos);
                } else {
                    left = null;
                }

                Animation scaleAnim;
                if (pos == lastPos) {
                    View contentViewOfLastAnim = contentViewOf(TabMultipleFragment.this);
                    Intrinsics.checkExpressionValueIsNotNull(contentViewOfLastAnim, "mContentView");
                    scaleAnim = AnimationUtils.loadAnimation(contentViewOfLastAnim.getContext(), R.anim.scale_last);
                } else if (pos == 0) {
                    View contentFirst = contentViewOf(TabMultipleFragment.this);
                    Intrinsics.checkExpressionValueIsNotNull(contentFirst, "mContentView");
                    scaleAnim = AnimationUtils.loadAnimation(contentFirst.getContext(), R.anim.scale_first);
                } else {
                    View contentView = contentViewOf(TabMultipleFragment.this);
                    Intrinsics.checkExpressionValueIsNotNull(contentView, "mContentView");
                    scaleAnim = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.scale);
                }

                // With fill-before on and fill-after off, the scale does not persist once the
                // animation ends.
                if (scaleAnim != null) {
                    scaleAnim.setFillAfter(false);
                }
                if (scaleAnim != null) {
                    scaleAnim.setFillBefore(true);
                }

                if (left instanceof ColorTitleView) {
                    ColorTitleView leftTitle = (ColorTitleView) left;
                    leftTitle.clearAnimation();
                    leftTitle.startAnimation(scaleAnim);
                }

                // Colors the title at currentPosition rather than at pos, choosing the collapsed
                // or expanded selected color from the collapsed flag.
                TitleView selected = null;
                SparseArray<TitleView> sparseArray1 = TabMultipleFragment.this.getTitleViews();
                if (sparseArray1 != null) {
                    selected = sparseArray1.get(TabMultipleFragment.this.getCurrentPosition());
                }

                if (selected instanceof ColorTitleView) {
                    if (TabMultipleFragment.this.isCollapsed()) {
                        ((ColorTitleView) selected).setTextColor(
                                TabMultipleFragment.this.getResources().getColor(
                                        R.color.hall_sub_nav_text_color_animator_selected));
                    } else {
                        ((ColorTitleView) selected).setTextColor(
                                TabMultipleFragment.this.getResources().getColor(
                                        R.color.hall_sub_nav_text_color_selected));
                    }
                }
            }

            @Override
            public void onDeselected(int i, int j) {
                SparseArray<TitleView> sparsearray = getTitleViews();
                TitleView titleView = null;
                if (sparsearray != null) {
                    titleView = sparsearray.get(i);
                }

                if (titleView instanceof ColorTitleView) {
                    if (isCollapsed()) {
                        ((ColorTitleView) titleView).setTextColor(getResources().getColor(R.color.hall_sub_nav_title_normal));
                        return;
                    }

                    ((ColorTitleView) titleView).setTextColor(getResources().getColor(R.color.hall_sub_nav_title_no_animator_normal));
                }
            }
        }

        );

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getSubNavViewPager().setCurrentItem(pagerPos);
            }
        }
        );

        return titleView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        HallSubNavAdapter hallsubnavadapter = subNavAdapter;
        if (hallsubnavadapter != null) {
            hallsubnavadapter.onDestroy2();
        }

        subNavAdapter = null;
    }

    /**
     * Maps a view id to the View found for it; created on first lookup.
     */
    private HashMap cachedViews;

    public void _$_clearFindViewByIdCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns null when there is no root view. A null lookup result is stored, but a stored null
     * is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View v = getView();
            if (v == null) {
                return null;
            }
            view = v.findViewById(i);
            cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
