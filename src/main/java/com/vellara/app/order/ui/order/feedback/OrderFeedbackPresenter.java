/*
 * Each OrderModels.EmptyOrderFilter event posted through EventBus triggers one showOrderFeedback
 * call on the presenter's current view, if one is present.
 */
package com.vellara.app.order.ui.order.feedback;

import kotlin.jvm.internal.Intrinsics;

import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

// Forwards order feedback request events to the attached view on the main thread.
public final class OrderFeedbackPresenter extends BasePresenter<OrderFeedbackView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderFeedbackReqEvent(OrderModels.EmptyOrderFilter event) {
        // A null event throws here, before the view is looked up.
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderFeedbackView view = getView();
        // When getView() returns null the event is dropped, not queued for later.
        if (view != null) {
            view.showOrderFeedback();
        }
    }

}
