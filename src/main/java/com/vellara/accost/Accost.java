package com.vellara.accost;

import proto.community.CommunityMsgProto.Trend;

/**
 * The accost events of a trend: an accost asked for on a trend (AccostEvent in the trend details,
 * DoAccostEvent in a user's zone) and the success that follows once its animation starts.
 */
public final class Accost {

    private Accost() {
    }

    /** Asks the trend details page to accost the trend's author (type as the server takes it). */
    public static class AccostEvent {
        private final int type;
        private final Trend trend;

        public AccostEvent(int type, Trend trend) {
            this.type = type;
            this.trend = trend;
        }

        public int getType() {
            return type;
        }

        public Trend getTrend() {
            return trend;
        }
    }

    /** Asks a user's zone page to accost the trend's author. */
    public static class DoAccostEvent extends AccostEvent {
        public DoAccostEvent(int type, Trend trend) {
            super(type, trend);
        }
    }

    /** The accost of the trend's author went through; posted when its animation starts. */
    public static class AccostSuccessEvent {
        private final Trend trend;

        public AccostSuccessEvent(Trend trend) {
            this.trend = trend;
        }

        public Trend getTrend() {
            return trend;
        }
    }
}
