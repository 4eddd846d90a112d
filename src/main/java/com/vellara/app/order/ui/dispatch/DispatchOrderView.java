package com.vellara.app.order.ui.dispatch;

/**
 * Screen driven by DispatchOrderPresenter's boss lookup and dispatch results.
 */
public abstract interface DispatchOrderView {
    
    /**
     * show   boss info
     */
    public abstract void showBossInfo(com.garradex.miya.service.user.IUserBean userInfo);
    
    /**
     * show boss not found
     */
    public abstract void onBossNotFound();
    
    /**
     * Called when the dispatch result is muted, after its message is shown.
     */
    public abstract void closeDialog();
}
