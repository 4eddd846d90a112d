/*
 * A no-argument Kotlin function object that, when invoked, posts a BuyHammerDialogEvent through
 * EventCenter and returns Unit.
 */
package com.vellara.app.egg.ui;

import com.vellara.app.egg.serviceapi.EggEvents;
import com.dalvenix.core.EventCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RechargeEventPoster extends Lambda<Unit> implements Function0<Unit> {
    public static final RechargeEventPoster INSTANCE = new RechargeEventPoster();

    @Override
    public Unit invoke() {
        postEvent();
        return Unit.INSTANCE;
    }

    public final void postEvent() {
        EventCenter.post(new EggEvents.BuyHammerDialogEvent());
    }

    RechargeEventPoster() {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
    }
}
