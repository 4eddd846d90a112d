/*
 * Nests a play event carrying an image URL, a tag, a HallRoomItem and an untyped voice object, and
 * a stop event carrying one id.
 */
package com.vellara.serviceapi.hall.event;

import proto.hall.model.HallRoomItem;

public final class OrderVoiceEvent {
    public static class PlayVoice {
        private final String imageUrl;
        private final String uniqueTag;
        private final HallRoomItem room;
        /**
         * Typed only as Object; subscribers must cast it, and the compiler checks nothing about
         * what was passed.
         */
        private final Object orderVoice;

        public PlayVoice(String imageUrl, String uniqueTag, HallRoomItem room, Object orderVoice) {
            this.imageUrl = imageUrl;
            this.uniqueTag = uniqueTag;
            this.room = room;
            this.orderVoice = orderVoice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUniqueTag() {
            return uniqueTag;
        }

        public HallRoomItem getRoom() {
            return room;
        }

        public Object getOrderVoice() {
            return orderVoice;
        }
    }

    public static class StopVoice {
        /**
         * Kept as the String passed in; null is not rejected.
         */
        private final String orderVoiceId;

        public StopVoice(String orderVoiceId) {
            this.orderVoiceId = orderVoiceId;
        }

        public String getOrderVoiceId() {
            return orderVoiceId;
        }
    }
}
