/*
 * Groups small value types passed between the live engine and its callers: empty RoomEvent classes
 * for room lifecycle points, a result code, pairs and flags, and speaker, mute and mixing events
 * that cannot change after they are built. The empty classes carry no data, so only their type
 * tells them apart.
 */
package com.fenlario.lib.liveapi;

public class LiveModels {
    /**
     * These event classes have no fields, so the class itself is the whole message.
     */
    public static class RoomEventJoin {
    }

    public static class RoomEventFallback {
    }

    /**
     * No constructor or setter assigns code, so an instance built with new reports 0.
     */
    public static class ResultCode {
        private int code;

        public int getCode() {
            return code;
        }
    }

    /**
     * Holds two ints set at construction; with no setters, the pair stays as built.
     */
    public static class IntPair {
        private int first;
        private int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int first() {
            return first;
        }

        public int second() {
            return second;
        }
    }

    public static class RoomEventEnd {
    }

    public static class RoomEventReconnect {
    }

    public static class RoomEventLeave {
    }

    /**
     * Like ResultCode, no constructor or setter assigns name or isOpen, so an instance built with
     * new reports null and false.
     */
    public static class NamedFlag {
        private String name;
        private boolean isOpen;

        public boolean isActive() {
            return isOpen;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Pairs a time with an on/off flag: getValue returns the time and isEnabled returns the flag.
     */
    public static class TimedFlag {
        private long time;
        private boolean isOpen;

        public TimedFlag(long time, boolean open) {
            this.time = time;
            this.isOpen = open;
        }

        public long getValue() {
            return time;
        }

        public boolean isEnabled() {
            return isOpen;
        }
    }

    public static class LevelTimer {
        private long time;
        /**
         * Defaults to 0, but the only constructor always overwrites it.
         */
        private int level = 0;

        public LevelTimer(long time, int level) {
            this.time = time;
            this.level = level;
        }

        public long getExpireTime() {
            return time;
        }

        /**
         * Counts only strictly positive levels: level 3 gives true, while 0 or any negative level
         * gives false.
         */
        public boolean hasLevel() {
            return level > 0;
        }
    }

    public static class RoomEventStart {
    }

    public static class RoomEventNone {
    }

    /** Whether the user of a seat is speaking (engines that name users by id). */
    public static class SpeakerBackEvent {
        private final long uid;
        private final boolean speaking;

        public SpeakerBackEvent(long uid, boolean speaking) {
            this.uid = uid;
            this.speaking = speaking;
        }

        public long getUid() {
            return uid;
        }

        public boolean isSpeaking() {
            return speaking;
        }
    }

    /** Whether the user of a stream is speaking (engines that name users by stream). */
    public static class ZegoSpeakerBackEvent {
        private final String streamId;
        private final boolean speaking;

        public ZegoSpeakerBackEvent(String streamId, boolean speaking) {
            this.streamId = streamId;
            this.speaking = speaking;
        }

        public String getStreamId() {
            return streamId;
        }

        public boolean isSpeaking() {
            return speaking;
        }
    }

    /** A remote user's audio was muted or unmuted. */
    public static class RemoteAudioMute {
        private final long userId;
        private final boolean muted;

        public RemoteAudioMute(long userId, boolean muted) {
            this.userId = userId;
            this.muted = muted;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isMuted() {
            return muted;
        }
    }

    /** The engine finished playing the music mixed into the channel. */
    public static class AudioMixingFinished {
    }

    /** The local user left the seat: mic off, audience role. */
    public static class LeaveChairEvent {
    }
}
