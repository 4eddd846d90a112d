/*
 * Requests pages of orders for one order type and the session's master id from the order manager.
 * Answers arrive as RecordPending events on the main thread. The refreshing flag, set by refresh
 * or loadMore, decides whether an answer replaces or extends the list, and each answer's
 * nextPageId feeds the next loadMore. Pushed single orders update one row when their type matches.
 * Views are only called when they implement OrderHistoryView.
 */
package com.vellara.app.order.ui.history;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.bean.OrderPushBean;
import com.vellara.app.order.model.OrderModels.OrderBeanWrapperB;
import com.vellara.app.order.model.OrderModels.RecordPending;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.collections.ArraysKt;

import proto.nano.CommentProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {

    private final int orderType;
    /**
     * Read once at construction from the current session and sent with every page request.
     */
    private final long masterId;

    public OrderHistoryPresenter(int orderType) {
        this.orderType = orderType;
        IUserService navService = SC.get(IUserService.class);
        IMasterProfile masterProfile = navService.getUserSession().getMasterProfile();
        masterId = masterProfile.getId();
    }


    public void onCreate() {
        super.onCreate();
        // Only a list loads; the list activity's presenter would load the same page again, and
        // its answer would reach the list as a second page.
        Object attached = getView();
        if (attached instanceof OrderHistoryView) {
            refresh();
        }
    }

    /**
     * Page cursor from the last answer; -1 means there is no further page, and loadMore sends it
     * back unchanged.
     */
    private int nextPageId;
    /**
     * True from refresh until its answer arrives; it decides between showNewData and showMoreData
     * and which spinner an error stops.
     */
    private boolean refreshing;

    public final void refresh(){
        refreshing = true;
        // Page 0 asks for the first page.
        SC.get(IOrderSvr.class).getOrderMgr().updateOrderExpire(orderType, 0, masterId);
    }
    public final void loadMore(){
        refreshing = false;
        SC.get(IOrderSvr.class).getOrderMgr().updateOrderExpire(orderType, this.nextPageId, masterId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderHistoryListCallback(RecordPending event){
        // The list activity shares this presenter only to ask whether take-order is enabled; its
        // view is no list.
        Object attached = getView();
        if (!(attached instanceof OrderHistoryView)){
            return;
        }
        OrderHistoryView view = (OrderHistoryView) attached;
        CommentProtos.OrderPage page = event.getRecord();
        // Answers that carry another order type are ignored, so each list only takes its own
        // pages.
        if (page != null && orderType == page.orderType) {
            if (event.getPending()) {
                CommentProtos.OrderPage result = event.getRecord();
                if (result != null) {
                    // nextPageId 20 gives hasMore true, and the next loadMore asks for page 20;
                    // nextPageId -1 gives hasMore false.
                    nextPageId = result.nextPageId;
                    if (refreshing) {
                        view.showNewData(result.servicingOrders != null ? ArraysKt.toList(result.servicingOrders) : null
                                , result.historyOrders != null ? ArraysKt.toList(result.historyOrders) : null
                                , nextPageId != -1);
                    } else {
                        view.showMoreData(result.servicingOrders != null ? ArraysKt.toList(result.servicingOrders) : null
                                , result.historyOrders != null ? ArraysKt.toList(result.historyOrders) : null
                                , nextPageId != -1);
                    }
                }
            } else {
                // A failed answer without a remark shows nothing, but the flag below is still
                // reset.
                if (event.getRemark() != null) {
                    view.showError( event.getRemark(), refreshing);
                }
            }
            // Reset after every matching answer, so a later answer with no refresh before it is
            // treated as a further page.
            refreshing = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateItemByPush(OrderBeanWrapperB event){
        OrderPushBean bean = event.getOrder();
        if(bean != null) {
            CommentProtos.BillOrder orderBean = bean.getOrderBean();
            // Pushed orders are matched after mapping their type: 1 stays 1, and anything else,
            // null included, counts as 2.
            if( orderBean != null && orderType == toOrderType(orderBean.orderType)) {
                Object view = this.getView();
                if (view instanceof OrderHistoryView) {
                    ((OrderHistoryView) view).updateOrderItem(orderBean);
                }
            }
        }
    }

    /** A player with a skill card takes orders, so the take-order history shows too. */
    public boolean isTakeOrderEnabled() {
        return SC.get(IUserService.class).getUserSession().getMasterProfile().getBillPlayerCard() != null;
    }

    private int toOrderType(Integer orderType){
        return (orderType != null) && (orderType == 1)
                ? 1
                : 2;
    }

}
