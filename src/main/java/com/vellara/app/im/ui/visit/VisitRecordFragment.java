/*
 * Lists visit records page by page in a SmartRefreshLayout. A pull-down asks the presenter to
 * reload and a pull-up asks it for the next page. The presenter answers with showList for a first
 * page, appendList for later pages or onLoadFailed, and each answer stops the pending refresh or
 * load animation. The hasNextPage flag decides whether load-more stays enabled or the end-of-list
 * footer replaces it.
 */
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
import com.dalvenix.core.ui.baseview.ActivityHelper;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.util.List;

import proto.user.UserProto;

/**
 * Paged list of visit records with pull-to-refresh and load-more, driven by VisitPresenter.
 */
@Route(path = "/im/ui/VisitRecordFragment")
public final class VisitRecordFragment extends MvpFragment<VisitView, VisitPresenter> implements VisitView {

    @BindView(R2.id.common_nav_rl) public RelativeLayout tabLayout;
    @BindView(R2.id.btnBack) public ImageView backIv;
    @BindView(R2.id.txtTitle) public TextView titleTv;

    @BindView(R2.id.im_visit_record_refresh_layout) public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.im_visit_record_rv) public RecyclerView recyclerView;
    @BindView(R2.id.empty_view) public RelativeLayout emptyView;

    /**
     * Inflated once in setView and attached to the adapter only while no further page exists.
     */
    private View footerView;
    public VisitRecordAdapter adapter;

    @Override
    public VisitPresenter createPresenter() {
        return newPresenter();
    }

    protected VisitPresenter newPresenter() {
        return new VisitPresenter();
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

        ActivityHelper.fitTitleBar(mActivity, tabLayout);

        titleTv.setText(getString(com.vellara.skin.R.string.im_visit_record_title));

        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        // A pull-up starts loading once the footer is dragged to 30 percent of its height.
        refreshLayout.setFooterTriggerRate(0.3f);

        adapter = new VisitRecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Passing the list as parent without attaching gives the footer proper layout params while
        // the adapter decides when to show it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.visit_no_more_data_foot, recyclerView, false);
    }

    @Override
    public void setListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull gestures arriving without a presenter are ignored.
                if (mPresenter != null) {
                    mPresenter.loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.reload();
                }
            }
        });
    }

    @OnClick(R2.id.btnBack)
    public final void onBack() {
        ActivityHelper.goBack(mActivity);
    }

    @Override
    public void showList(List<UserProto.VisitRecord> visitList, boolean hasNextPage) {
        // A reload always ends the refresh animation, whatever the page holds.
        refreshLayout.finishRefresh();

        if (visitList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // The first page replaces all existing rows, so earlier appended pages are dropped on
            // reload.
            adapter.setData(visitList);
            if (!hasNextPage) {
                showNoMoreData();
            } else {
                // Load-more is switched back on because an earlier last page may have turned it
                // off. For example, a reload after reaching the end with hasNextPage true removes
                // the footer again.
                adapter.setFooterView(null);
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void appendList(List<UserProto.VisitRecord> visitList, boolean hasNextPage) {
        // An empty later page adds no rows but still settles the load state below.
        if (!visitList.isEmpty()) {
            adapter.appendData(visitList);
        }

        if (!hasNextPage) {
            showNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The load animation is stopped before load-more is disabled, then the footer marks the end of
     * the list.
     */
    private void showNoMoreData() {
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        adapter.setFooterView(footerView);
    }

    @Override
    public void onLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty view appears only when no rows exist, so records already shown stay visible
        // after a failed reload or load.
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
