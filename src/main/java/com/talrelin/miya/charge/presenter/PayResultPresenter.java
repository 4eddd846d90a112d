/*
 * Receives PayEvent posts on the main thread and calls onPaySuccess on the attached PayView when
 * the payment succeeded. Failed events are ignored here, unlike in ChargePresenter.
 */
package com.talrelin.miya.charge.presenter;

import com.garradex.miya.pay.event.PayEvent;
import com.talrelin.miya.charge.contract.PayView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PayResultPresenter extends BasePresenter<PayView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayResult(PayEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.isSuccess()) {
            PayView view = this.getView();
            // With no view attached, a success is dropped.
            if (view != null) {
                view.onPaySuccess();
            }
        }

    }
}
