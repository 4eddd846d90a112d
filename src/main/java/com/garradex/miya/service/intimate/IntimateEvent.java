/*
 * Gathers the payload classes of the intimate-friend module. The outer class carries a success
 * flag and a message. The nested classes each wrap one server notification, proto response, result
 * or UI request. Several nested results extend the outer class and so inherit isSuccess and
 * getMsg. The others stand alone, and some have no fields, so they carry only their type. Values
 * are set through constructors; only TogetherTrackEvent and IntimateStoreEvent expose setters.
 */
package com.garradex.miya.service.intimate;

import com.garradex.miya.service.gift.data.GiftAnimBean;

import app.proto.ChairMessages;
import app.proto.GoodsProto;

import java.util.List;

/**
 * Base result class: a flag and a message stored as passed, with no null checks, so getMsg can
 * return null.
 */
public class IntimateEvent {
    private boolean mIsSuccess;
    private String mMsg;

    public IntimateEvent(boolean isSuccess, String msg) {
        mIsSuccess = isSuccess;
        mMsg = msg;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Keeps the ChairNotify reference given to the constructor and returns that same object from
     * getData.
     */
    public static class IntimateChairEvent {
        private ChairMessages.ChairNotify mData;

        public IntimateChairEvent(ChairMessages.ChairNotify data) {
            mData = data;
        }

        public ChairMessages.ChairNotify getData() {
            return mData;
        }
    }

    /**
     * Has no fields, so an instance carries nothing but its type.
     */
    public static class IntimateUpdateRecordEvent {
    }

    /**
     * Holds a bean of the kind IntimateServiceUtils.intimateMsgToAnimBean builds. That builder
     * returns null on missing input, and this constructor does not reject null.
     */
    public static class IntimateAnimEvent {
        private GiftAnimBean mAnimBean;

        public IntimateAnimEvent(GiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        public GiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * Wraps an IntimateFriendMsg, the same message type from which intimateMsgToAnimBean copies
     * sender, receiver and room fields.
     */
    public static class IntimateFriendEvent {
        private GoodsProto.IntimateFriendMsg mData;

        public IntimateFriendEvent(GoodsProto.IntimateFriendMsg data) {
            mData = data;
        }

        public GoodsProto.IntimateFriendMsg getData() {
            return mData;
        }
    }

    /**
     * Wraps the same IntimateNotify type as IntimateApplyResultEvent, so a receiver can tell the
     * two cases apart only by class.
     */
    public static class IntimateApplyEvent {
        private GoodsProto.IntimateNotify mData;

        public IntimateApplyEvent(GoodsProto.IntimateNotify data) {
            mData = data;
        }

        public GoodsProto.IntimateNotify getData() {
            return mData;
        }
    }

    /**
     * Has no fields and signals by its type alone.
     */
    public static class IntimateRead {
    }

    public static class IntimateApplyResultEvent {
        private GoodsProto.IntimateNotify mData;

        public IntimateApplyResultEvent(GoodsProto.IntimateNotify data) {
            mData = data;
        }

        public GoodsProto.IntimateNotify getData() {
            return mData;
        }
    }

    /**
     * Stands alone rather than extending IntimateEvent, so it declares its own flag and message
     * plus an int type.
     */
    public static class DismissIntimateEvent {
        private boolean mIsSuccess;
        private String mMsg;
        private int mType;

        /**
         * The argument order is (isSuccess, type, msg), unlike the (isSuccess, msg) order of the
         * base constructors. Swapping the arguments does not compile, because type is an int and
         * msg is a String.
         */
        public DismissIntimateEvent(boolean isSuccess, int type, String msg) {
            mIsSuccess = isSuccess;
            mMsg = msg;
            mType = type;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getMsg() {
            return mMsg;
        }

        public int getmType() {
            return mType;
        }
    }

    /**
     * Adds nothing to the base result; it differs from it only by type.
     */
    public static class AddIntimateSlotEvent extends IntimateEvent {
        public AddIntimateSlotEvent(boolean isSuccess, String msg) {
            super(isSuccess, msg);
        }
    }

    /**
     * Extends the base result with the player id, that player's intimate friends and a slot count.
     */
    public static class OnPlayerIntimateFriendEvent extends IntimateEvent {
        private long mPlayerId;
        private List<GoodsProto.IntimateFriend> mIntimateFriends;
        private int mSlot;

        /**
         * Leaves playerId at 0, the friend list null and slot at 0. A reader should check
         * isSuccess before it reads these fields.
         */
        public OnPlayerIntimateFriendEvent(boolean isSuccess, String msg) {
            super(isSuccess, msg);
        }

        public OnPlayerIntimateFriendEvent(boolean isSuccess,
                                           String msg,
                                           long playerId,
                                           List<GoodsProto.IntimateFriend> intimateFriends, int slot) {
            super(isSuccess, msg);
            mPlayerId = playerId;
            mIntimateFriends = intimateFriends;
            mSlot = slot;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public List<GoodsProto.IntimateFriend> getIntimateFriends() {
            return mIntimateFriends;
        }

        public int getSlot() {
            return mSlot;
        }
    }

    /**
     * Extends the base result with an int error code.
     */
    public static class ApplyIntimateEvent extends IntimateEvent {
        private int mIntimateErrorCode;

        /**
         * Leaves the error code at 0, the same value as an explicit code of 0 passed to the other
         * constructor.
         */
        public ApplyIntimateEvent(boolean isSuccess, String msg) {
            super(isSuccess, msg);
        }

        public ApplyIntimateEvent(boolean isSuccess, String msg, int intimateErrorCode) {
            super(isSuccess, msg);
            mIntimateErrorCode = intimateErrorCode;
        }

        public int getIntimateErrorCode() {
            return mIntimateErrorCode;
        }
    }

    /**
     * Adds nothing to the base result; it differs from it only by type.
     */
    public static class ReplayApplyIntimateEvent extends IntimateEvent {
        public ReplayApplyIntimateEvent(boolean isSuccess, String msg) {
            super(isSuccess, msg);
        }
    }

    /**
     * Stands alone and pairs a page number with a list of records. The records use
     * FriendRelationProtos.IntimateRecord rather than a GoodsProto type.
     */
    public static class IntimateHistoryEvent {
        private boolean isSuccess;
        private int currentPage;
        private List<proto.friend.FriendRelationProtos.IntimateRecord> mBestFriendHistoryList;

        public IntimateHistoryEvent(boolean isSuccess, int currentPage, List<proto.friend.FriendRelationProtos.IntimateRecord> bestFriendHistoryList) {
            this.isSuccess = isSuccess;
            this.currentPage = currentPage;
            mBestFriendHistoryList = bestFriendHistoryList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<proto.friend.FriendRelationProtos.IntimateRecord> getBestFriendHistoryList() {
            return mBestFriendHistoryList;
        }
    }

    /**
     * Has no fields and signals by its type alone.
     */
    public static class IntimateRevokeEvent {

    }

    /**
     * 亲密度足迹数据
     */
    public static class TogetherTrackEvent {
        /**
         * Not final, so setResponse can replace the response after construction.
         */
        private GoodsProto.TogetherTrackRes response;

        public TogetherTrackEvent(GoodsProto.TogetherTrackRes response) {
            this.response = response;
        }

        public GoodsProto.TogetherTrackRes getResponse() {
            return response;
        }

        public void setResponse(GoodsProto.TogetherTrackRes response) {
            this.response = response;
        }

    }

    /**
     * 亲密度更新
     */
    public static class IntimateUpLevelEvent {
        /**
         * Wraps a level-up notification as received.
         */
        private GoodsProto.IntimateUpLevelNotify mLevel;

        public IntimateUpLevelEvent(GoodsProto.IntimateUpLevelNotify level) {
            mLevel = level;
        }

        public GoodsProto.IntimateUpLevelNotify getLevel() {
            return mLevel;
        }
    }

    /**
     * 亲密度更新
     */
    public static class IntimateValEvent {
        /**
         * Wraps an experience-value notification as received.
         */
        private GoodsProto.IntimateExpValNotify mVal;

        public IntimateValEvent(GoodsProto.IntimateExpValNotify val) {
            mVal = val;
        }

        public GoodsProto.IntimateExpValNotify getVal() {
            return mVal;
        }
    }

    /**
     * 商店获取
     */
    public static class IntimateStoreEvent {
        /**
         * Stored as long.
         */
        private long intimateId;

        public IntimateStoreEvent(long intimateId) {
            this.intimateId = intimateId;
        }

        public long getIntimateId() {
            return intimateId;
        }

        /**
         * Accepts only an int, so a value outside the int range, such as 3000000000, can be set
         * only through the constructor.
         */
        public void setIntimateId(int intimateId) {
            this.intimateId = intimateId;
        }
    }

    /**
     * 亲密度配置返回
     */
    public static class IntimateConfigChangeEvent {
        /**
         * The three title settings are stored as given, with no range checks.
         */
        private int titleMinLevel;
        private int titleGold;
        private int titleMaxLen;

        public IntimateConfigChangeEvent(int titleMinLevel, int titleGold, int titleMaxLen) {
            this.titleMinLevel = titleMinLevel;
            this.titleGold = titleGold;
            this.titleMaxLen = titleMaxLen;
        }

        public int getTitleMinLevel() {
            return titleMinLevel;
        }

        public int getTitleGold() {
            return titleGold;
        }

        public int getTitleMaxLen() {
            return titleMaxLen;
        }
    }

    /**
     * 亲密度改名返回
     */
    public static class IntimateTitleChange {
        private long friendId;
        private String title;
        /**
         * This class has no success flag; the outcome is carried only by this int.
         */
        private int error;

        public IntimateTitleChange(long friendId, String title, int error) {
            this.friendId = friendId;
            this.title = title;
            this.error = error;
        }

        public long getFriendId() {
            return friendId;
        }

        public String getTitle() {
            return title;
        }

        public int getError() {
            return error;
        }
    }

    /**
     * Carries the same friend id, name and viewType as IntimateDeleteDialogEvent, plus x and y.
     */
    public static class IntimateDeletePopupEvent {
        private long friendId;
        private String friendName;
        /**
         * The two ints are stored as passed, with no bounds checks.
         */
        private int x;
        private int y;
        private int viewType;

        public IntimateDeletePopupEvent(long friendId, String friendName, int x, int y, int viewType) {
            this.friendId = friendId;
            this.friendName = friendName;
            this.x = x;
            this.y = y;
            this.viewType = viewType;
        }

        public long getFriendId() {
            return friendId;
        }

        public String getFriendName() {
            return friendName;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getViewType() {
            return viewType;
        }
    }

    // 触发删除亲密度
    public static class IntimateDeleteDialogEvent {
        /**
         * Carries the same data as IntimateDeletePopupEvent except x and y.
         */
        private long friendId;
        private String friendName;
        private int viewType;

        public IntimateDeleteDialogEvent(long friendId, String friendName, int viewType) {
            this.friendId = friendId;
            this.friendName = friendName;
            this.viewType = viewType;
        }

        public long getFriendId() {
            return friendId;
        }

        public String getFriendName() {
            return friendName;
        }

        public int getViewType() {
            return viewType;
        }
    }

    // 关掉弹出框
    public static class IntimateDetailDismissDialogEvent {

    }

    /**
     * Wraps an apply-log response together with a page size.
     */
    public static class IntimateRecordEvent {
        private GoodsProto.IntimateApplyLogRes intimateApplyLogRes;
        /**
         * Kept as a separate int beside the response object, which is passed through unchanged.
         */
        private int pagesize;

        public IntimateRecordEvent(GoodsProto.IntimateApplyLogRes intimateApplyLogRes, int pagesize) {
            this.intimateApplyLogRes = intimateApplyLogRes;
            this.pagesize = pagesize;
        }

        public GoodsProto.IntimateApplyLogRes getIntimateApplyLogRes() {
            return intimateApplyLogRes;
        }

        public int getPagesize() {
            return pagesize;
        }
    }

}
