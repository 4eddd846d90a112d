/*
 * Single-argument callback singleton that maps any Integer to 0; it is passed to the recharge flow
 * alongside PostRechargeEvent.
 */
package com.vellara.app.egg.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroIntMapper extends Lambda<Integer> implements Function1<Integer, Integer> {

        public static final ZeroIntMapper INSTANCE = new ZeroIntMapper();

    @Override
    public Integer invoke(Integer o) {
        return this.toZero(o);
    }

    /**
     * The argument is never read, so a null input also gives 0.
     */
    public final int toZero(Integer value) {
        return 0;
    }


    ZeroIntMapper() {
        super(1);
    }
}
