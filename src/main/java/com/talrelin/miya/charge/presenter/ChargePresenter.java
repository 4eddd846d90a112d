/*
 * Receives PayEvent posts from EventBus on the main thread and routes them to the attached
 * ChargeView. A successful event calls onChargeSuccess, and a failed one shows the event's error
 * message as a toast. Events arrive only while the presenter is registered with the bus.
 */
package com.talrelin.miya.charge.presenter;

import com.garradex.miya.pay.event.PayEvent;
import com.talrelin.miya.charge.contract.ChargeView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChargePresenter extends BasePresenter<ChargeView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayResult(PayEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.isSuccess()) {
            ChargeView view = this.getView();
            // With no view attached, a success is dropped without any message.
            if (view != null) {
                view.onChargeSuccess();
            }
        } else {
            ToastUtil.show(event.getErrorMsg());
        }
    }
}
