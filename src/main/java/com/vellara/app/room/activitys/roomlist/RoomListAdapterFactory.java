/*
 * Zero-argument function that RoomListActivity's lazy holder calls to build its adapter; invoke
 * makes a new RoomListAdapter on each call, and the lazy wrapper calls it only once.
 */
package com.vellara.app.room.activitys.roomlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the room list adapter on first use.
 */

final class RoomListAdapterFactory extends Lambda<RoomListAdapter> implements Function0<RoomListAdapter> {

    @Override
    public RoomListAdapter invoke() {
        return createAdapter();
    }

    public final RoomListAdapter createAdapter() {
        return new RoomListAdapter();
    }

    public final static RoomListAdapterFactory INSTANCE = new RoomListAdapterFactory();

    RoomListAdapterFactory() {
        // 0 is the function's arity, matching Function0.
        super(0);
    }
}
