/*
 * Runs once an invite is reported sent: it posts a toast message and then a PkInviteSentEvent on
 * CoreEventBus, in that order.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import com.garradex.miya.service.user.event.EventToast;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteSentEvent;
import com.dalvenix.core.CoreEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 已成功发送邀请
 */
final class InviteSentCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The callback is stateless, so one shared instance serves every call.
     */
    public static final InviteSentCallback instance = new InviteSentCallback();

    public final void onInviteSent() {
        CoreEventBus.post(new EventToast.ToastMsg("已成功邀请pk"));
        CoreEventBus.post(new PkInviteSentEvent());
    }

    @Override
    public Unit invoke() {
        onInviteSent();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches Function0.
     */
    InviteSentCallback() {
        super(0);
    }
}
