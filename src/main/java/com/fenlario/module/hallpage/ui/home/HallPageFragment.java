/*
 * Shows a hall page: a row of tab titles above a pager of tab pages, with a head-right view, a
 * back icon and an overlay layout (mYoungLayout) that can replace the pager's content. onCreate
 * reads the page_id and home_type arguments and calls the subclass's initData. setView applies
 * backgrounds from the page helper and asks the presenter for hall data for homeType. The view
 * answers through showHall, which rebuilds the head view, the indicator, the pager adapter and the
 * title navigator from the bean. The nav id of the selected tab is stored with HallModApi as the
 * default position for homeType, and onHomeTabChanged compares against it later.
 */
package com.fenlario.module.hallpage.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.common.navigator.title.TextTitleView;
import com.qualara.module.hallpage.hallimpl.R;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.base.HallPagePresenter;
import com.fenlario.module.hallpage.hallapi.api.HallConfig;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallNavEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallTabEvent;
import com.fenlario.module.hallpage.helper.HallPageHelper;
import com.fenlario.module.hallpage.ui.home.adapter.HallPageAdapter;
import com.fenlario.module.hallpage.util.HallLayoutUtils;
import com.talrelin.miya.guide.GuideUtils;
import com.talrelin.miya.guide.event.show.GuideShowEvent;
import com.talrelin.miya.guide.helper.GuideHelper;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public abstract class HallPageFragment extends MvpFragment<HallPageView, HallPagePresenter> implements HallPageView {

    /**
     * Holds no state; its only instance is this constant.
     */
    public static final Companion Companion = new Companion();

    private final String TAG = "HallPageFragment";

    /**
     * Not bound from the layout: initMagicIndicator puts a new instance here on every rebuild, so
     * it is null until the first showHall.
     */
    public MagicIndicator magicIndicator;

    @BindView(2131493322)
    public ViewPager hallViewPager;

    @BindView(2131493061)
    public LinearLayout mFlNavigation;

    private Unbinder unbinder;

    private HallBean hallBean;
    private HallPageAdapter pageAdapter;

    @BindView(2131493321)
    public FrameLayout magicIndicatorContainer;

    @BindView(2131493065)
    public FrameLayout mHeadRightContainer;

    @BindView(2131492996)
    public FrameLayout mYoungLayout;

    @BindView(2131493092)
    public View mHallRootView;

    @BindView(2131493577)
    public FrameLayout mLtBelowView;

    @BindView(2131494282)
    public FrameLayout mBackIcon;

    private int pageId;
    private int homeType;
    private HallPageHelper pageHelper;
    private CommonNavigator commonNavigator;
    private GuideHelper guideHelper;
    /**
     * Lazily created map from view id to the view found for it, used by _$_findCachedViewById and
     * cleared in onDestroyView.
     */
    private HashMap<Integer, View> cachedViews;
    /**
     * Kept so a rebuild can remove the previous listener before adding a new one; otherwise each
     * refresh would add another listener, and every pager event would reach the current indicator
     * once more per rebuild.
     */
    private ViewPager.OnPageChangeListener indicatorPageListener;

    /**
     * Null until showHall has run once, and replaced on every rebuild.
     */
    protected final CommonNavigator getNavigator() {
        return commonNavigator;
    }

    /** The title row's navigator, which the guide to the second-level page points into. */
    static IndicatorNavigator getTitleNavigator(HallPageFragment fragment) {
        return fragment.commonNavigator;
    }

    /**
     * Once a tab's list guide is placed, the guide to the second-level page points at the title
     * of its tab, after the next layout of the title row.
     */
    @Override
    public void showTitleGuide() {
        List<HallTabBean> tabs = hallBean != null ? hallBean.getTabs() : null;
        // With no bean, no indicator or no matching tab, no listener is added; only the first tab
        // whose nav id matches gets one, because the method returns right after adding it.
        for (int i = 0; tabs != null && magicIndicator != null && i < tabs.size(); i++) {
            if (tabs.get(i).getNavId() == GuideUtils.GuideTabs.getHallTab3Id()) {
                magicIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(i, this));
                return;
            }
        }
    }

    public final MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    public final ViewPager getHallViewPager() {
        return hallViewPager;
    }

    public final LinearLayout getMFlNavigation() {
        return mFlNavigation;
    }

    public final int getPageId() {
        return pageId;
    }

    public final int getHomeType() {
        return homeType;
    }

    /**
     * Subclasses override this flag, hasBackIcon and hasRightToolbar; together they choose the
     * margins and gravity in initMagicIndicator.
     */
    public boolean isNavCenter() {
        return false;
    }

    public boolean hasBackIcon() {
        return false;
    }

    public boolean hasRightToolbar() {
        return true;
    }

    public int getContainerViewId() {
        return 0;
    }

    @Override
    public HallPagePresenter createPresenter() {
        return newPresenter();
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getInt without a default gives 0 when the key is absent, the same as when there are no
        // arguments.
        pageId = arguments != null ? arguments.getInt("page_id") : 0;
        Bundle homeArguments = getArguments();
        // homeType selects which navigation the service stores and returns, and which data the
        // presenter requests.
        homeType = homeArguments != null ? homeArguments.getInt("home_type", 0) : 0;
        this.guideHelper = null;
        Logger.info("HallPresenter", "HallPageFragment-onCreate pageId: %d", new Object[]{Integer.valueOf(pageId)});
        // Runs before super.onCreate, with pageId and homeType already read, so subclasses can use
        // both here.
        initData();
        super.onCreate(savedInstanceState);
    }

    public abstract void initData();

    protected final HallPageHelper getPageHelper() {
        return this.pageHelper;
    }

    public void setPageHelper(HallPageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }

    @Override
    public void showHall(HallBean hallBean) {
        setHallBean(hallBean);
    }

    @Override
    public void selectSubTab(String tab, String subTabName) {
        // Matches on tab name only, with exact equality, and the first match wins; an unknown name
        // leaves the current page as it is.
        if (hallBean == null || hallBean.getTabs() == null || hallBean.getTabs().isEmpty()) return;
        for (int i = 0; i < hallBean.getTabs().size(); i++) {
            if (hallBean.getTabs().get(i).getName().equals(subTabName)) {
                //选中第i个
                if (hallViewPager != null) hallViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The order matters: the head view is bound before initMagicIndicator measures its width, and
     * the adapter is set before the navigator, whose count is read from that adapter. Example:
     * with four tabs and getCurPos() of 2, item 2 is selected, the title row highlights it, and
     * the nav id of tabs[2] is stored as the default position.
     */
    private void setHallBean(HallBean hallBean) {
        this.hallBean = hallBean;
        //设置头部
        bindHeadRight();

        initMagicIndicator();
        pageAdapter = new HallPageAdapter(getChildFragmentManager(), hallBean, pageHelper);
        hallViewPager.setAdapter(pageAdapter);
        hallViewPager.setCurrentItem(hallBean.getCurPos());
        commonNavigator = createNavigator();
        magicIndicator.setNavigator(commonNavigator);
        // Tells the new navigator which item is current, because a navigator set after
        // setCurrentItem has not received that selection.
        magicIndicator.getNavigator().onPageSelected(hallViewPager.getCurrentItem());

        if (pageAdapter != null && hallViewPager.getCurrentItem() >= 0) {
            List<HallTabBean> tabs = this.hallBean != null ? this.hallBean.getTabs() : null;
            int size = tabs != null ? tabs.size() : 0;
            // Guards the lookup when the tab list is shorter than the pager's current item or is
            // absent.
            if (hallViewPager.getCurrentItem() < size) {
                HallTabBean tab = tabs != null ? tabs.get(hallViewPager.getCurrentItem()) : null;
                if (tab != null) {
                    int id = tab.getNavId();
                    ServiceLocator.getService(HallModApi.class).setHallNavigationDefaultPos(homeType, id);
                }
            }
        }

        // Keeps three pages on each side of the current one alive.
        hallViewPager.setOffscreenPageLimit(3);
        if (indicatorPageListener != null) hallViewPager.removeOnPageChangeListener(indicatorPageListener);
        indicatorPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Builds a fresh title view for the position only to read its text for the
                // tab-click report; createTitleView throws when there is no context or helper.
                TitleView titleView = createTitleView(position);
                if (titleView instanceof TextView) {
                    Report.INSTANCE.OnEnttmtTabClick(((TextView) titleView).getText().toString());
                } else if (titleView instanceof TextTitleView) {
                    Report.INSTANCE.OnEnttmtTabClick(((TextTitleView) titleView).getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        hallViewPager.addOnPageChangeListener(indicatorPageListener);

    }

    @Override
    public void onRefreshState(int i) {
        // Only state 1 rebuilds the page, from the bean the service holds after the refresh. The
        // head view, indicator, adapter and navigator are all recreated.
        if (i == 1 && hallBean != null) {
            setHallBean(ServiceLocator.getService(HallModApi.class).getHallNavigation(homeType));
        }
    }

    @Override
    public void selectTabById(int id) {
        // Checks every tab and calls setCurrentItem on each match, so with duplicate nav ids the
        // last match is the one left selected.
        if (hallBean != null && hallBean.getTabs() != null) {
            List<HallTabBean> tabs = hallBean.getTabs();
            for (int index = 0; index < tabs.size(); index++) {
                if (id == tabs.get(index).getNavId()) hallViewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void onHomeTabChanged(String homeTag) {
        try {
            if (getActivity() == null) return;
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isDestroyed()) return;
            // HALL_TAB_SELECT is read from the default ConfigStore with an empty default, both for
            // this log and for the check below.
            Logger.info("showFragment onHomeTabChange onHomeTabChange: " + ConfigStore.getDefault(getContext()).getString("HALL_TAB_SELECT", ""));
            // Nothing is done while no guide helper is held.
            if (guideHelper == null) return;
            int type;
            // Maps the three hall guide tags to their guide tab ids; any other tag gives 0.
            switch (homeTag) {
                case "GUILD_TYPE_HALL_1":
                    type = GuideUtils.GuideTabs.getHallTab1Id();
                    break;
                case "GUILD_TYPE_HALL_2":
                    type = GuideUtils.GuideTabs.getHallTab2Id();
                    break;
                case "GUILD_TYPE_HALL_3":
                    type = GuideUtils.GuideTabs.getHallTab3Id();
                    break;
                default:
                    type = 0;
                    break;
            }

            // The guide stays only when HALL_TAB_SELECT is "ent" and the mapped id equals the
            // stored default position. Example: tag GUILD_TYPE_HALL_2 with "ent" stored and the
            // default equal to the hall tab 2 id keeps it; any other stored value or id goes on to
            // dismiss it.
            if (!"ent".equals(ConfigStore.getDefault(getContext()).getString("HALL_TAB_SELECT", "")) || type != ServiceLocator.getService(HallModApi.class).getHallNavigationDefaultPos(homeType)) {
                Logger.info("showFragment onHomeTabChange isShowing: " + (guideHelper != null ? Boolean.valueOf(guideHelper.isShowing()) : null));
                if (guideHelper != null && guideHelper.isShowing()) {
                    if (guideHelper != null) guideHelper.dismiss();
                    // When a showing guide is dismissed, the flag stored under the tag is set to
                    // false and the main hall guide is shown instead.
                    ConfigStore.getDefault(BaseApp.getContext()).putBoolean(homeTag, false);
                    Context context = getContext();
                    if (context != null)
                        GuideUtils.show(context, "GUILD_TYPE_HALL_MAIN");
                }

            }
        } catch (Exception e) {
            // Any exception in this method is printed and swallowed, so a failed check leaves the
            // guide as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released after the base class's teardown, and the field is cleared.
        if (pageAdapter != null) pageAdapter.onDestroy2();
        pageAdapter = null;
    }

    private void initMagicIndicator() {
        // A new indicator replaces the old one, and the container is emptied so only the new one
        // stays in it.
        try {
            magicIndicator = new MagicIndicator(getContext());
            magicIndicatorContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llp.gravity = Gravity.LEFT | Gravity.CENTER;
        //获取右Toolbar的宽
        int toolbarWidth = getHeadRightWidth();
        // Example: no back icon, a right toolbar 120 px wide and no centering give a left margin
        // of 15 dp and a right margin of 120 px; with centering both margins are 120 px. With both
        // back icon and toolbar, centering uses the larger of 25 dp and the toolbar width on both
        // sides.
        if (hasBackIcon() && hasRightToolbar()) {
            //有后退+有右Toolbar
            if (isNavCenter()) {
                llp.leftMargin = Math.max(DensityUtil.dp2px(getContext(), 25f), toolbarWidth);
                llp.rightMargin = Math.max(DensityUtil.dp2px(getContext(), 25f), toolbarWidth);
                llp.gravity = Gravity.CENTER;
            } else {
                llp.leftMargin = DensityUtil.dp2px(getContext(), 25f);
                llp.rightMargin = toolbarWidth;
            }
            Logger.debug(TAG, "backicon:true,righttoolbar:true isNavCenter:%b toolbarwidth:%d", new Object[]{Boolean.valueOf(isNavCenter()), Integer.valueOf(toolbarWidth)});
        } else if (hasBackIcon() && !hasRightToolbar()) {
            //有后退+无右Toolbar
            if (isNavCenter()) {
                llp.leftMargin = DensityUtil.dp2px(getContext(), 25f);
                llp.rightMargin = DensityUtil.dp2px(getContext(), 25f);
                llp.gravity = Gravity.CENTER;
            } else {
                llp.leftMargin = DensityUtil.dp2px(getContext(), 25f);
            }
            Logger.debug(TAG, "backicon:true,righttoolbar:false isNavCenter:%b,toolbarwidth:%d", new Object[]{Boolean.valueOf(isNavCenter()), Integer.valueOf(toolbarWidth)});
        } else if (!hasBackIcon() && hasRightToolbar()) {
            //无后退+有右Toolbar
            if (isNavCenter()) {
                llp.leftMargin = toolbarWidth;
                llp.rightMargin = toolbarWidth;
                llp.gravity = Gravity.CENTER;
            } else {
                llp.rightMargin = toolbarWidth;
                llp.leftMargin = DensityUtil.dp2px(getContext(), 15f);
            }
            Logger.debug(TAG, "backicon:false,righttoolbar:true isNavCenter:%b toolbarwidth:%d", new Object[]{Boolean.valueOf(isNavCenter()), Integer.valueOf(toolbarWidth)});
        } else if (!hasBackIcon() && !hasRightToolbar()) {
            //无后退+无右Toolbar
            llp.rightMargin = DensityUtil.dp2px(getContext(), 8f);
            llp.leftMargin = DensityUtil.dp2px(getContext(), 0f);
            if (isNavCenter()) {
                llp.gravity = Gravity.CENTER;
            }
            Logger.debug(TAG, "backicon:false,righttoolbar:false isNavCenter:%b toolbarwidth:%d", new Object[]{Boolean.valueOf(isNavCenter()), Integer.valueOf(toolbarWidth)});
        }
        magicIndicatorContainer.addView(magicIndicator, llp);
    }

    private int getHeadRightWidth() {
        int width;
        // UNSPECIFIED is 0, so used as a whole spec it means size 0 with no limit; the measured
        // width is then the content's natural width.
        mHeadRightContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = mHeadRightContainer.getMeasuredWidth();
        return width;
    }

    private CommonNavigator createNavigator() {
        // A new navigator is built on each rebuild, with 16 dp between titles.
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdjustMode(false);
        navigator.setTitleSpace(DensityUtil.dp2px(mActivity, 16f));
        navigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads the pager's current adapter each time, so the title count follows the
                // adapter and is 0 when none is set.
                return hallViewPager.getAdapter() != null ? hallViewPager.getAdapter().getCount() : 0;
            }

            public TitleView getTitleView(Context context, int index) {
                return createTitleView(index);
            }

            public PagerIndicator getIndicator(Context context) {
                return createIndicator();
            }
        });
        return navigator;
    }


    private PagerIndicator createIndicator() {
        Context context = getContext();
        // Returns null when the fragment has no context or no page helper is set.
        return context != null && pageHelper != null ? pageHelper.createIndicator(context, hallViewPager) : null;
    }

    private TitleView createTitleView(int index) {
        Context context = getContext();
        // Title views come from the page helper; with no context or helper this throws a
        // NullPointerException instead of returning null.
        TitleView titleView = context != null && pageHelper != null ? pageHelper.createTitleView(index, hallViewPager, context) : null;
        if (titleView == null) {
            throw new NullPointerException();
        }
        return titleView;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    protected HallPagePresenter newPresenter() {
        // Passes pageId, so pageId must be read before the presenter is created.
        return (HallPagePresenter) new HallPagePresenterImpl(pageId);
    }

    public int getContentViewId() {
        return R.layout.fragment_hall;
    }

    @Override
    public void findView() {
        // The binding is released through unbinder in onDestroyView.
        unbinder = ButterKnife.bind(this, requireView());
    }

    public void initBefore() {

    }

    /**
     * pageHelper is used here without a null check, so it must be set before the view is set up.
     */
    @Override
    public void setView() {
        mFlNavigation.setBackgroundResource(pageHelper.getNavigationBackground());
        // A root background id of 0 means the root keeps the background from the layout.
        if (pageHelper.getRootBackground() != 0) {
            Context context = getContext();
            mHallRootView.setBackground(context != null ? context.getDrawable(pageHelper.getRootBackground()) : null);
        }
        HallLayoutUtils.applyLayout(mActivity, 0, getLtBelowView());
        notifyPresenterPage(homeType);
        //页面选中
        hallViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                List<HallTabBean> tabs = hallBean != null ? hallBean.getTabs() : null;
                HallTabBean tab = tabs != null ? tabs.get(position) : null;
                HallConfig.currentTab = tab.getName();
                // A tab without a special item clears the current sub-tab and posts
                // HallNavEvent(true); a tab with one keeps the sub-tab and posts false.
                if (!tab.getHasSpecialItem()) {
                    HallConfig.currentSubTab = "";
                }
                if (!tab.getHasSpecialItem()) {
                    CoreEventBus.post(new HallNavEvent(true));
                } else {
                    CoreEventBus.post(new HallNavEvent(false));
                }
                // The adapter's own tab for the position gives the nav id stored as the default
                // position.
                if (pageAdapter != null) {
                    HallTabBean selectedTab = pageAdapter.getTab(position);
                    if (selectedTab != null) {
                        int id = selectedTab.getNavId();
                        ServiceLocator.getService(HallModApi.class).setHallNavigationDefaultPos(getHomeType(), id);
                    }
                }
                // The tab event and the guide show event are posted after the stored position is
                // updated.
                CoreEventBus.post(new HallTabEvent(tab.getTag()));
                CoreEventBus.post(new GuideShowEvent());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The overlay view is rebuilt from the helper each time the view is set up.
        bindYoungLayout();

        if (hasBackIcon()) {
            mBackIcon.setVisibility(View.VISIBLE);
        } else {
            mBackIcon.setVisibility(View.GONE);
        }
    }

    public View getLtBelowView() {
        return mLtBelowView;
    }

    private void notifyPresenterPage(int type) {
        HallPagePresenter presenter = mPresenter;
        if (presenter != null) presenter.requestHallData(type);
    }

    /**
     * Replaces the head-right content with a view from the helper; any exception while creating or
     * adding it is printed, and the container stays empty.
     */
    private void bindHeadRight() {
        try {
            if (mHeadRightContainer != null) {
                mHeadRightContainer.removeAllViews();
                mHeadRightContainer.addView(pageHelper != null ? pageHelper.createHeadRightView(getContext(), hallBean) : null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindYoungLayout() {
        try {
            if (mYoungLayout != null) {
                mYoungLayout.removeAllViews();
                mYoungLayout.addView(pageHelper != null ? pageHelper.createYoungView(getContext()) : null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        mBackIcon.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Calls both this fragment's onBackPressed, which returns false unless overridden and whose
     * result is ignored, and the base class's onBackPressedSupport.
     */
    public void onBackClick(View view) {
        onBackPressed();
        onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // Unbinds and then empties the view cache, so no view of the destroyed hierarchy is
        // returned later.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onLoadingHidden() {

    }

    @Override
    public void showContent() {
        if (hallViewPager != null) {
            // Shows the pager and hides the overlay; nothing happens when the pager is not bound.
            hallViewPager.setVisibility(View.VISIBLE);
            hallViewPager.setAlpha(1.0f);
            mYoungLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showYoungMode() {
        if (hallViewPager != null) {
            hallViewPager.setVisibility(View.VISIBLE);
            // The pager stays VISIBLE but fully transparent, so it keeps its layout and pages
            // while the overlay is shown over it.
            hallViewPager.setAlpha(0.0f);
            mYoungLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onPageShown() {
    }

    @Override
    public void onPageShow() {
        // Forwards to onPageShown, which is empty here and meant to be overridden.
        onPageShown();
    }

    public boolean onBackPressed() {
        return false;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cachedViews = this.cachedViews;
        if (cachedViews != null) cachedViews.clear();
    }

    public View _$_findCachedViewById(int i) {
        // A lookup that finds nothing stores null, so the next call for that id searches the view
        // again; with no root view, null is returned and nothing is cached.
        if (this.cachedViews == null) this.cachedViews = new HashMap<>();
        View view = this.cachedViews.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;

    }

    /**
     * Has no members apart from the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
