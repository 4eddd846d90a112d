/*
 * Groups small value holders under one singleton. Placeholder has no state, Counter exposes a
 * read-only int, and Flag keeps the boolean passed to its constructor, with no setter.
 */
package com.talrelin.miya.guide.data;

public final class Holder {
    public static final Holder INSTANCE = new Holder();

    private Holder() {
    }

    public static final class Placeholder {
    }

    public static final class Counter {
        private int value;

        public final int getValue() {
            return this.value;
        }
    }

    public static final class Flag {
        private boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }
}
