/*
 * Groups small nested models for entering a room. EnterTarget holds the entry target either as a
 * seat player's nick info or as a user bean: the constructor used sets one of them, the other
 * stays null, and the no-argument form leaves both null. EnterOptions is also a UserCardEvent and
 * records the room id, the auto-enter flag and either a force-enter flag or a mode. The other
 * nested classes have no members.
 */
package com.vellara.app.room.entry;

import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.room.event.RoomEvents;

import app.proto.ChairMessages;

public class RoomEntryModels {

    public static class EnterBase {
    }

    public static class EnterTarget {

        private ChairMessages.ChairNickInfo target;

        private IUserBean user;

        public EnterTarget() {
        }

        public EnterTarget(ChairMessages.ChairNickInfo chairPlayer) {
            target = chairPlayer;
        }

        public EnterTarget(IUserBean userBean) {
            user = userBean;
        }

        public ChairMessages.ChairNickInfo getTarget() {
            return target;
        }

        public IUserBean getUser() {
            return user;
        }
    }

    public static class EnterSnapshot {
    }

    public static class EnterMarker {
    }

    /**
     * Opens the card of the user whose id it carries, as UserCardEvent does (its subscribers get
     * it too). A mode of -1 means no mode was given. Each constructor sets only one of forceEnter or mode,
     * so the other keeps its default.
     */
    public static class EnterOptions extends RoomEvents.UserCardEvent {
        /**
         * Stored here as well as passed to the super constructor; the getters below read these
         * fields.
         */
        private long roomId;
        private boolean autoEnter = false;
        private int mode = -1;
        private boolean forceEnter = false;

        /**
         * Sets neither forceEnter nor mode, so they stay false and -1.
         */
        public EnterOptions(long roomId, boolean autoEnter) {
            super(roomId, autoEnter);
            this.roomId = roomId;
            this.autoEnter = autoEnter;
        }

        public EnterOptions(long roomId, boolean autoEnter, boolean forceEnter) {
            super(roomId, autoEnter);
            this.roomId = roomId;
            this.autoEnter = autoEnter;
            this.forceEnter = forceEnter;
        }

        public EnterOptions(long roomId, boolean autoEnter, int mode) {
            super(roomId, autoEnter);
            this.roomId = roomId;
            this.autoEnter = autoEnter;
            this.mode = mode;
        }

        public long getRoomId() {
            return roomId;
        }

        public boolean isAutoEnter() {
            return autoEnter;
        }

        public boolean isForceEnter() {
            return forceEnter;
        }

        public int getMode() {
            return mode;
        }
    }
}
