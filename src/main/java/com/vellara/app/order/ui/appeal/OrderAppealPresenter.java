/*
 * Drives the appeal page in three steps: on creation it asks the order manager for the order's
 * detail, then shows the detail that comes back on the event bus once its order id matches. On
 * submit it uploads the picked pictures before sending the appeal text with their addresses and
 * the appeal status given at construction. The outcome reaches onAppealSent as an ActiveLabel
 * event, which ends the loading state and either closes the page or shows the label.
 */
package com.vellara.app.order.ui.appeal;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import kotlin.Unit;

/**
 * The appeal page's presenter: the order's detail for the header, then the appeal: the picked
 * pictures uploaded, and the text with their addresses sent for the order.
 */
public final class OrderAppealPresenter extends BasePresenter<OrderAppealView> {
    private final String orderId;
    private final int appealStatus;

    public OrderAppealPresenter(String orderId, int appealStatus) {
        this.orderId = orderId;
        this.appealStatus = appealStatus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty id sends no request, so no header detail arrives.
        if (!orderId.isEmpty()) {
            ServiceLocator.get(OrderHost.class).getOrderMgr().updateOrderTag(orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetail(OrderModels.EntrySelection event) {
        OrderAppealView view = getView();
        if (view != null && event.getEntry() != null && orderId.equals(event.getEntry().orderId)) {
            view.showOrderDetail(event.getEntry());
        }
    }

    /** The pictures go up first; the appeal is sent with the addresses they got. */
    public void submitAppeal(String content, List<String> imagePaths) {
        OrderAppealView view = getView();
        if (view == null) return;
        view.showLoading();
        OrderHost host = ServiceLocator.get(OrderHost.class);
        // The callback is a Kotlin function, hence the Unit return; the appeal is only sent once
        // the upload reports success with a non-null list.
        host.getBillMgr().compressAndUploadPhotos(imagePaths.toArray(new String[0]), hashCode(), (urls, success) -> {
            if (success && urls != null) {
                host.getOrderMgr().sendOrderFeedback(orderId, content, urls.toArray(new String[0]), appealStatus);
            } else {
                // A failed upload is posted as an inactive ActiveLabel, so onAppealSent clears the
                // loading state and shows its label.
                EventBus.post(new OrderModels.ActiveLabel(false, "上传失败"));
            }
            return Unit.INSTANCE;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppealSent(OrderModels.ActiveLabel event) {
        OrderAppealView view = getView();
        if (view == null) return;
        view.hideLoading();
        if (event.getActive()) {
            ToastUtil.show("申诉已提交");
            view.closeScreen();
        } else {
            ToastUtil.show(event.getLabel());
        }
    }
}
