/*
 * Supplies the TextTagAdapter for RoomHourRankView's lazy field: kotlin's Lazy calls invoke once,
 * on first use, and the adapter is built from the view's context.
 */
package com.vellara.app.room.rank;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterInitializer extends Lambda<TextTagAdapter> implements Function0<TextTagAdapter> {
    final RoomHourRankView outerView;

    AdapterInitializer(RoomHourRankView roomHourRankView) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.outerView = roomHourRankView;
    }

    @Override
    public TextTagAdapter invoke() {
        return createAdapter();
    }

    public final TextTagAdapter createAdapter() {
        Context context = this.outerView.getContext();
        return new TextTagAdapter(context);
    }
}
