package com.vellara.app.order.ui.order.feedback;

import kotlin.jvm.internal.Intrinsics;

import com.vellara.app.order.api.event.OrderFeedbackReqEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.m;

// Forwards order feedback request events to the attached view on the main thread.
public final class OrderFeedbackPresenter extends BasePresenter<OrderFeedbackView> {

    @m(a = ThreadMode.MAIN)
    public final void onOrderFeedbackReqEvent(OrderFeedbackReqEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderFeedbackView view = getView();
        // When getView returns null, the request is dropped, not queued or replayed later.
        if (view != null) {
            view.showOrderFeedback();
        }
    }

}
