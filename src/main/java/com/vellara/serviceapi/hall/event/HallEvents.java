/*
 * Nests more hall event types: the ones with fields store constructor arguments in final fields
 * and return them from getters, with no checks or copies, while several are empty and signal by
 * type alone. The rank events wrap RankBean, RankItemBean or RankListReq from the bean package,
 * and ShowRankEvent reuses the field of RankTypeEvents.ShowRankEvent.
 */
package com.vellara.serviceapi.hall.event;

import proto.hall.HallBeans;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankItemBean;
import com.vellara.serviceapi.hall.bean.RankListReq;

public final class HallEvents {
    /**
     * Empty, like NetworkConnectedEvent, RefreshEvent, BountyEvent and BroadcastUpdateEvent; an
     * instance carries nothing but its type.
     */
    public static class HallStickyEvent {
    }

    public static class RankAreaSelectEvent {
        /**
         * Stored as given; nothing here limits its range.
         */
        private final int areaType;

        public RankAreaSelectEvent(int areaType) {
            this.areaType = areaType;
        }

        public int getAreaType() {
            return areaType;
        }
    }

    public static class NetworkConnectedEvent {
    }

    public static class StopVoiceEvent {
        /**
         * Held and returned as the same String; null is not rejected.
         */
        private final String voiceUrl;

        public StopVoiceEvent(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }

    public static class PlayVoiceEvent {
        private final String imageUrl;
        private final String uniqueKey;
        private final HallBeans.HallCardItemBean item;
        /**
         * Typed only as Object, so subscribers have to cast it and the compiler checks nothing
         * about what was passed.
         */
        private final Object orderInfo;

        public PlayVoiceEvent(String imageUrl, String uniqueKey, HallBeans.HallCardItemBean item, Object orderInfo) {
            this.imageUrl = imageUrl;
            this.uniqueKey = uniqueKey;
            this.item = item;
            this.orderInfo = orderInfo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUniqueKey() {
            return uniqueKey;
        }

        public HallBeans.HallCardItemBean getItem() {
            return item;
        }

        public Object getOrderInfo() {
            return orderInfo;
        }
    }

    /**
     * Adds no field; rankType is held by RankTypeEvents.ShowRankEvent and read with its
     * getRankType.
     */
    public static class ShowRankEvent extends RankTypeEvents.ShowRankEvent {
        public ShowRankEvent(int rankType) {
            super(rankType);
        }
    }

    public static class VoiceRoomEvent {
        private final String voiceUrl;
        /**
         * Both Strings are taken by position, so swapped arguments compile but land in the wrong
         * fields.
         */
        private final String uniqueKey;

        public VoiceRoomEvent(String voiceUrl, String uniqueKey) {
            this.voiceUrl = voiceUrl;
            this.uniqueKey = uniqueKey;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public String getUniqueKey() {
            return uniqueKey;
        }
    }

    /** A voice to play with its player (the hall's order voice strip). */
    public static class VoiceEvent {
        private final String orderId;
        private final String voiceUrl;
        private final String headIcon;
        private final long playerId;
        private final String playerIcon;
        private final String playerName;
        private final int playerGender;

        /**
         * Assignment is by position and five of the arguments are Strings, so passing voiceUrl,
         * headIcon or playerIcon out of order compiles and mislabels them; the getters below are
         * listed in a different order from the parameters.
         */
        public VoiceEvent(String orderId, String voiceUrl, String headIcon, long playerId, String playerIcon,
                          String playerName, int playerGender) {
            this.orderId = orderId;
            this.voiceUrl = voiceUrl;
            this.headIcon = headIcon;
            this.playerId = playerId;
            this.playerIcon = playerIcon;
            this.playerName = playerName;
            this.playerGender = playerGender;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public long getPlayerId() {
            return playerId;
        }

        public String getPlayerIcon() {
            return playerIcon;
        }

        public String getPlayerName() {
            return playerName;
        }

        public int getPlayerGender() {
            return playerGender;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }

    public static class RankSecondLevelEvent {
        /**
         * RankEvents.RankClickEvent extends this class and passes its bean straight up.
         */
        private final RankBean rankBean;

        public RankSecondLevelEvent(RankBean rankBean) {
            this.rankBean = rankBean;
        }

        public RankBean getRankBean() {
            return rankBean;
        }
    }

    public static class RankGiftEvent {
        /**
         * The RankListReq is shared, not copied, and stays mutable through its setters, so changes
         * made after posting are seen by every reader.
         */
        private final RankListReq rankListReq;

        public RankGiftEvent(RankListReq rankListReq) {
            this.rankListReq = rankListReq;
        }

        public RankListReq getRankListReq() {
            return rankListReq;
        }
    }

    public static class RankListEvent {
        /**
         * Holds a single RankItemBean, the value type of the SparseArray in RankListReq, rather
         * than the whole set.
         */
        private final RankItemBean rankItemBean;

        public RankListEvent(RankItemBean rankItemBean) {
            this.rankItemBean = rankItemBean;
        }

        public RankItemBean getRankItemBean() {
            return rankItemBean;
        }
    }

    public static class RankUserEvent {
        /**
         * Boxed Long, so null can be stored; unboxing a null from getUserId into a long throws
         * NullPointerException.
         */
        private final Long userId;

        public RankUserEvent(Long userId) {
            this.userId = userId;
        }

        public Long getUserId() {
            return userId;
        }
    }

    public static class RefreshEvent {
    }

    public static class BountyEvent {
    }

    public static class BroadcastUpdateEvent {
    }
}
