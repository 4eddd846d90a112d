package com.garradex.miya.service.user;

import f.f.b.DefaultConstructorMarker;

public final class FileConstant {
    public static final int TYPE_SAVE_NOTICE_GIFT_CAR = 1;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Companion has no members. This marker constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
