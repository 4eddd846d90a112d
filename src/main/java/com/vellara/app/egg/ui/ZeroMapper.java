/*
 * A one-argument Kotlin function object that maps any Integer to 0.
 */
package com.vellara.app.egg.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroMapper extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final ZeroMapper INSTANCE = new ZeroMapper();

    @Override
    public Integer invoke(Integer value) {
        return mapToZero(value);
    }

    /**
     * The argument is ignored, so null also yields 0.
     */
    public final int mapToZero(Integer value) {
        return 0;
    }

    ZeroMapper() {
        super(1);
    }
}
