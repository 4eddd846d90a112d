/*
 * Groups event classes as static nested types: two carry no data and act only as type signals, and
 * ChangeGroupStatus carries one immutable boolean.
 */
package com.garradex.miya.service.gangup;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public final class GangUpEvents {
    public static final class RoomInfoEvent {

    }

    public static final class GameIdChangeEvent {

    }

    public static final class ChangeGroupStatus {
        private final boolean groupStatus;

        public ChangeGroupStatus(boolean groupStatus) {
            this.groupStatus = groupStatus;
        }

        public final boolean getGroupStatus() {
            return this.groupStatus;
        }

        /**
         * The no-argument form sets groupStatus to false.
         */
        public ChangeGroupStatus() {
            this(false);
        }
    }
}
