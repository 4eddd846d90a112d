/*
 * A shared Kotlin zero-argument function that returns a new RoomListAdapter on each invoke.
 */
package com.vellara.app.room.activitys.roomlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<RoomListAdapter> implements Function0<RoomListAdapter> {
    public static final AdapterFactory instance = new AdapterFactory();

    @Override
    public RoomListAdapter invoke() {
        return createAdapter();
    }

    public final RoomListAdapter createAdapter() {
        return new RoomListAdapter();
    }

    AdapterFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
