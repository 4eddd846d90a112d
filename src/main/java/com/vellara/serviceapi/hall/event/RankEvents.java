/*
 * Nests rank events: a day int, RankListReq wrappers and a RankBean tap. RankOneEvent to
 * RankFourEvent and RankDataEvent share one shape, so only the posted class tells them apart.
 */
package com.vellara.serviceapi.hall.event;

import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankListReq;

public final class RankEvents {
    public static class GiftRankEvent {
        /**
         * Stored as given; the class checks no range.
         */
        private final int day;

        public GiftRankEvent(int day) {
            this.day = day;
        }

        public int getDay() {
            return day;
        }
    }

    public static class RankOneEvent {
        /**
         * Shared, not copied: the same RankListReq, and its SparseArray, stay mutable after
         * posting.
         */
        private final RankListReq rankListReq;

        public RankOneEvent(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    /**
     * Same shape as RankOneEvent; choosing the wrong one of these four compiles without complaint.
     */
    public static class RankTwoEvent {
        private final RankListReq rankListReq;

        public RankTwoEvent(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    public static class RankThreeEvent {
        private final RankListReq rankListReq;

        public RankThreeEvent(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    public static class RankFourEvent {
        private final RankListReq rankListReq;

        public RankFourEvent(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    /** A gift rank's row tapped; the gift page opens that gift's ranking (GiftRankPresenter). */
    public static class RankClickEvent extends HallEvents.RankSecondLevelEvent {
        /**
         * The bean is stored by RankSecondLevelEvent and read with its getRankBean.
         */
        public RankClickEvent(RankBean rankBean) {
            super(rankBean);
        }
    }

    public static class RankDataEvent {
        /**
         * Same RankListReq type as the numbered events, exposed as getRankData instead of
         * getRankListReq.
         */
        private final RankListReq rankData;

        public RankDataEvent(RankListReq rankData) {
            this.rankData = rankData;
        }

        public RankListReq getRankData() {
            return rankData;
        }
    }
}
