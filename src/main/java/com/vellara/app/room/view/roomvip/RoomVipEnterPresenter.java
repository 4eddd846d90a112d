/*
 * Collects room enter events from players whose VIP level is above zero. After each one is added,
 * it tells the view to show the next entrance. The view reads the queue through getPendingEnters,
 * which returns the same list the presenter appends to.
 */
package com.vellara.app.room.view.roomvip;

import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.room.RoomProto;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomVipEnterPresenter extends BasePresenter<RoomVipEnterContract> {
    private ArrayList<RoomProto.ChairPlayerEnter> pendingEnters = new ArrayList();

    public final ArrayList<RoomProto.ChairPlayerEnter> getPendingEnters() {
        return this.pendingEnters;
    }

    private final void addPendingEnter(RoomProto.ChairPlayerEnter playerEnter) {
        this.pendingEnters.add(playerEnter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerEnter(RoomProto.ChairPlayerEnter playerEnter) {
        Intrinsics.checkNotNullParameter(playerEnter, "playerEnter");
        // Events with no vipInfo, or with a level of zero or below, are neither queued nor shown.
        if(null != playerEnter.vipInfo && playerEnter.vipInfo.level > 0) {
            this.addPendingEnter(playerEnter);
            // The event stays queued even when no view is attached, so it can be shown later from
            // the list.
            RoomVipEnterContract v = getView();
            if(v != null) {
                v.showNextEnter();
            }
        }

    }
}
