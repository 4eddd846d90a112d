/*
 * A base tab fragment for the hall page that loads a list of modules through its presenter, shows
 * them in a pull-to-refresh, load-more list, and on some tabs shows a one-time guide over a module
 * card. onCreate reads the tab identity from the arguments; findView and setView then either build
 * the refresh layout, layout manager and adapter on a first inflate, or reattach the kept adapter
 * to a reused view. The presenter answers through the view callbacks (showMods, appendMods,
 * showNoMoreData, showErrorMessage, showErrorCode), and each callback updates the refresh layout's
 * state and the adapter. Visibility hooks schedule or cancel a delayed refresh, and onDestroyView
 * detaches listeners before releaseResources drops the adapter and views. Subclasses supply the
 * refresh header and footer.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qualara.module.hallpage.hallimpl.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallPageAdapter2;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.base.BaseMultiAdapter;
import com.garradex.miya.community.ICommunitySvr;
import com.dalvenix.core.service.ServiceLocator;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult.ScrollStateEvent;
import com.dalvenix.core.util.DensityUtil;
import com.fenlario.module.hallpage.nav.InputMethodUtils;
import com.vellara.app.hall.tabsimple.view.TabSimplePresenter;
import com.vellara.app.hall.tabsimple.view.TabSimpleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.talrelin.miya.guide.GuideHelper;
import com.talrelin.miya.guide.bean.event.GuideShownEvent;
import com.talrelin.miya.guide.view.GuideViewManage;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.PreferenceHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 含有刷新，加载的fragment
 **/
