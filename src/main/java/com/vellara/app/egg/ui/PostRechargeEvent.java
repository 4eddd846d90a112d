package com.vellara.app.egg.ui;

import com.vellara.app.egg.serviceapi.EggEvents;
import com.dalvenix.core.CoreEventBus;

import f.Unit;
import f.f.a.Function0;
import f.f.b.Lambda;

/**
 * Recharge callback: each call posts a new EggEvents.RechargeEvent on the core event bus.
 */
final class PostRechargeEvent extends Lambda implements Function0<Unit> {

        /**
         * Holds no state, so one shared instance serves every call.
         */
        public static final PostRechargeEvent INSTANCE = new PostRechargeEvent();

    @Override
    public Object invoke() {
        this.postRechargeEvent();
        return Unit.INSTANCE;
    }

    public final void postRechargeEvent() {
        CoreEventBus.post(new EggEvents.RechargeEvent());
    }

    PostRechargeEvent() {
        // Arity 0, matching Function0.
        super(0);
    }
}
