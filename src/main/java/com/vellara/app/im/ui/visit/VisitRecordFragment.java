package com.vellara.app.im.ui.visit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.im.R;
import com.vellara.app.im.R2;
import com.vellara.app.utils.ActivityUtils;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.util.List;

import app.proto.OrderProto;

/**
 * Paged list of visit records with pull-to-refresh and load-more, driven by VisitRecordPresenter.
 */
@Route(path = "/im/ui/VisitRecordFragment")
public final class VisitRecordFragment extends MvpFragment<VisitRecordView, VisitRecordPresenter> implements VisitRecordView {

    @BindView(R2.id.common_nav_rl) public RelativeLayout tabLayout;
    @BindView(R2.id.btnBack) public ImageView backIv;
    @BindView(R2.id.txtTitle) public TextView titleTv;

    @BindView(R2.id.im_visit_record_refresh_layout) public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.im_visit_record_rv) public RecyclerView recyclerView;
    @BindView(R2.id.empty_view) public RelativeLayout emptyView;

    /**
     * Inflated once in setView. It is attached as the adapter footer only when no further page
     * exists.
     */
    private View footerView;
    public VisitRecordAdapter adapter;

    @Override
    public VisitRecordPresenter createPresenter() {
        return newPresenter();
    }

    protected VisitRecordPresenter newPresenter() {
        return new VisitRecordPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_visit_record;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        Logger.info("im_log", "VisitRecordFragment setView = %s", new Object[]{mActivity.getClass().getSimpleName()});

        ActivityUtils.addStatusBarPadding(mActivity, tabLayout);

        titleTv.setText(getString(com.vellara.skin.R.string.im_visit_record_title));

        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setShowLastUpdateTime(true));
        refreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        refreshLayout.g(0.3f);

        adapter = new VisitRecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Passing recyclerView with attachToRoot false gives the footer the list's layout params
        // without adding it to the list.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.visit_no_more_data_foot, recyclerView, false);
    }

    @Override
    public void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.f.b_2) new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips callbacks that arrive while no presenter is set.
                if (mPresenter != null) {
                    mPresenter.loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.refresh();
                }
            }
        });
    }

    @OnClick(R2.id.btnBack)
    public final void onBack() {
        ActivityUtils.goBack(mActivity);
    }

    /**
     * Replaces the whole list on a first load or a refresh.
     */
    @Override
    public void showVisitList(List<OrderProto.VisitItem> visitList, boolean hasNextPage) {
        refreshLayout.g();

        // An empty first page shows the empty view and leaves the adapter data untouched.
        if (visitList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setData(visitList);
            if (!hasNextPage) {
                showNoMoreData();
            } else {
                // More pages remain, so any no-more footer from an earlier end of list is removed.
                adapter.setFooterView(null);
                refreshLayout.a(true);
            }
        }
    }

    /**
     * Adds a further page. An empty page still ends paging when hasNextPage is false.
     */
    @Override
    public void appendVisitList(List<OrderProto.VisitItem> visitList, boolean hasNextPage) {
        if (!visitList.isEmpty()) {
            adapter.appendData(visitList);
        }

        if (!hasNextPage) {
            showNoMoreData();
        }
    }

    /**
     * Shared end-of-list state for both first pages and appended pages.
     */
    private void showNoMoreData() {
        refreshLayout.h();
        refreshLayout.a(false);
        adapter.setFooterView(footerView);
    }

    @Override
    public void showEmptyIfNoData() {
        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
