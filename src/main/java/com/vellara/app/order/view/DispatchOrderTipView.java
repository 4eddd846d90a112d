/*
 * Shows a centred text tip that starts hidden and listens for two bus events only while attached.
 * A MuteReason with getMuted true shows it, and a SelectableCaption with getSelectable true hides
 * it. A tap asks the order host to show the dispatching order dialog.
 */
package com.vellara.app.order.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tip the hall shows while one of the user's dispatch orders runs: it appears once a dispatch
 * is sent and goes when it ends; a tap opens the running dispatch.
 */
public class DispatchOrderTipView extends TextView {

    public DispatchOrderTipView(Context context) {
        super(context);
        setText(com.vellara.skin.R.string.order_dispatch_tip);
        setGravity(Gravity.CENTER);
        // Hidden until a show event arrives.
        setVisibility(View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.get(OrderHost.class).showDispatchingOrderDialog();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // It registers on each attach and unregisters on detach, so a detached tip holds no bus
        // registration and ignores events meanwhile.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchOrder(OrderModels.MuteReason event) {
        // A false flag leaves the visibility as it is rather than hiding the tip.
        if (event.getMuted()) {
            setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishDispatchOrder(OrderModels.SelectableCaption event) {
        // A false flag leaves the visibility as it is rather than showing the tip.
        if (event.getSelectable()) {
            setVisibility(View.GONE);
        }
    }
}
