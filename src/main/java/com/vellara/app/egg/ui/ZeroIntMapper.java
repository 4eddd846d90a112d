package com.vellara.app.egg.ui;

import f.f.a.Function1;
import f.f.b.Lambda;

/**
 * Maps any Integer, including null, to 0. It is passed to toCharge as its Function1 callback.
 */
final class ZeroIntMapper extends Lambda implements Function1<Integer, Integer> {

        public static final ZeroIntMapper INSTANCE = new ZeroIntMapper();

    @Override
    public Object invoke(Object o) {
        return this.toZero((Integer) o);
    }

    public final int toZero(Integer value) {
        return 0;
    }


    ZeroIntMapper() {
        // Arity 1, matching Function1.
        super(1);
    }
}
