package com.vellara.app.room.rank;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for RoomHourRankView's adapter. It runs once on first access and builds the
 * adapter with that view's context.
 */
final class AdapterInitializer extends Lambda implements Function0<RoomHourRankAdapter> {
    final RoomHourRankView outerView;

    AdapterInitializer(RoomHourRankView roomHourRankView) {
        super(0);
        this.outerView = roomHourRankView;
    }

    @Override
    public RoomHourRankAdapter invoke() {
        return createAdapter();
    }

    public final RoomHourRankAdapter createAdapter() {
        Context context = this.outerView.getContext();
        return new RoomHourRankAdapter(context);
    }
}
