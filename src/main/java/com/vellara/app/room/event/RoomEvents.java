package com.vellara.app.room.event;

import com.garradex.miya.service.user.IUserBean;

import com.vellara.app.room.result.ActivityResultHolder;

import app.proto.ChairMessages;

/**
 * Events the room's views post on the app's event bus: open a user's card, pick a PK or gift
 * target, ask for a charge, and the room's own refresh and leave notices.
 */
public class RoomEvents {

    /** Opens the visiting card of a player; chairId -1 when the player is not on a chair. */
    public static class UserCardEvent {
        private final long playerId;
        private final boolean inRoom;
        private final boolean fromGift;
        private final int chairId = -1;

        public UserCardEvent(long playerId, boolean inRoom) {
            this(playerId, inRoom, false);
        }

        public UserCardEvent(long playerId, boolean inRoom, boolean fromGift) {
            this.playerId = playerId;
            this.inRoom = inRoom;
            this.fromGift = fromGift;
        }

        public long playerId() {
            return playerId;
        }

        public boolean inRoom() {
            return inRoom;
        }

        public boolean fromGift() {
            return fromGift;
        }

        public int chairId() {
            return chairId;
        }
    }

    public static class UserAvatarClickEvent {
        public final long uid;

        public UserAvatarClickEvent(long uid) {
            this.uid = uid;
        }
    }

    public static class AvatarClickEvent {
        public final long uid;
        public final boolean inRoom;

        public AvatarClickEvent(long uid, boolean inRoom) {
            this.uid = uid;
            this.inRoom = inRoom;
        }
    }

    /** A user picked as the target of a chair PK or a gift; none when the picker is to be shown. */
    public static class ChairPkUserEvent {
        public final ChairMessages.ChairNickInfo receiver;
        public final IUserBean user;

        public ChairPkUserEvent() {
            this.receiver = null;
            this.user = null;
        }

        public ChairPkUserEvent(ChairMessages.ChairNickInfo receiver) {
            this.receiver = receiver;
            this.user = null;
        }

        public ChairPkUserEvent(IUserBean user) {
            this.receiver = null;
            this.user = user;
        }
    }

    public static class ChargeRequestEvent {
    }

    public static class VisitingCardDismissEvent {
    }

    public static class RoomRefreshEvent {
    }

    /** The room being left; the room page closes on it (RoomPresenter.onFinishRoomUi). */
    public static class LeavingRoomEvent extends ActivityResultHolder.ActivityStub {
    }
}
