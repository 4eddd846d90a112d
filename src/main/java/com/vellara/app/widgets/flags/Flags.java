/*
 * Keeps one shared instance and three nested types. Only Flag carries state: a boolean set by its
 * constructor and read through isEnabled.
 */
package com.vellara.app.widgets.flags;

public final class Flags {
    public static final Flags instance = new Flags();

    private Flags() {
    }

    public static final class Placeholder {
    }

    public static final class Marker {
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
