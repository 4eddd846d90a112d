/*
 * Holds one int type code and a Companion singleton whose public constructor ignores its argument
 * and calls the private one.
 */
package com.garradex.miya.service.user;

public final class FileConstant {
    public static final int TYPE_SAVE_NOTICE_GIFT_CAR = 1;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object $constructor_marker) {
            this();
        }
    }

}