public abstract class TabSimpleFragment extends MvpFragment<TabSimpleView, TabSimplePresenter> implements
        TabSimpleView {
    public static final Companion Companion = new Companion(null);
    /** The home type of the community's hall page. */
    private static final int COMMUNITY_HOME_TYPE = 1;
    /**
     * Maps view ids to views already found under the fragment's root view; it is filled lazily by
     * _$_findCachedViewById and must be cleared whenever the view is destroyed, or stale views
     * would be returned.
     */
    private HashMap _$_findViewCache;
    private TabRefreshListener refreshListener;
    private RecyclerView.OnScrollListener scrollListener;
    private TabContentAdapter adapter;
    private View footerView;
    /**
     * True when findView has just set up a fresh content view; setView reads it to choose between
     * full setup and merely reattaching the kept adapter.
     */
    private boolean firstInflate;
    /**
     * The content view kept from the first inflate; while it is non-null, findView reuses it
     * instead of binding a new one, and releaseResources sets it back to null.
     */
    private View cachedContentView;
    private int homeType;
    private int tabNavId;
    private int tabSubNavId;
    private String tabNavName;
    private String tabSubNavName;
    private int subNavClassify;
    /**
     * Set when the fragment becomes invisible and reset by setView; showMods uses it with
     * isSupportVisible to skip rendering data that arrives while the tab is hidden.
     */
    private boolean wasInvisible;
    /**
     * Holds the last list passed to showMods; the guide listeners read it through getDataList to
     * find the card the guide points at.
     */
    private List<HallModBean> dataList;
    private long createTime;
    /**
     * Shared by setView and createDelegateAdapter, so the delegate adapter is built on the same
     * manager the recycler view uses; whichever method runs first creates it.
     */
    private VirtualLayoutManager layoutManager;
    private String logTag;
    private int spacing;
    /**
     * Starts true in the constructor so that only the first setUserVisibleHint call is ignored.
     */
    private boolean skipFirstVisibleHint;

    /**
     * Delegates to newPresenter so that subclasses can supply their own presenter without
     * overriding the MVP hook itself.
     */
    @Override
    public TabSimplePresenter createPresenter() {
        return newPresenter();
    }

    protected final TabContentAdapter getAdapter() {
        return this.adapter;
    }

    protected final int getHomeType() {
        return this.homeType;
    }

    /**
     * Copies the tab identity out of the arguments and then resets one of two guide preference
     * flags to false, based on which tab this is; without arguments, every field keeps its
     * constructor default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            readArguments:
            {
                this.tabNavId = arguments.getInt("tab_nav_id");
                this.tabSubNavId = arguments.getInt("tab_sub_nav_id");
                // Missing names become empty strings and a missing classify becomes 1, matching
                // the constructor defaults, so the later logging and name comparisons never see
                // null.
                String name = arguments.getString("arg_nav_name", "");
                Intrinsics.checkExpressionValueIsNotNull(name, "arguments.getString(ARG_NAV_NAME, \"\")");
                this.tabNavName = name;
                name = arguments.getString("arg_sub_nav_name", "");
                Intrinsics.checkExpressionValueIsNotNull(name, "arguments.getString(ARG_SUB_NAV_NAME, \"\")");
                this.tabSubNavName = name;
                this.subNavClassify = arguments.getInt("arg_sub_nav_classify", 1);
                this.homeType = arguments.getInt("home_type");
                this.logCall("onCreate");
                // The main tab is recognised either by GuideHelper's main code or by the literal
                // tab name, and it resets the _1 flag.
                if (GuideHelper.instance.getMainCode() == this.tabNavId || Intrinsics.areEqual("推荐", this.tabNavName)) {
                    PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_1", false);
                } else {
                    // Any other tab resets the _2 flag only when its id equals GuideHelper's
                    // hall-one code or its name equals the second literal; any other tab leaves
                    // both flags untouched.
                    if (GuideHelper.instance.getHallOneCode() != this.tabNavId) {
                        if (Intrinsics.areEqual("点单", this.tabNavName)) {
                            PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_2", false);
                            break readArguments;
                        }

                        return;
                    }

                    PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_2", false);
                }
            }

        }

    }

    /**
     * Runs after super.onDestroyView: it clears the refresh listener's state, releases the content
     * adapter and drops every view reference, so the next findView counts as a first inflate and a
     * whole new list is built.
     */
    private final void releaseResources() {
        TabRefreshListener listener = this.refreshListener;
        if (listener != null) {
            listener.clear();
        }

        this.refreshListener = (TabRefreshListener) null;
        this.scrollListener = (RecyclerView.OnScrollListener) null;
        TabContentAdapter contentAdapter = this.adapter;
        if (contentAdapter != null) {
            contentAdapter.release();
        }

        this.adapter = (TabContentAdapter) null;
        this.footerView = (View) null;
        this.cachedContentView = (View) null;
        this.layoutManager = (VirtualLayoutManager) null;
    }

    /**
     * Reuses one TabRefreshListener for this fragment's lifetime and sets it on the current
     * refresh layout as its multi-purpose listener; onDestroyView later unhooks it.
     */
    @Override
    public void setListener() {
        if (this.refreshListener == null) {
            this.refreshListener = new TabRefreshListener(this);
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        refreshLayout.setOnMultiPurposeListener(this.refreshListener);
    }

    // Default-argument bridge for doRefreshData.
    public static void doRefreshData$default(TabSimpleFragment fragment, boolean refresh, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doRefreshData");
        } else {
            // Bit 0 of the mask means the caller left refresh out, so it falls back to false; for
            // example, mask 1 with refresh true still calls doRefreshData(false).
            if ((mask & 1) != 0) {
                refresh = false;
            }

            fragment.doRefreshData(refresh);
        }
    }

    /**
     * Asks the presenter to reload this tab with its current nav ids, classify and home type; it
     * does nothing when no presenter is attached.
     */
    public void doRefreshData(boolean refresh) {
        TabSimplePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.refreshData(this.tabNavId, this.tabSubNavId, this.subNavClassify, this.homeType, refresh);
        }

    }

    /**
     * Always refreshes with refresh set to false, through the default-argument bridge.
     */
    @Override
    public void refreshList() {
        doRefreshData$default(this, false, 1, (Object) null);
    }

    /**
     * On a reused fragment, the kept view is put back as mContentView and no binding happens; only
     * a first inflate binds ButterKnife to the root view, which must already exist, or the throw
     * below fires.
     */
    @Override
    public void findView() {
        View cachedView = this.cachedContentView;
        if (cachedView != null) {
            this.mContentView = cachedView;
            this.firstInflate = false;
        } else {
            this.cachedContentView = this.mContentView;
            this.firstInflate = true;
            View view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }

            // butterknife 系统的依赖注入框架
            Unbinder unbinder = ButterKnife.bind(this, view);
            Intrinsics.checkExpressionValueIsNotNull(unbinder, "ButterKnife.bind(this, view!!)");
        }

    }

    /**
     * While a kept content view exists, a second layout id is returned; findView then puts the
     * kept view back as mContentView.
     */
    public int getContentViewId() {
        return this.cachedContentView != null ? R.layout.fragment_hall_fake_tab : R.layout.fragment_hall_simple_tab;
    }

    /**
     * Builds the list once per first inflate; on later calls it only hands the existing adapter
     * back to the recycler view, and it also clears wasInvisible so that data that arrives next is
     * shown.
     */
    @Override
    public void setView() {
        this.logCall("setView");
        this.wasInvisible = false;
        // On reuse, no data request is made, so the list keeps whatever showMods or appendMods
        // last gave the adapter.
        if (!this.firstInflate) {
            TabContentAdapter contentAdapter = this.adapter;
            if (contentAdapter != null) {
                RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                recyclerView.setAdapter((RecyclerView.Adapter) contentAdapter);
            }
        } else {
            // The header and footer come from the abstract factory methods, so each subclass
            // controls the refresh visuals; pull-to-refresh is enabled and the drag rate is set to
            // 1.0.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
            RefreshHeader header = this.createRefreshHeader(this.getContext());
            refreshLayout.setRefreshHeader(header);
            refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
            RefreshFooter footer = this.createRefreshFooter(this.getContext());
            refreshLayout.setRefreshFooter(footer);
            SmartRefreshLayout loadMoreLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(loadMoreLayout, "refresh_layout");
            loadMoreLayout.setEnableRefresh(true);
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).setDragRate(1.0F);
            boolean layoutFlag = VirtualLayoutManager.sDebuggable;
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            // This manager must be set before createAdapter runs, because createDelegateAdapter
            // builds the delegate adapter on the same instance.
            this.layoutManager = new VirtualLayoutManager(context);
            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) this.layoutManager;
            recyclerView.setLayoutManager(manager);
            RecyclerView adapterView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(adapterView, "recycler_view");
            adapterView.setAdapter(this.createAdapter());
            // The scroll listener is added only while the field is non-null; onDestroyView removes
            // it and sets the field to null.
            if (this.scrollListener != null) {
                RecyclerView listView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
                RecyclerView.OnScrollListener listener = this.scrollListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }

                listView.addOnScrollListener(listener);
            }

            // The first module request is sent only after the adapter exists, so that showMods has
            // an adapter to fill.
            TabSimplePresenter presenter = this.mPresenter;
            if (presenter != null) {
                int navId = this.tabNavId;
                int subNavId = this.tabSubNavId;
                String navName = this.tabNavName;
                String subNavName = this.tabSubNavName;
                int classify = this.subNavClassify;
                presenter.requestModeData(navId, subNavId, navName, subNavName, classify, true);
            }
        }

    }

    /**
     * Inflates the no-more-data footer with the recycler view as its parent for layout params but
     * without attaching it, and wraps the delegate adapter in a TabContentAdapter; when no
     * delegate can be built, both the field and the result are null.
     */
    protected final RecyclerView.Adapter<?> createAdapter() {
        this.footerView = LayoutInflater.from(this.getContext()).inflate(R.layout.recyclerview_no_more_data_foot, (RecyclerView) this._$_findCachedViewById(R.id.recycler_view), false);
        DelegateAdapter delegateAdapter = this.createDelegateAdapter();
        TabContentAdapter contentAdapter;
        if (delegateAdapter != null) {
            contentAdapter = new TabContentAdapter(delegateAdapter);
        } else {
            contentAdapter = null;
        }

        this.adapter = contentAdapter;
        return (RecyclerView.Adapter) this.adapter;
    }

    /**
     * Returns null when the fragment has no context; otherwise it builds a card adapter on the
     * shared layout manager, and its kind depends on homeType.
     */
    public DelegateAdapter createDelegateAdapter() {
        Context context = this.getContext();
        DelegateAdapter delegateAdapter;
        if (context != null) {
            if (this.layoutManager == null) {
                boolean layoutFlag = VirtualLayoutManager.sDebuggable;
                Context layoutContext = this.getContext();
                if (layoutContext == null) {
                    Intrinsics.throwNpe();
                }

                this.layoutManager = new VirtualLayoutManager(layoutContext);
            }

            Object companion = HallPageAdapter2.creator;
            VirtualLayoutManager manager = this.layoutManager;
            if (manager == null) {
                Intrinsics.throwNpe();
            }

            if (this.homeType == COMMUNITY_HOME_TYPE) {
                // The community hall's cards are made by the community's card factories.
                BaseMultiAdapter cardAdapter = new BaseMultiAdapter(this, true, manager);
                // Each entry in the community's sparse array maps a style key to a card factory
                // class, and each pair is registered in index order; an empty array registers
                // nothing.
                SparseArray<Class<?>> styles = ServiceLocator.getService(ICommunitySvr.class).getCommunityStyle().getOtherStyles();
                for (int i = 0; i < styles.size(); i++) {
                    cardAdapter.registerFactory(styles.keyAt(i), (Class<? extends BaseHallCardFactory>) styles.valueAt(i));
                }
                return cardAdapter;
            }
            // Every home type other than the community one uses HallPageAdapter2.
            delegateAdapter = new HallPageAdapter2(context, true, manager);
        } else {
            delegateAdapter = null;
        }

        return delegateAdapter;
    }

    /**
     * Subclasses override this to provide their own presenter.
     */
    protected  TabSimplePresenter newPresenter() {
        return new TabSimplePresenter();
    }

    /**
     * Handles a full list from the presenter: it copies the list into dataList, ends any refresh
     * or load-more in progress, and then, unless the tab went hidden, toggles the empty view and
     * load-more, removes blank mods and passes the list to the adapter.
     */
    @Override
    public void showMods(List<HallModBean> modDataList) {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        // dataList is refilled before blank mods are removed below, so it can hold more entries
        // than the adapter receives.
        List<HallModBean> currentList = this.dataList;
        if (currentList != null) {
            currentList.clear();
        }

        currentList = this.dataList;
        if (currentList != null) {
            currentList.addAll((Collection) modDataList);
        }

        SmartRefreshLayout smartRefresh_layout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(smartRefresh_layout, "refresh_layout");
        // The refresh or load-more animation is ended at once, even when the data is then skipped
        // because the tab is hidden.
        if (smartRefresh_layout.isRefreshing()) {
            ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishRefresh(0);
        } else {
            smartRefresh_layout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(smartRefresh_layout, "refresh_layout");
            if (smartRefresh_layout.isLoading()) {
                ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMore(0);
            }
        }

        // Data that arrives after the tab went hidden and while it is still hidden is only logged,
        // not rendered.
        if (!this.isSupportVisible() && this.wasInvisible) {
            Object[] logArgs = new Object[]{this.toString(), this.isVisible(), this.isSupportVisible()};
            LogUtil.warn((Object) this, "showTabContent: HashCode=%s, isVisible=%b, isSupportVisible=%b", logArgs);
        } else {
            // An empty list, or one in which every mod has no items, shows the empty view and
            // disables load-more; for example, two mods with zero items each count as empty.
            if (modDataList.size() != 0 && !this.isAllModsEmpty(modDataList)) {
                LinearLayout ll_empty = (LinearLayout) this._$_findCachedViewById(R.id.ll_empty);
                if (ll_empty != null) {
                    ll_empty.setVisibility(View.GONE);
                }

                smartRefresh_layout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefresh_layout, "refresh_layout");
                smartRefresh_layout.setEnableLoadMore(true);
            } else {
                smartRefresh_layout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefresh_layout, "refresh_layout");
                smartRefresh_layout.setEnableLoadMore(false);
                LinearLayout emptyView = (LinearLayout) this._$_findCachedViewById(R.id.ll_empty);
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // Removes any no-more-data footer from an earlier page before the new data is shown.
            TabContentAdapter contentAdapter = this.adapter;
            if (contentAdapter != null) {
                contentAdapter.setFooterView((View) null);
            }

            // A mod is dropped only when it has no items and its title is the empty string; the
            // removal acts on the caller's list, so that list must be mutable.
            Iterator<HallModBean> iterator = modDataList.iterator();
            while(iterator.hasNext()) {
                HallModBean mod = iterator.next();
                if (mod.getItemList().size() == 0 && Intrinsics.areEqual(mod.getTitle(), "")) {
                    iterator.remove();
                }
            }

            LogUtil.info("HallFun_TabSimplePresenter", "showTabContent size:" + modDataList.size() + " modDataList : " + modDataList + " + adapter:" + this.adapter);
            // Passes the filtered list to the adapter and then checks whether a guide should be
            // shown over it.
            contentAdapter = this.adapter;
            if (contentAdapter != null) {
                contentAdapter.setData(modDataList);
            }

            this.showGuideIfNeeded();
        }

    }

    /**
     * Returns false as soon as any mod has at least one item; an empty list returns true. For
     * example, item counts 0, 0 and 3 give false at the third mod.
     */
    public final boolean isAllModsEmpty(List<HallModBean> modDataList) {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        Iterator<HallModBean> iterator = modDataList.iterator();

        HallModBean mod;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            mod = iterator.next();
        } while(((Collection) mod.getItemList()).isEmpty());

        return false;
    }

    /**
     * Ends the load-more animation at once and appends the next page to the adapter; dataList is
     * not updated here.
     */
    @Override
    public void appendMods(List<HallModBean> modDataList) {
        Intrinsics.checkParameterIsNotNull(modDataList, "modDataList");
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMore(0);
        TabContentAdapter contentAdapter = this.adapter;
        if (contentAdapter != null) {
            contentAdapter.appendData(modDataList);
        }

    }

    @Override
    public void showErrorMessage(String err) {
        Intrinsics.checkParameterIsNotNull(err, "err");
        // A null err fails the parameter check above; an empty message falls back to the hall
        // request-failure string resource.
        if (!TextUtils.isEmpty((CharSequence)err)) {
            ToastUtil.show(err);
        } else {
            ToastUtil.show(com.vellara.skin.R.string.hall_request_fail);
        }

    }

    /**
     * Marks load-more as finished with no more data, disables further loading and shows the footer
     * inflated in createAdapter.
     */
    @Override
    public void showNoMoreData() {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout)).finishLoadMoreWithNoMoreData();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
        refreshLayout.setEnableLoadMore(false);
        TabContentAdapter contentAdapter = this.adapter;
        if (contentAdapter != null) {
            contentAdapter.setFooterView(this.footerView);
        }

    }

    /**
     * Takes the classify value given by the presenter and refreshes with it, but only while the
     * tab is visible; a hidden tab keeps its old classify.
     */
    @Override
    public void showErrorCode(int classify) {
        if (this.isSupportVisible()) {
            this.subNavClassify = classify;
            doRefreshData$default(this, false, 1, (Object) null);
        }

    }

    /**
     * Every refresh and load-more listener and the scroll listener are detached while the views
     * can still be found; the view cache is cleared last, so later lookups search the new view.
     */
    @Override
    public void onDestroyView() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(null);
        }

        refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(null);
        }

        refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }

        refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(null);
        }

        refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(null);
        }

        RecyclerView recyclerView;
        // Removes the same listener instance that setView added, and then drops the field.
        if (this.scrollListener != null) {
            recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            if (recyclerView != null) {
                RecyclerView.OnScrollListener listener = this.scrollListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }

                recyclerView.removeOnScrollListener(listener);
            }

            this.scrollListener = (RecyclerView.OnScrollListener) null;
        }

        // Resources are released only after the superclass has torn down the view.
        super.onDestroyView();
        this.releaseResources();
        InputMethodUtils.fixInputMethodLeak(this.getContext());
        // Cleared so that no lookup returns a view from the destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }

    /**
     * The view counts as shown only when the fragment is visible to the user.
     */
    @Override
    public boolean isShown() {
        return this.isSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visibility hint is skipped.
        if (!this.skipFirstVisibleHint) {
            // A later hint that makes the tab visible posts a delayed refresh when
            // isLoadRequired(true) allows it, which is always the case by default.
            if (isVisibleToUser && this.isLoadRequired(true)) {
                TabSimplePresenter presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.postDelayRefresh(this.tabNavId, this.tabSubNavId, this.subNavClassify);
                }
            }
        } else {
            this.skipFirstVisibleHint = false;
        }

    }

    /**
     * Marks the tab as hidden for showMods and cancels any delayed refresh posted by
     * setUserVisibleHint.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        this.wasInvisible = true;
        TabSimplePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.removeDelayRefresh();
        }

    }

    /**
     * Logs the call name with the home type, nav and sub-nav id:name pairs and classify; for
     * example, "Call::onCreate 0 12:name 3:sub 1".
     */
    private final void logCall(String content) {
        LogUtil.info(this.logTag, "Call::" + content + ' ' + this.homeType + ' ' + this.tabNavId + ':' + this.tabNavName
                + ' ' + this.tabSubNavId + ':' + this.tabSubNavName + ' ' + this.subNavClassify);
    }

    /**
     * Picks a guide by tab: the main tab uses the _1 keys and mod type 10, and the hall-one tab
     * uses the _2 keys and mod type 45; any other tab gets no guide. The guide itself waits for
     * the next layout pass, so that card views exist.
     */
    private final void showGuideIfNeeded() {
        String keyName;
        // Mirrors the tab test in onCreate: the main code or the first literal name selects the _1
        // branch.
        if (GuideHelper.instance.getMainCode() != this.tabNavId && !Intrinsics.areEqual("推荐", this.tabNavName)) {
            if (GuideHelper.instance.getHallOneCode() == this.tabNavId || Intrinsics.areEqual("点单", this.tabNavName)) {
                PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_2", false);
                keyName = "GUILD_TYPE_HALL_2";
                // Returns early when the GUILD_TYPE_HALL_2 preference is already true.
                if (PreferenceHelper.getInstance(BaseApp.getContext()).getBoolean(keyName, false)) {
                    return;
                }

                // A global layout listener is used because the adapter's card views are not laid
                // out yet when setData returns.
                RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                ViewTreeObserver observer = recyclerView.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // A guide is first requested for the key with a null anchor view,
                            // before the mods are searched.
                            GuideViewManage.INSTANCE.showGuide((Fragment) TabSimpleFragment.this, "GUILD_TYPE_HALL_2", null);
                            if (TabSimpleFragment.this.getActivity() != null) {
                                FragmentActivity activity = TabSimpleFragment.this.getActivity();
                                // Checks that the activity is alive and the recycler view can
                                // still be found; when either fails, nothing more is done on this
                                // pass and the listener stays registered.
                                if (activity != null && !activity.isDestroyed() && (RecyclerView) TabSimpleFragment.this._$_findCachedViewById(R.id.recycler_view) != null) {
                                    List mods = TabSimpleFragment.getDataList(TabSimpleFragment.this);
                                    if (mods != null) {
                                        int index = 0;
                                        for (Object item : (Iterable) mods) {
                                            int nextIndex = index + 1;
                                            // The index can only go negative by wrapping past
                                            // Integer.MAX_VALUE, and that case throws.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }
                                            HallModBean mod = (HallModBean) item;
                                            // Only the first seven mods, indexes 0 to 6, are
                                            // checked; the first mod of type 45 anchors the guide
                                            // at the adapter's view for that index, and later
                                            // matches are skipped once a guide view exists for the
                                            // key.
                                            if (index < 7 && 45 == mod.getModType() && GuideViewManage.INSTANCE.getGuideView("GUILD_TYPE_HALL_2") == null) {
                                                GuideViewManage guideManage = GuideViewManage.INSTANCE;
                                                Fragment fragment = (Fragment) TabSimpleFragment.this;
                                                TabContentAdapter contentAdapter = TabSimpleFragment.this.getAdapter();
                                                guideManage.showGuide(fragment, "GUILD_TYPE_HALL_2",
                                                        contentAdapter != null ? contentAdapter.getProvidedView(index) : null);
                                            }

                                            index = nextIndex;
                                        }
                                    }

                                    // Stores the shown flag under the main _2 key, posts
                                    // GuideShownEvent, and then removes this listener so it runs
                                    // on only one completed pass.
                                    PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_2", true);
                                    EventBus.post(new GuideShownEvent());
                                    RecyclerView listView = (RecyclerView) TabSimpleFragment.this._$_findCachedViewById(R.id.recycler_view);
                                    if (listView != null) {
                                        ViewTreeObserver listObserver = listView.getViewTreeObserver();
                                        if (listObserver != null) {
                                            // Here this is the anonymous listener, so the same
                                            // instance that was added is removed.
                                            listObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                                        }
                                    }

                                }
                            }
                        }
                    }));
                }
            }
        } else {
            // Main-tab branch: it resets the main _1 flag and returns early when the
            // GUILD_TYPE_HALL_1 preference is already true.
            PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_1", false);
            keyName = "GUILD_TYPE_HALL_1";
            if (PreferenceHelper.getInstance(BaseApp.getContext()).getBoolean(keyName, false)) {
                return;
            }

            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            ViewTreeObserver observer = recyclerView.getViewTreeObserver();
            if (observer != null) {
                // Same flow as the _2 listener, with the _1 key and mod type 10.
                observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        GuideViewManage.INSTANCE.showGuide((Fragment) TabSimpleFragment.this, "GUILD_TYPE_HALL_1", null);
                        if (TabSimpleFragment.this.getActivity() != null) {
                            FragmentActivity activity = TabSimpleFragment.this.getActivity();
                            if (activity != null && !activity.isDestroyed() && (RecyclerView) TabSimpleFragment.this._$_findCachedViewById(R.id.recycler_view) != null) {
                                List mods = TabSimpleFragment.getDataList(TabSimpleFragment.this);
                                if (mods != null) {
                                    int index = 0;
                                    for (Object item : (Iterable) mods) {
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }

                                        HallModBean mod = (HallModBean) item;
                                        // Of indexes 0 to 6, the first mod of type 10 supplies the
                                        // anchor view while no _1 guide view exists yet.
                                        if (index < 7 && 10 == mod.getModType() && GuideViewManage.INSTANCE.getGuideView("GUILD_TYPE_HALL_1") == null) {
                                            GuideViewManage guideManage = GuideViewManage.INSTANCE;
                                            Fragment fragment = (Fragment) TabSimpleFragment.this;
                                            TabContentAdapter contentAdapter = TabSimpleFragment.this.getAdapter();
                                            guideManage.showGuide(fragment, "GUILD_TYPE_HALL_1",
                                                    contentAdapter != null ? contentAdapter.getProvidedView(index) : null);
                                        }

                                        index = nextIndex;
                                    }
                                }

                                // Records the _1 guide as shown and notifies listeners before the
                                // listener removes itself.
                                PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_HALL_MAINGUILD_TYPE_HALL_1", true);
                                EventBus.post(new GuideShownEvent());
                                RecyclerView listView = (RecyclerView) TabSimpleFragment.this._$_findCachedViewById(R.id.recycler_view);
                                if (listView != null) {
                                    ViewTreeObserver listObserver = listView.getViewTreeObserver();
                                    if (listObserver != null) {
                                        listObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                                    }
                                }
                            }
                        }
                    }
                }));
            }
        }

    }

    /**
     * Static accessor used by the anonymous guide listeners to read dataList.
     */
    public static final List getDataList(TabSimpleFragment fragment) {
        return fragment.dataList;
    }

    /**
     * Asks the presenter for the next page; the result arrives through appendMods or
     * showNoMoreData.
     */
    public final void loadMoreData() {
        TabSimplePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.requestMoreModeData();
        }

    }

    /**
     * Subclasses supply the footer and header that setView installs on a first inflate.
     */
    public abstract RefreshFooter createRefreshFooter(Context context);

    public abstract RefreshHeader createRefreshHeader(Context context);

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {
    }

    /**
     * Hooks with default answers: a load is always required, no in-memory caching, back presses
     * are not consumed and the container id is 0.
     */
    public boolean isLoadRequired(boolean isSwitchTab) {
        return true;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sets defaults that match those used in onCreate: empty names, classify 1 and an empty
     * mutable dataList, which showMods clears and refills.
     */
    public TabSimpleFragment() {
        this.dataList = (List)(new ArrayList());
        this.createTime = System.currentTimeMillis();
        this.tabNavName = "";
        this.tabSubNavName = "";
        this.subNavClassify = 1;
        this.logTag = "TabSimpleFragment";
        this.spacing = DensityUtil.dip2px((Context)BaseApp.getContext(), 5.0F);
        this.skipFirstVisibleHint = true;
        // The scroll listener is built once here; setView attaches it only while the field is
        // still set.
        this.scrollListener = (RecyclerView.OnScrollListener)(new ScrollListener());
    }

    /**
     * Empties the id-to-view cache without dropping the map itself.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks a view up once per id and serves it from the cache afterwards; the lookup is repeated
     * while the result is null.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = ((Fragment)this).getView();
            // Without a root view, it returns null and caches nothing, so callers such as
            // onDestroyView guard against null.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            // A null result is stored too, but the null check above triggers a new search on the
            // next call.
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Holds no state; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    // Posts a scroll-state event when the list starts dragging or comes to rest.
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        ScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // State 1 is dragging and 0 is idle, so a scroll posts true when dragging starts and
            // false when it stops; the settling state posts nothing.
            if (newState == 1) {
                EventBus.post(new ScrollStateEvent(true));
            } else if (newState == 0) {
                EventBus.post(new ScrollStateEvent(false));
            }
        }
    }

}
