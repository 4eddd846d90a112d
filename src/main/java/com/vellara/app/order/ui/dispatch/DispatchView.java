package com.vellara.app.order.ui.dispatch;

/**
 * Called on the main thread from DispatchPresenter's EventBus handlers.
 */
public abstract interface DispatchView {
    
    /**
     * close the dialog
     */
    public abstract void closeDialog();
    
    /**
     * show dispatching info
     */
    public abstract void showDispatchInfo(app.proto.OrderProto.DispatchingOrderInfo res);
}
