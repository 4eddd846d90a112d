/*
 * Holds one event carrying a rank type int; HallEvents.ShowRankEvent extends it and adds nothing.
 */
package com.vellara.serviceapi.hall.event;

public final class RankTypeEvents {
    public static class ShowRankEvent {
        private final int rankType;

        public ShowRankEvent(int rankType) {
            this.rankType = rankType;
        }

        public int getRankType() {
            return rankType;
        }
    }
}
