/*
 * Shows the groups listed for type 2 in a three-column grid with pull-to-refresh and automatic
 * load-more. Gestures on the SmartRefreshLayout call the presenter's refreshData and loadMoreData.
 * The presenter then calls back into showData, showLoadMoreData or showDataFail, which end the
 * pending gesture and push rows into the adapter. The refresh layout is looked up by id on each
 * use rather than kept in a field.
 */
package com.garradex.miya.community.ui.group.mygroups;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.R;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.List;

/**
 * Registered under this path so it can be opened through ARouter by route.
 */
@Route(path = "/community/group/MyCollectGroupsActivity")
public final class MyCollectGroupsActivity extends CommonBaseActivity<IBaseGroupsView, BaseGroupsPresener<IBaseGroupsView>>  implements IBaseGroupsView {


    private final MyCollectGroupsAdapter mAdapter = new MyCollectGroupsAdapter();

    /**
     * Empty because views are looked up where they are used.
     */
    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyCollectGroupsActivity.this.finish();
            }
        });
        ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).setOnMultiPurposeListener((OnMultiPurposeListener) new SimpleMultiPurposeListener() {
            // Load-more continues from the next index stored in the presenter.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((BaseGroupsPresener) MyCollectGroupsActivity.this.getPresenter()).loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                ((BaseGroupsPresener) MyCollectGroupsActivity.this.getPresenter()).refreshData();
            }
        });
    }

    @Override
    protected BaseGroupsPresener<IBaseGroupsView> createPresenter() {
        // Type 2 is sent with each group list request and also selects the second report key in
        // the presenter.
        return new BaseGroupsPresener<IBaseGroupsView>(2);
    }

    @Override
    protected int getContentViewId() {
        return com.garradex.miya.community.R.layout.my_collect_group_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        View findViewById = findViewById(R.id.txtTitle);
        ((TextView) findViewById).setText((CharSequence) getString(com.vellara.skin.R.string.group_my_collect));
        final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
        final Context context = this;
        smartRefreshLayout.setRefreshHeader((RefreshHeader) new RefreshHeaderView(context));
        // The footer starts in the no-more-data state; showData clears it when the first page
        // reports more pages.
        smartRefreshLayout.setRefreshFooter((RefreshFooter) new RefreshFooterView(context).setNoMoreData(true));
        // Auto load-more starts loading when the list is scrolled to its end, without a pull.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setDragRate(0.3f);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.garradex.miya.community.R.id.rv_my_groups);
        // Three columns per row; both spacings passed to SpaceItemDecoration are 3dp converted to
        // pixels for this screen.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) new SpaceItemDecoration(DensityUtil.dp(context, 3.0f), DensityUtil.dp(context, 3.0f), true));
        recyclerView.setAdapter((RecyclerView.Adapter) this.mAdapter);
    }

    @Override
    public void showDataFail(String message, boolean isRefresh) {
        // isRefresh says whether the failed request was a refresh, so the two kinds of request are
        // finished through different calls.
        if (isRefresh) {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMore();
        }
        // The presenter passes the response's error message straight through to this toast.
        ToastUtils.show3(message);
    }

    @Override
    public void showData(List<CommunityMsgProto.PlayerGroup> list, boolean hasMore) {
        ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishRefresh();
        // Example: a non-empty list with hasMore false keeps load-more on but marks no more data,
        // while an empty or null list turns load-more off and leaves the no-more-data flag as it
        // was.
        boolean noMoreData = true;
        boolean isEmpty = list == null || list.isEmpty();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
        smartRefreshLayout.setEnableLoadMore(!isEmpty);
        if (!isEmpty) {
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
            if (hasMore) {
                noMoreData = false;
            }
            smartRefreshLayout2.setNoMoreData(noMoreData);
        }
        // setData replaces all rows, which matches a refresh having reset the presenter's cache.
        this.mAdapter.setData(list);
    }

    @Override
    public void showLoadMoreData(List<CommunityMsgProto.PlayerGroup> list, boolean hasMore) {
        // When the last page arrives, the footer shows its end state and load-more is disabled, so
        // gestures send no further requests.
        if (hasMore) {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMore();
        } else {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMoreWithNoMoreData();
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
        smartRefreshLayout.setEnableLoadMore(hasMore);
        // The presenter has already dropped groups seen on earlier pages, so these rows are
        // appended without checks.
        this.mAdapter.addData(list);
    }

}
