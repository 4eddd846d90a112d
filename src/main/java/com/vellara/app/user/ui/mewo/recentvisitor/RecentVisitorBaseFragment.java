/*
 * Abstract base fragment for visitor-list screens, built on an MVP fragment whose presenter comes
 * from newPresenter. Subclasses supply the layout id and pass in the refresh layout, list, text
 * views and adapter through the protected setters, while findView looks up the empty-state,
 * background, tips and refresh-button views itself. setView then wires pull-to-refresh and
 * load-more to the abstract refreshData and loadMoreData and starts loadInitialData, so the
 * setters must be called before setView runs. The presenter's show callbacks are empty here for
 * subclasses to override, and shared helpers post operation toasts, end the refresh state on
 * failure and send report entries.
 */
package com.vellara.app.user.ui.mewo.recentvisitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.adapter.VisitorListAdapter;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.NetworkUtils;

import proto.message.ConfigProto;
import proto.model.HallModels;

import java.util.HashMap;
import java.util.List;

public abstract class RecentVisitorBaseFragment extends MvpFragment<RecentVisitorView, RecentVisitorPresenter>
		implements RecentVisitorView, VisitorListAdapter.VisitorActionListener {

	/**
	 * Created lazily by _$_findCachedViewById as a map from view id to the view found for it, and
	 * emptied in onDestroyView.
	 */
	private HashMap viewCache;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView actionView;

	/**
	 * Only stored and read through the protected accessors here, so subclasses decide which user
	 * it identifies.
	 */
	private long ownerUserId;

	private TextView footerView;

	private VisitorListAdapter visitorAdapter;


	private RelativeLayout emptyLayout;

	private RelativeLayout backgroundLayout;

	private TextView tipsView;

	private GradientButton refreshButton;

	@Override
	public RecentVisitorPresenter createPresenter() {
		// Delegates to newPresenter so a subclass can return its own presenter without overriding
		// this framework hook.
		return newPresenter();
	}

	protected RecentVisitorPresenter newPresenter() {
		return new RecentVisitorPresenter();
	}

	protected abstract int getLayoutResId();

	protected final SmartRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	protected final void setRefreshLayout(SmartRefreshLayout strlRecentVisitor) {
		this.refreshLayout = strlRecentVisitor;
	}

	protected final void setRecyclerView(RecyclerView rvRecentVisitor) {
		this.recyclerView = rvRecentVisitor;
	}

	protected final void setTitleView(TextView tvTitle) {
		this.titleView = tvTitle;
	}

	protected final TextView getTitleView() {
		return titleView;
	}

	protected final void setSubtitleView(TextView tvSubtitle) {
		this.subtitleView = tvSubtitle;
	}

	protected final TextView getSubtitleView() {
		return subtitleView;
	}

	protected final void setActionView(TextView tvAction) {
		this.actionView = tvAction;
	}

	protected final TextView getActionView() {
		return actionView;
	}

	protected final void setFooterView(TextView tvFooter) {
		this.footerView = tvFooter;
	}

	protected final TextView getFooterView() {
		return footerView;
	}

	protected final void setOwnerUserId(long ownerUserId) {
		this.ownerUserId = ownerUserId;
	}

	protected final long getOwnerUserId() {
		return ownerUserId;
	}

	protected final RelativeLayout getEmptyLayout() {
		return emptyLayout;
	}

	protected final RelativeLayout getBackgroundLayout() {
		return backgroundLayout;
	}

	protected final TextView getTipsView() {
		return tipsView;
	}

	protected final GradientButton getRefreshButton() {
		return refreshButton;
	}

	protected final void setVisitorAdapter(VisitorListAdapter visitorAdapter) {
		this.visitorAdapter = visitorAdapter;
	}

	protected final VisitorListAdapter getVisitorAdapter() {
		return visitorAdapter;
	}

	/**
	 * Empty by default so each subclass overrides only the callbacks its screen uses, since the
	 * presenter forwards every matching event here.
	 */
	@Override
	public void showVisitorStat(ConfigProto.VisitorStatRes key) {

	}

	@Override
	public void showMyVisitorList(List<HallModels.VisitorInfo> mVisitorList) {

	}

	@Override
	public void showVisitorList(List<HallModels.VisitorInfo> mVisitorList, long progress) {

	}

	public void initBefore() {

	}

	/**
	 * Framework hook for the content layout, answered by the subclass through getLayoutResId.
	 */
	public int getContentViewId() {
		return getLayoutResId();
	}

	@Override
	public void findView() {
		// These four views are looked up in the fragment's own layout, so every subclass layout is
		// expected to hold these ids, and a missing id leaves its field null.
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
		backgroundLayout = (RelativeLayout) findViewById(R.id.rl_bg);
		tipsView = (TextView) findViewById(R.id.tv_tips);
		refreshButton = (GradientButton) findViewById(R.id.btn_refresh);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void setView() {
		// Each step is guarded because the refresh layout and list exist only once a subclass has
		// set them; if neither is set, only loadInitialData runs.
		if(refreshLayout != null) refreshLayout.setEnableLoadMore(true);

		if(refreshLayout != null) refreshLayout.setRefreshHeader(new RefreshHeaderView(getContext()).setDarkTheme(true));

		if(refreshLayout != null) refreshLayout.setRefreshFooter(new RefreshFooterView(getContext()).setDarkStyle(true));

		if(recyclerView != null) recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter is read once here, so one set by setVisitorAdapter after this point never
		// reaches the list.
		if(recyclerView != null) recyclerView.setAdapter(visitorAdapter);

		if (refreshLayout != null) {
			// Pull-down and load-more gestures are routed to the subclass hooks, which must end
			// the gesture themselves, for example through onLoadFailed.
			refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					refreshData();
				}
			});
		}

		if (refreshLayout != null) {
			refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout refreshLayout) {
					loadMoreData();
				}
			});
		}

		// Runs last so the first load starts only after the listeners and adapter are in place.
		loadInitialData();
	}

	/**
	 * 加载初始数据
	 */
	protected abstract void loadInitialData();

	/**
	 * 刷新数据
	 */
	protected abstract void refreshData();

	/**
	 * 加载更多数据
	 */
	protected abstract void loadMoreData();

	/**
	 * Maps an operation type and result code to a localized message and posts it as a toast event:
	 * result 0 picks the success string and any other value the failure string. For example, type
	 * 1 with result 0 posts user_zone_hide_success, and type 5 with result -1 posts
	 * user_zone_remove_failed.
	 */
	protected final void showOperationToast(int result, int type) {
		String msg =null;
		switch (type) {
			case 3:
				if (result == 0) {
					msg = getContext()!=null? getContext().getString(com.vellara.skin.R.string.user_zone_invisible_success):null;
				} else {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_invisible_failed):null;
				}
				break;
			case 2:
				if (result == 0) {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_cancel_hide_success):null;
				} else {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_cancel_hide_failed):null;
				}
				break;
			case 4:
				if (result == 0) {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_cancel_invisible_success):null;
				} else {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_cancel_invisible_failed):null;
				}
				break;
			case 1:
				if (result == 0) {
					msg =getContext()!=null? getContext().getString(com.vellara.skin.R.string.user_zone_hide_success):null;
				} else {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_hide_failed):null;
				}
				break;
			case 5:
				if (result == 0) {
					msg = getContext()!=null? getContext().getString(com.vellara.skin.R.string.user_zone_remove_success):null;
				} else {
					msg = getContext()!=null?getContext().getString(com.vellara.skin.R.string.user_zone_remove_failed):null;
				}
				break;
			default:
				msg = "";
				break;
		}
		// The message is null only when no context was available, as when the fragment is
		// detached, and then nothing is posted.
		if (msg == null) {
			return;
		}
		EventBus.post(new EventToast.ToastMsg(msg));
	}

	public final boolean isNetworkAvailable() {
		return NetworkUtils.isNetworkAvailable(getContext());
	}

	/**
	 * Ends both the refresh and the load-more state, whichever one was active, and then shows the
	 * network tip.
	 */
	public final void onLoadFailed() {
		if (refreshLayout != null) {
			refreshLayout.finishRefresh();
		}
		if (refreshLayout != null) {
			refreshLayout.finishLoadMore();
		}
		ToastUtil.show(getContext() != null ? getContext().getString(com.vellara.skin.R.string.network_tips) : null);
	}

	/**
	 * Sends one report entry with the numeric argument under k1, the page under k2 and the action
	 * under k3, while reportPageView sends a different entry name that carries only the page.
	 */
	public final void reportVisitorAction(int k1, String page, String action) {
		IReportService iReportService = ServiceLocator.getService(IReportService.class);
		iReportService.reportEntry(new ReportEntry("homepage0102")
				.put("k1", k1)
				.put("k2", page)
				.put("k3", action));
	}

	public final void reportPageView(String page) {
		IReportService iReportService = ServiceLocator.getService(IReportService.class);
		iReportService.reportEntry(new ReportEntry("homepage0101")
				.put("k2", page));
	}

	public boolean needCacheInMemory() {
		return false;
	}

	public boolean onBackPressed() {
		return false;
	}

	public int getContainerViewId() {
		return 0;
	}

	/**
	 * Clears the view cache so views from the destroyed layout are not returned after the view is
	 * recreated.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}

	public void _$_clearFindViewByIdCache() {
		HashMap cache = this.viewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	/**
	 * Returns the view for an id, searching the current root view on first use and caching the
	 * result. It returns null without caching while the fragment has no view, and a search that
	 * finds nothing stores null, so the next call searches again.
	 */
	public View _$_findCachedViewById(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if(view == null) {
			View root = this.getView();
			if(root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}
}
