/*
 * Connects two event-bus events to the attached IXWebView and defers the recharge toast. A
 * recharge success received while a view is attached sets a flag and notifies the view; the next
 * onResume posts the toast once and clears the flag, so later resumes stay silent. A leave-room
 * event asks the view to finish its room UI.
 */
package com.vellara.app.activitys.webview;

import com.garradex.miya.service.assets.IAssetsEvent;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.room.data.event.ChatEventCatalog;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class XWebViewPresenter extends MvpPresenter<IXWebView> {
    /**
     * Set only when a recharge event reaches an attached view; read and cleared in onResume.
     */
    private boolean showRechargeToast;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAssetsRechargeSuccessEvent(IAssetsEvent.AssetsRechargeSuccessEvent event) {
        IXWebView view = getView();
        if (view != null) {
            showRechargeToast = true;
            view.onAssetsRechargeSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLeaveRoom(ChatEventCatalog.LeaveRoomEvent event) {
        IXWebView view = getView();
        if (view != null) {
            view.onRoomUIFinish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two recharge events before one resume still produce a single toast, since the flag is a
        // boolean.
        if (showRechargeToast) {
            CoreEventBus.post(new EventToast.ToastMsg("充值成功"));
            showRechargeToast = false;
        }

    }
}
