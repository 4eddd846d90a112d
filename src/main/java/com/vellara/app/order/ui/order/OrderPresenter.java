/*
 * Keeps the order screen's current servicing order and passes event-bus results to an attached
 * OrderView. Each handler runs on the main thread and does nothing to the view once it is
 * detached. Handlers either pass event data straight to the view or first update the cached
 * servicingOrder and then ask the view to redraw it. The view takes no order argument, so it must
 * read the cached value back through getServicingOrder, which may be null.
 */
package com.vellara.app.order.ui.order;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.bean.OrderPushBean;
import com.vellara.app.order.model.OrderModels.OrderBeanWrapperB;
import com.vellara.app.order.model.OrderModels.OrderListResult;
import com.vellara.app.order.model.OrderModels.SourceOptional;
import com.vellara.app.order.model.OrderModels.TemplateLock;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Set from a servicing-order response or a status-3 push. Cleared when a push for the same id
     * carries another status; null means no order is shown.
     */
    private CommentProtos.BillOrder servicingOrder;

    public final CommentProtos.BillOrder getServicingOrder() {
        return this.servicingOrder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each call looks up the order service again through SC and casts the result.
        Object profitSvr = SC.get(IOrderSvr.class);
        ((IOrderSvr) profitSvr).getOrderMgr().startOrderTimer();
        Object servicingSvr = SC.get(IOrderSvr.class);
        ((IOrderSvr) servicingSvr).getOrderMgr().stopOrderTimer();
        Object settingSvr = SC.get(IOrderSvr.class);
        ((IOrderSvr) settingSvr).getSettingMgr().refreshSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderProfitCallback(TemplateLock event) {
        OrderView orderView = getView();
        if (orderView != null) {
            // An unlocked event only shows its tip as a toast, leaving the displayed stats
            // unchanged.
            if (event.getLocked()) {
                orderView.showOrderStats(event.getTemplate());
            } else {
                ToastUtil.show(event.getTip());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderServicingCallback(SourceOptional event) {
        OrderView orderView = getView();
        // Non-optional events are ignored. An optional event with a null source clears the cached
        // order, and the view redraws in both cases.
        if (orderView != null && event.getOptional()) {
            CommentProtos.ServicingOrderRes source = event.getSource();
            this.servicingOrder = source != null ? source.order : null;
            orderView.showServicingOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderBannerRes(OrderListResult event) {
        // Events without orders are dropped, so any banners already shown stay as they are.
        if (event.getHasOrders()) {
            OrderView orderView = getView();
            if (orderView != null) {
                ArrayList orders = event.getOrderBannerData();
                orderView.showOrderBanners(orders);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateOrderServicingByPush(OrderBeanWrapperB event) {
        OrderPushBean order = event.getOrder();
        if (order != null) {
            CommentProtos.BillOrder orderBean = order.getOrderBean();
            if (orderBean != null) {
                // Status 3 replaces the cache whatever its id. Any other status clears the cache
                // only when the pushed id equals the cached one, so a push for an unrelated order
                // leaves the current one shown. Objects.equals counts two null ids as equal.
                if (orderBean.status == 3) {
                    this.servicingOrder = orderBean;
                    OrderView orderView2 = getView();
                    if (orderView2 != null) {
                        orderView2.showServicingOrder();
                    }
                } else {
                    String orderId = orderBean.id;
                    CommentProtos.BillOrder billOrder = this.servicingOrder;
                    if (Objects.equals(orderId, billOrder != null ? billOrder.id : null)) {
                        this.servicingOrder = null;
                        OrderView orderView3 = getView();
                        if (orderView3 != null) {
                            orderView3.showServicingOrder();
                        }
                    }
                }
            }
        }
    }

    public final void openMySkills() {
        Object userService = SC.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        // Flag 1 with value 2 opens the skills screen, and value 3 shows the frozen-receiver
        // toast. Any other value returns without feedback.
        int flagsKV = userSession.getFlagInfo().getFlagsKV(1);
        if (flagsKV != 2) {
            if (flagsKV == 3) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.order_receiver_frozen));
            }
            return;
        }
        ARouter.getInstance().build("/order/skill/OrderMySkillsActivity").navigation();
    }
}
