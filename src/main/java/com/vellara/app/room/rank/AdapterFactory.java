/*
 * Kotlin no-argument function object whose one shared INSTANCE builds a new HourRankAdapter on
 * each call; HourRankListFragment uses it as its lazy adapter initializer.
 */
package com.vellara.app.room.rank;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public Object invoke() {
        return create();
    }

    public final HourRankAdapter create() {
        return new HourRankAdapter();
    }

    AdapterFactory() {
        super(0);
    }
}
