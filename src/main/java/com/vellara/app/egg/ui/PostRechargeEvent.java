/*
 * Zero-argument callback singleton that posts an egg RechargeEvent on the core event bus each time
 * it is invoked; it is handed to the recharge flow opened from the buy sheet.
 */
package com.vellara.app.egg.ui;

import com.vellara.app.egg.serviceapi.EggEvents;
import com.dalvenix.core.CoreEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PostRechargeEvent extends Lambda<Unit> implements Function0<Unit> {

        public static final PostRechargeEvent INSTANCE = new PostRechargeEvent();

    @Override
    public Unit invoke() {
        this.postRechargeEvent();
        return Unit.INSTANCE;
    }

    public final void postRechargeEvent() {
        CoreEventBus.post(new EggEvents.RechargeEvent());
    }

    PostRechargeEvent() {
        // Arity 0 matches Function0: the callback takes no arguments.
        super(0);
    }
}
