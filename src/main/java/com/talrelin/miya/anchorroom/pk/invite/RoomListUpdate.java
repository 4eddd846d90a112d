/*
 * Deferred step that turns the response's roomList array into a List and hands it to the
 * activity's updateInviteList. It reaches the activity through the RoomListCallback it was built
 * with.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import app.proto.PkRoomMessages.RoomListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 刷新房间列表
 */
final class RoomListUpdate extends Lambda<Unit> implements Function0<Unit> {
    public final void updateList() {
        // An empty roomList array yields an empty list, which clears the screen.
        this.callback.activity.updateInviteList(kotlin.collections.ArraysKt.toList(this.response.roomList));
    }

    RoomListUpdate(RoomListResponse roomListResponse, RoomListCallback roomListCallback) {
        super(0);
        this.response = roomListResponse;
        this.callback = roomListCallback;
    }

    final RoomListResponse response;
    final RoomListCallback callback;

    @Override
    public Unit invoke() {
        updateList();
        return Unit.INSTANCE;
    }
}
