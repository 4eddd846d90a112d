/*
 * A one-argument Kotlin function that ignores its Integer input, including null, and always
 * returns 0; its single INSTANCE serves as a constant callback.
 */
package com.vellara.app.user.ui.present;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ZeroIntFunction extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final ZeroIntFunction INSTANCE = new ZeroIntFunction();

    public final int zeroFor(Integer it) {
        return 0;
    }

    @Override
    public Integer invoke(Integer value) {
        return this.zeroFor(value);
    }

    ZeroIntFunction() {
        super(1);
    }
}
