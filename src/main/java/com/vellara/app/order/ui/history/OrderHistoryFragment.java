/*
 * Shows a paged list of orders of one type, read from the "order_history_type" argument, with
 * pull-to-refresh and pull-up loading. Gestures go to the presenter, and the presenter answers
 * through the OrderHistoryView callbacks, which stop the matching animation, toggle the empty text
 * and feed the adapter. Views are looked up through an id cache that is emptied when the view is
 * destroyed.
 */
package com.vellara.app.order.ui.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.R;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import proto.nano.CommentProtos;

import java.util.HashMap;
import java.util.List;

public final class OrderHistoryFragment extends MvpFragment<OrderHistoryView, OrderHistoryPresenter>
        implements OrderHistoryView{

    /**
     * Maps view ids to views already found in the current view hierarchy; it is built on first
     * lookup and emptied in onDestroyView.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Static accessor so the anonymous refresh listener can reach the presenter through the
     * enclosing fragment.
     */
    public static final OrderHistoryPresenter presenterOf(OrderHistoryFragment v) {
        return v.getPresenter();
    }

    @Override
    public OrderHistoryPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Type 2 selects the send-side empty text in setView; onCreate overwrites this default, and it
     * writes 0 when no arguments are given.
     */
    private int orderType = 2;
    public final int getOrderType(){
        return orderType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Set before super.onCreate so that code run from it already sees the argument's value; no
        // bundle or a missing key both give 0, while a bundle holding 1 gives 1.
        orderType = args != null
                ? args.getInt("order_history_type", 0)
                : 0;
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes the type read in onCreate, so a call made before onCreate would give the presenter
     * the default 2.
     */
    protected OrderHistoryPresenter newPresenter() {
        return new OrderHistoryPresenter(orderType);
    }

    public int getContentViewId() {
        return R.layout.order_history_list_new_view;
    }

    @Override
    public void findView() {
    }

    /**
     * Pull-down calls presenter.refresh, which asks for page 0, and pull-up calls loadMore; the
     * answers come back through showNewData, showMoreData or showError.
     */
    @Override
    public void setListener() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenterOf(OrderHistoryFragment.this).loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenterOf(OrderHistoryFragment.this).refresh();
            }
        });

    }

    @Override
    public void setView(){
        TextView tvEmpty = (TextView) _$_findCachedViewById(R.id.tvEmpty);
        // Type 2 gets the send-side empty text; every other value, including 0, gets the receiver
        // text.
        if(2 == orderType) {
            tvEmpty.setText((CharSequence) getString(com.vellara.skin.R.string.order_record_none_send));
        } else {
            tvEmpty.setText((CharSequence) getString(com.vellara.skin.R.string.order_record_none_receiver));
        }

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshHeader((RefreshHeader) new RefreshHeaderView(mActivity));
            // The footer starts in the no-more-data state; showNewData enables load-more only
            // after a page with orders arrives.
            smartRefreshLayout.setRefreshFooter((RefreshFooter) new RefreshFooterView(mActivity).setNoMoreData(true));
            smartRefreshLayout.setEnableRefresh(true);
            // Sets the footer trigger ratio to 0.3 of its height, so a short pull is enough to
            // start loading more.
            smartRefreshLayout.setFooterTriggerRate(0.3f);
        }
        RecyclerView rvMakeOrderHistory = (RecyclerView) _$_findCachedViewById(R.id.rvMakeOrderHistory);
        if (rvMakeOrderHistory != null) {
            rvMakeOrderHistory.setLayoutManager(new LinearLayoutManager(getContext()));
            rvMakeOrderHistory.setAdapter(getAdapter());
        }
    }

    /**
     * Every call returns the same adapter, which is created on the first call.
     */
    private final OrderHistoryAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    // created on first use so that it gets the order type read in onCreate
    private final Lazy<OrderHistoryAdapter> adapterLazy = LazyKt
            .lazy(new Function0<OrderHistoryAdapter>() {
                @Override
                public OrderHistoryAdapter invoke() {
                    return new OrderHistoryAdapter(getOrderType());
                }
            });

    @Override
    public void showNewData(List<CommentProtos.BillOrder> servicingOrders, List<CommentProtos.BillOrder>historyOrders, boolean hasMore) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishRefresh();

        // The list counts as empty only when both lists are null or empty; no servicing orders but
        // three history orders still hides the empty text and enables load-more.
        boolean isEmpty = servicingOrders == null || servicingOrders.isEmpty();
        isEmpty = isEmpty && (historyOrders == null || historyOrders.isEmpty());
        TextView tvEmpty = (TextView) _$_findCachedViewById(R.id.tvEmpty);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (isEmpty){
            tvEmpty.setVisibility(View.VISIBLE);
            // With nothing listed there is no page to extend, so load-more stays off, but the
            // adapter still receives the lists.
            smartRefreshLayout.setEnableLoadMore(false);
            getAdapter().setOrders( servicingOrders, historyOrders);
        }else{
            tvEmpty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(true);
            // hasMore is false when the presenter saw nextPageId -1, and the footer then shows no
            // more data.
            smartRefreshLayout.setNoMoreData(!hasMore);
            getAdapter().setOrders( servicingOrders,historyOrders);
        }
    }

    @Override
    public void showMoreData(List<CommentProtos.BillOrder> servicingOrders, List<CommentProtos.BillOrder> historyOrders, boolean hasMore) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        // With no further page, the spinner stops and the footer also stops asking for more.
        if (hasMore) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        getAdapter().appendOrders( servicingOrders, historyOrders);
    }

    @Override
    public void showError(String errorMsg, boolean refreshing) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        // The presenter's flag tells which gesture failed, so only that animation is stopped
        // before the message is shown.
        if (refreshing) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void updateOrderItem(CommentProtos.BillOrder orderInfo) {
        getAdapter().updateOrder(orderInfo);
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A miss, including an id that was not found earlier, queries the root again; the method
        // returns null while the fragment has no view.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared after the base teardown because the cached views belong to the destroyed
        // hierarchy, so a new view gets fresh lookups.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
