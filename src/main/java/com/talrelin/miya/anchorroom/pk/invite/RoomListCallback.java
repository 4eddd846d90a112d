/*
 * Receives the presenter's room-list reply. When the reply is non-null, it passes a RoomListUpdate
 * to ContextUtils.runWhenAlive with the owning activity, so the list is applied through the
 * activity rather than directly. A null response is dropped.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import app.proto.PkRoomMessages.RoomListResponse;

import com.vellara.app.utils.ext.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 房间列表
 */
final class RoomListCallback extends Lambda<Unit> implements Function1<RoomListResponse, Unit> {
    public final void onRoomListLoaded(final RoomListResponse roomListResponse) {
        if (roomListResponse != null) {
            ContextUtils.runWhenAlive(this.activity, new RoomListUpdate(roomListResponse, this));
        }
    }

    @Override
    public Unit invoke(RoomListResponse obj) {
        onRoomListLoaded(obj);
        return Unit.INSTANCE;
    }

    RoomListCallback(AnchorPKInviteActivity anchorPKInviteActivity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = anchorPKInviteActivity;
    }

    /**
     * Activity whose list is refreshed; RoomListUpdate reaches it through this field.
     */
    final AnchorPKInviteActivity activity;
}
