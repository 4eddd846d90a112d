/*
 * Presenter that empties the order manager's cache when it is created and sends redispatch and
 * finish requests through that manager. It also handles main-thread EventBus results for a
 * DispatchView. The two result handlers share one pattern: close the dialog on success, otherwise
 * keep it open and toast the event's text. A dispatch-info event fills the view, and a countdown
 * event with negative time closes the dialog. Each view call is null-checked because the view may
 * already be gone.
 */
package com.vellara.app.order.ui.dispatch;

import com.vellara.app.order.OrderHost;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

public final class DispatchPresenter extends com.dalvenix.core.ui.mvp.BasePresenter<com.vellara.app.order.ui.dispatch.DispatchView> {
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        // This runs after the base onCreate, so every newly created presenter starts with the
        // order manager's cache emptied.
        ServiceLocator.get(OrderHost.class).getOrderMgr().clearCache();
    }
    
    /**
     * try to redispatch order
     */
    public final void reDispatch(java.lang.String sendOrderId, int gender, java.lang.String condition) {
        // The arguments are forwarded unchecked, so a null sendOrderId or condition reaches
        // reportOrderError as is.
        ServiceLocator.get(OrderHost.class).getOrderMgr().reportOrderError(sendOrderId, gender, condition);
    }
    
    /**
     * try to finish dispatching
     */
    public final void finishDispatch(java.lang.String sendOrderId) {
        ServiceLocator.get(OrderHost.class).getOrderMgr().removeOrder(sendOrderId);
    }
    
    /**
     * reDispatch order callback from eventBus
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onReDispatchOrderCallBack(com.vellara.app.order.model.OrderModels.ConfirmText callback) {
        // When confirmed, the dialog closes without a message; otherwise it stays open and
        // getConfirmText is toasted so the user sees why.
        if (callback.getConfirmed()) {
            DispatchView view = getView();
            if (view != null) {
                view.closeDialog();
            }
        } else {
            ToastUtil.show(callback.getConfirmText());
        }
    }
    
    /**
     * finish dispatch callback from eventBus
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onFinishDispatchOrderCallBack(com.vellara.app.order.model.OrderModels.SelectableCaption callback) {
        // A true getSelectable closes the dialog; false leaves it open and toasts the caption.
        if (callback.getSelectable()) {
            DispatchView view = getView();
            if (view != null) {
                view.closeDialog();
            }
        } else {
            ToastUtil.show(callback.getCaption());
        }
    }
    
    /**
     * dispatch info
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onQueryDispatchInfoCallBack(com.vellara.app.order.model.OrderModels.DetailHolder event) {
        DispatchView view = getView();
        if (view != null) {
            // Only the info field of the event's detail is passed to the view.
            view.showDispatchInfo(event.getDetail().info);
        }
    }
    
    /**
     * dispatch time countBack if end close the dialog
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onOrderDispatchTime(app.proto.ChairMessages.DispatchBillTime billTime) {
        // Only a negative time closes the dialog: a time of 0 keeps it open, while -1 closes it.
        if (billTime.time < 0) {
            DispatchView view = getView();
            if (view != null) {
                view.closeDialog();
            }
        }
    }
    
    public DispatchPresenter() {
        super();
    }
}
