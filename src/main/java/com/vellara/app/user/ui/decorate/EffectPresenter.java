/*
 * Forwards effect and user events from EventBus to the attached DecorateView on the main thread.
 * Three handlers pass on the config carried by their event, which the view accepts as possibly
 * null. One handler passes the whole user-effects event, and one only triggers refreshMyEffects.
 * Like DecorateHeaderPresenter, it keeps no state and drops any event that arrives while no view
 * is attached.
 */
package com.vellara.app.user.ui.decorate;

import androidx.annotation.NonNull;

import com.garradex.miya.service.effect.IEffectEvent;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class EffectPresenter extends BasePresenter<DecorateView> {

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUsingEnterShowUpdate(@NonNull IEffectEvent.OnUsingEnterShowUpdate event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateView view = this.getView();
        if (view != null) {
            // The config is forwarded as given, so a null config reaches showEnterShow unchanged,
            // as its @Nullable parameter allows.
            view.showEnterShow(event.getConfig());
        }

    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUserEffectGet(@NonNull UserEvent.OnUserEffectGet event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateView view = this.getView();
        if (view != null) {
            view.showUserEffects(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUsingAvatarDecorateUpdate(@NonNull IEffectEvent.OnUsingAvatarDecorateUpdate event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateView view = this.getView();
        if (view != null) {
            view.showAvatarDecorate(event.getConfig());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUsingMaterialCardUpdate(@NonNull IEffectEvent.OnUsingMaterialCardUpdate event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateView view = this.getView();
        if (view != null) {
            view.showMaterialCard(event.getConfig());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void notifyMyEffectUpdate(@NonNull IEffectEvent.NotifyMyEffectUpdate event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateView view = this.getView();
        if (view != null) {
            // The event's contents are not read; it only tells the view to reload its own effect
            // list.
            view.refreshMyEffects();
        }

    }
}
