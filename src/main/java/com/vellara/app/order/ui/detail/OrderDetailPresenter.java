package com.vellara.app.order.ui.detail;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.bean.OrderPushBean;
import com.vellara.app.order.model.OrderModels;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.OrderProto;

/**
 * The order detail page's presenter: asks the order's detail when the page opens and on a pull,
 * and takes a pushed change of the same order as its new state.
 */
public final class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    private final String orderId;
    private OrderProto.OrderMessageInfo orderInfo;

    public OrderDetailPresenter(String orderId) {
        this.orderId = orderId;
    }

    /** The order as last loaded or pushed; null until the first answer. */
    public OrderProto.OrderMessageInfo getOrderInfo() {
        return orderInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refresh();
    }

    public void refresh() {
        if (!orderId.isEmpty()) {
            ServiceLocator.get(OrderHost.class).getOrderMgr().updateOrderTag(orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetail(OrderModels.EntrySelection event) {
        OrderDetailView view = getView();
        if (view == null) return;
        if (event.getEntry() == null) {
            // The answer of a failed call names no order: any open detail page stops its refresh.
            view.stopRefresh();
            if (event.getReason() != null) ToastUtil.show(event.getReason());
            return;
        }
        if (!orderId.equals(event.getEntry().orderId)) return;
        orderInfo = event.getEntry();
        view.stopRefresh();
        view.showOrderDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPushed(OrderModels.OrderBeanWrapperB event) {
        OrderPushBean bean = event.getOrder();
        OrderDetailView view = getView();
        if (view == null || bean == null || bean.getOrderBean() == null) return;
        if (orderId.equals(bean.getOrderBean().orderId)) {
            orderInfo = bean.getOrderBean();
            view.showOrderDetail();
        }
    }
}
