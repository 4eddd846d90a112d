/*
 * RichRankUpdated and StarRankUpdated share one shape, each wrapping a RankListReq, so the event's
 * class is what tells them apart.
 */
package com.vellara.serviceapi.hall.event;

import com.vellara.serviceapi.hall.bean.RankListReq;

public final class RankEvent {
    public static class RichRankUpdated {
        /**
         * Shared, not copied; the RankListReq stays mutable through its setters.
         */
        private final RankListReq rankListReq;

        public RichRankUpdated(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    public static class StarRankUpdated {
        private final RankListReq rankListReq;

        public StarRankUpdated(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }
}
