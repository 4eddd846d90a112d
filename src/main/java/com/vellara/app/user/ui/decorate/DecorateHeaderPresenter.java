/*
 * Relays four EventBus events to the attached DecorateHeaderView on the main thread. The two
 * switch events are passed on whole, and the two update events pass on only their index. Each
 * handler first checks that its event is non-null, then looks up the view and drops the event if
 * no view is attached at that moment. No state is kept between events.
 */
package com.vellara.app.user.ui.decorate;

import androidx.annotation.NonNull;

import com.vellara.app.user.ui.mall.event.DataUpdateEvent;
import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent;
import com.vellara.app.user.ui.mall.event.HeaderUpdateEvent;
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DecorateHeaderPresenter extends BasePresenter<DecorateHeaderView> {
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSwitchDecoratorHeaderEvent(@NonNull DecorateHeaderSwitchEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // getView can return null while the presenter has no view attached, so the event is
        // ignored rather than queued for later.
        DecorateHeaderView view = this.getView();
        if (view != null) {
            view.showDecoratorHeader(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSwitchPropHeaderEvent(@NonNull PropHeaderSwitchEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateHeaderView view = this.getView();
        if (view != null) {
            view.showPropHeader(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateHeader(@NonNull HeaderUpdateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateHeaderView view = this.getView();
        if (view != null) {
            // Only the event's index reaches the view.
            view.updateHeaderIndex(event.getIndex());
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateDataEven(@NonNull DataUpdateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        DecorateHeaderView view = this.getView();
        if (view != null) {
            view.updateDataIndex(event.getIndex());
        }
    }
}
