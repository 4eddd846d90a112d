/*
 * Shows paged intimate-relationship history in a pull-to-refresh list. Pages are requested through
 * the intimate service, which returns nothing here; the presenter's event handler later calls
 * showRecords with the page. An update event makes the presenter call reloadRecords, which starts
 * over from page 1. The records list is both the adapter's data and the deduplicated union of all
 * loaded pages. An empty page marks loading complete, adds an end footer, and shows the empty tip
 * if nothing was loaded at all.
 */
package com.vellara.app.user.ui.mewo.intimate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.model.UserModels;
import com.vellara.app.user.ui.mewo.bestFriendHistory.BestFriendHistoryAdapter;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.refresh.RefreshLayout;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.List;

public class IntimateHistoryFragment extends MvpFragment<IntimateHistoryView, IntimateHistoryPresenter>
        implements IntimateHistoryView {
    private ContextBindingAdapter adapter;
    /**
     * Shared with the adapter as its backing list, appended to by showRecords and cleared by
     * reloadRecords.
     */
    private List<FriendRelationProtos.IntimateRecord> records = new ArrayList();
    /**
     * One-based page counter, advanced on each load-more and reset to 1 by reloadRecords.
     */
    private int pageIndex = 1;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private View footerView;
    private TextView tipView;

    @Override
    protected IntimateHistoryPresenter createPresenter() {
        return newPresenter();
    }

    protected IntimateHistoryPresenter newPresenter() {
        return new IntimateHistoryPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_history_friend_layout;
    }

    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_view);
        tipView = (TextView) findViewById(R.id.his_tip);
        listView = (ListView) findViewById(R.id.history_list);
        // One footer instance is inflated here and reused; it is added when an empty page arrives
        // and removed on refresh or reload.
        footerView = View.inflate(getContext(), com.vellara.app.R.layout.list_foot, null);
        footerView.findViewById(com.vellara.app.R.id.footer_line).setVisibility(View.GONE);

        this.adapter = new BestFriendHistoryAdapter(getContext(), R.layout.history_list_item, this.records);
        this.listView.setAdapter(this.adapter);
        this.listView.setHeaderDividersEnabled(false);
        this.listView.setFooterDividersEnabled(true);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Bounds check on the tapped position; a tap on the end footer gives position
                // records.size(), which is skipped.
                if (i >= 0 && i < records.size()) {
                    FriendRelationProtos.IntimateRecord record = records.get(i);
                    if (record != null) {
                        // Opens a session with the tapped record's user by posting its user ID on
                        // the event bus.
                        EventBus.post(new UserModels.SessionParams(record.userId, false, false));
                    }
                }
            }
        });
    }

    @Override
    public void setView() {
        refreshLayout.setCustomHeaderView(new RefreshHeaderView(getContext()));
        refreshLayout.setMoveHeadWhenDisablePullRefresh(false);
        refreshLayout.setCustomFooterView(new RefreshFooterView(getContext()));
        refreshLayout.setMoveForHorizontal(true);
        // Manual pull-up loading is off while auto load-more is on, so further pages arrive
        // through onLoadMore.
        refreshLayout.setPullLoadEnable(false);
        refreshLayout.setAutoLoadMore(true);//开启自动加载功能

        // The first page is requested as soon as the view is set up.
        loadRecords(this.pageIndex);
    }

    @Override
    public void setListener() {
        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(boolean z) {
                // Pull-down refresh does not fetch again; it only drops the footer, marks loading
                // complete and stops the refresh animation.
                onLoadFinished();
            }

            @Override
            public void onLoadMore(boolean z) {
                // The page is advanced before the request, so the first load-more after page 1
                // asks for page 2.
                pageIndex++;
                loadRecords(pageIndex);
            }
        });
    }

    private void onLoadFinished() {
        this.listView.removeFooterView(this.footerView);
        refreshLayout.setLoadComplete(true);
        stopRefreshing();
    }

    private void loadRecords(int page) {
        // The page arrives later through the presenter's event handler, not as a return value.
        ServiceLocator.getService(IIntimateService.class).getIntimateRecord(page);
    }

    private void stopRefreshing() {
        refreshLayout.stopRefresh();
    }

    @Override
    public void reloadRecords() {
        // Resets paging and clears the shared list before fetching, and re-enables load-more,
        // which an earlier empty page had marked complete.
        this.pageIndex = 1;
        records.clear();
        this.listView.removeFooterView(this.footerView);
        refreshLayout.setLoadComplete(false);
        loadRecords(this.pageIndex);
    }

    @Override
    public void showRecords(List<FriendRelationProtos.IntimateRecord> list) {
        // An empty page is taken as the end of the data.
        if (list.size() == 0) {
            updateEmptyView();
            showEndFooter();
        } else {
            tipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            // Ends the load-more indicator before the new rows are added.
            refreshLayout.stopLoadMore(false);
            for (int i = 0; i < list.size(); ++i) {
                // Skips records already present, using the record type's equals, so a page
                // delivered twice adds no duplicate rows.
                if (!records.contains(list.get(i))) {
                    records.add(list.get(i));
                }
            }
            // The adapter is refreshed from the same shared list it already holds.
            this.adapter.replaceAll(this.records);
        }
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    private void updateEmptyView() {
        // The tip replaces the list only when no records are loaded at all, so an empty later page
        // keeps the rows already shown.
        if (this.records == null || records.size() <= 0) {
            tipView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEndFooter() {
        refreshLayout.setLoadComplete(true);
        listView.addFooterView(footerView);
    }
}
