/*
 * Nests the hall's event types as static classes; those with fields store each constructor
 * argument in a final field and return it from a getter, without checks or copies. Several
 * subclasses pass their arguments up to a type from the broadcast package or BroadcastEvents, so
 * the same values are also reachable through the parent's getters or public field, and a few carry
 * nothing at all.
 */
package com.vellara.serviceapi.hall.event;

import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;
import com.vellara.serviceapi.hall.event.broadcast.ActivityRoomEvent;
import com.vellara.serviceapi.hall.event.broadcast.FragmentRoomEvent;
import app.proto.ChairMessages;

/**
 * Results of the hall manager. Events that extend another reach that type's subscribers too.
 */
public final class HallEvent {
    /**
     * No fields; the arrival of an instance is the whole signal, as with HeadLineDeletedEvent.
     */
    public static class NewUserGiftCheckEvent {
    }

    public static class RankClickEvent {
        /**
         * Stored as given; nothing here limits its range.
         */
        private final int styleType;

        public RankClickEvent(int styleType) {
            this.styleType = styleType;
        }

        public int getStyleType() {
            return styleType;
        }
    }

    /**
     * Reads the bean through the inherited public list field; it adds no field or getter of its
     * own.
     */
    public static class YuleBroadcastListEvent extends BroadcastEvents.BroadcastListEvent {
        public YuleBroadcastListEvent(GetBroadcastListBean bean) {
            super(bean);
        }
    }

    /**
     * Extends nothing, unlike the two broadcast list events around it, so its bean is reached only
     * through getBean.
     */
    public static class MakeFriendBroadcastListEvent {
        private final GetBroadcastListBean bean;

        public MakeFriendBroadcastListEvent(GetBroadcastListBean bean) {
            this.bean = bean;
        }

        public GetBroadcastListBean getBean() {
            return bean;
        }
    }

    /**
     * Shares its simple name with the broadcast-package class it extends, so imports decide which
     * one a subscriber names; the bean is reached as data, getBroadcastListBean or getHeadLine.
     */
    public static class BroadcastListEvent extends com.vellara.serviceapi.hall.event.broadcast.BroadcastListEvent {
        public BroadcastListEvent(GetBroadcastListBean bean) {
            super(bean);
        }
    }

    /** A jump broadcast answered: the code (0 sent) and the seconds before the next one, as the page counts them. */
    public static class UserSpeakFlagResultEvent extends com.vellara.serviceapi.hall.event.broadcast.SpeakJumpEvent {
        private final int code;
        private final int result;

        public UserSpeakFlagResultEvent(int code, int result) {
            // The two ints are kept twice: here as code and result, and in SpeakJumpEvent as
            // duration and interval, so getDuration returns code and getInterval returns result.
            super(code, result);
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public int getResult() {
            return result;
        }
    }

    /** A broadcast answered: the code (0 sent) and the seconds before the next one, as the page counts them. */
    public static class UserSpeakResultEvent extends com.vellara.serviceapi.hall.event.broadcast.SpeakEvent {
        private final int code;
        private final int result;

        public UserSpeakResultEvent(int code, int result) {
            // As in UserSpeakFlagResultEvent, SpeakEvent's getDuration returns code and
            // getInterval returns result.
            super(code, result);
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public int getResult() {
            return result;
        }
    }

    /**
     * Extends nothing; the flag int is stored as given.
     */
    public static class UserSpeakFailedEvent {
        private final int flag;

        public UserSpeakFailedEvent(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    public static class TopLineInfoSentEvent {
        /**
         * Stored as the response object passed in, not a copy.
         */
        private final ChairMessages.SendTopLineInfoRes res;

        public TopLineInfoSentEvent(ChairMessages.SendTopLineInfoRes res) {
            this.res = res;
        }

        public ChairMessages.SendTopLineInfoRes getRes() {
            return res;
        }
    }

    /** A headline refused: the make-friends page closes its dialog (TopLineFailEvent); HallService2 shows the word. */
    public static class TopLineInfoFailedEvent extends com.vellara.serviceapi.hall.event.broadcast.TopLineFailEvent {
        public TopLineInfoFailedEvent(String message) {
            super(new ChairMessages.TopLineResult());
        }
    }

    public static class BFHeadlineInfoEvent {
        private final ChairMessages.GetBFHeadlineInfoRes res;

        public BFHeadlineInfoEvent(ChairMessages.GetBFHeadlineInfoRes res) {
            this.res = res;
        }

        public ChairMessages.GetBFHeadlineInfoRes getRes() {
            return res;
        }
    }

    public static class WorldGiftEvent {
        private final int type;
        private final ChairMessages.GetWorldGiftRes res;

        public WorldGiftEvent(int type, ChairMessages.GetWorldGiftRes res) {
            this.type = type;
            this.res = res;
        }

        public int getType() {
            return type;
        }

        public ChairMessages.GetWorldGiftRes getRes() {
            return res;
        }
    }

    /** The headline's price rules: the make-friends page's dialog binds them (TopLineCallbackEvent). */
    public static class BFHeadlineBaseEvent extends com.vellara.serviceapi.hall.event.broadcast.TopLineCallbackEvent {
        private final ChairMessages.GetBFHeadlineBaseRes res;

        public BFHeadlineBaseEvent(ChairMessages.GetBFHeadlineBaseRes res) {
            // The response also becomes TopLineCallbackEvent's headline, so getHeadLine returns
            // the same object as getRes.
            super(res);
            this.res = res;
        }

        public ChairMessages.GetBFHeadlineBaseRes getRes() {
            return res;
        }
    }

    public static class HeadLineDeletedEvent {
    }

    public static class FragmentPlayerRoomIdEvent extends FragmentRoomEvent {
        public FragmentPlayerRoomIdEvent(long roomId) {
            // The room id lives in FragmentRoomEvent; read it with the inherited getRoomId.
            super(roomId);
        }
    }

    public static class PlayerRoomIdEvent extends ActivityRoomEvent {
        public PlayerRoomIdEvent(long roomId) {
            // Same as FragmentPlayerRoomIdEvent, but the id is held and returned by
            // ActivityRoomEvent.
            super(roomId);
        }
    }
}
