/*
 * Pages through the user's order message history. refresh requests the first page and loadMore
 * requests the page at the stored cursor, and each reply arrives as a RecordPending event handled
 * on the main thread. The refreshing flag, set by whichever request was made, decides whether a
 * reply replaces the view's list or appends to it. The flag is cleared after every reply.
 */
package com.vellara.app.order.ui.order.message.ordermessage;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderMessagePresenter extends BasePresenter<OrderMessageView> {

    /**
     * Taken from each successful reply and sent unchanged by loadMore; -1 means no further page
     * exists.
     */
    private int nextCursor;
    /**
     * True only between a refresh and its reply, so a reply that follows loadMore appends.
     */
    private boolean refreshing;

    public OrderMessagePresenter() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creating the presenter immediately loads the first page.
        this.refresh();
    }

    @SuppressWarnings("ConstantConditions")
    public final void refresh() {
        // The current time is sent before the page request, for example 5,250 ms becomes 5
        // seconds.
        this.updateTimestamp();
        this.refreshing = true;
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) orderHost, "SC.get(IOrderSvr::class.java)");
        // Cursor 0 requests the first page; the answer comes as the history list's RecordPending.
        orderHost.getOrderMgr().updateOrderExpire(7, 0, 0L);
    }

    public final void loadMore() {
        this.refreshing = false;
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) orderHost, "SC.get(IOrderSvr::class.java)");
        orderHost.getOrderMgr().updateOrderExpire(7, this.nextCursor, 0L);
    }

    public final void updateTimestamp() {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) orderHost, "SC.get(IOrderSvr::class.java)");
        // Time is passed in seconds
        orderHost.getOrderMgr().cancelOrder(System.currentTimeMillis() / 1000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderHistoryListCallback(OrderModels.RecordPending event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderMessageView view = getView();
        if (view != null) {
            // A failed reply leaves nextCursor unchanged, so a later loadMore retries the same
            // page.
            if (event.getPending()) {
                CommentProtos.OrderPage record = event.getRecord();
                this.nextCursor = record.nextCursor;
                if (this.refreshing) {
                    // A cursor of -1 marks the last page
                    boolean hasNext = this.nextCursor != -1;
                    CommentProtos.BillOrder[] orders = record.orders;
                    // A reply without an orders array passes null through to the view rather than
                    // an empty list.
                    List<CommentProtos.BillOrder> items = orders != null ? kotlin.collections.ArraysKt.toList(orders) : null;
                    view.showOrders(items, hasNext);
                } else {
                    boolean hasNext = this.nextCursor != -1;
                    CommentProtos.BillOrder[] orders = record.orders;
                    List<CommentProtos.BillOrder> appendOrders = orders != null ? kotlin.collections.ArraysKt.toList(orders) : null;
                    view.appendOrders(appendOrders, hasNext);
                }
            } else {
                String remark = event.getRemark();
                Intrinsics.checkExpressionValueIsNotNull((Object) remark, "event.message");
                // The refreshing flag lets the view tell a failed refresh from a failed load-more.
                view.showError(remark, this.refreshing);
            }
        }
        // Cleared even when no view is attached, so a reply that arrives later without a new
        // refresh is appended.
        this.refreshing = false;
    }

}
