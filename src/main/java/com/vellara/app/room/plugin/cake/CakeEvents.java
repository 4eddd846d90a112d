/*
 * Groups the marker classes posted on the event bus for the cake feature; CakePresenter subscribes
 * to two of them, and only CakeItems carries data.
 */
package com.vellara.app.room.plugin.cake;

import proto.cake.CakeRewardData;

public final class CakeEvents {
    public static final CakeEvents INSTANCE = new CakeEvents();


    private CakeEvents() {
    }


    public static final class CakeItems {

        /**
         * Holds the array reference passed to the constructor as is.
         */
        private CakeRewardData.RocketAwardInfo[] items;

        public final CakeRewardData.RocketAwardInfo[] getItems() {
            return items;
        }

        public CakeItems(final CakeRewardData.RocketAwardInfo[] items) {
            this.items = items;
        }
    }

    public static final class RocketConfigEvent {
    }

    public static final class RocketInfoEvent {
    }

    public static final class CakeRuleEvent {
    }

    public static final class CakeSyncEvent {
    }

    /** The room's cake pendant was tapped. */
    public static final class CakeClickEvent {
    }

}
