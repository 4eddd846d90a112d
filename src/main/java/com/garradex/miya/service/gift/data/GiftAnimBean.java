/*
 * Holds everything about one gift animation: gift details, sender and receiver, room, box, send
 * counters and display flags. getTimeoutDuration and getLeftDuration add a fixed 3000 ms lead time
 * to mDuration. getLeftDuration measures elapsed time from the show timestamp stored by
 * setTsDownloadWhenShow, so that timestamp must be set before remaining time is meaningful.
 * isSendTimes treats two beans from the same sender to the same receiver as one send when their
 * counters are within 5 of each other. getCurSendTimes reports 0 for gem animations.
 */
package com.garradex.miya.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class GiftAnimBean {

    /**
     * Defaults to false; changed only through setImGift.
     */
    private boolean isImGift=false;

    public boolean isImGift() {
        return isImGift;
    }

    public void setImGift(boolean imGift) {
        isImGift = imGift;
    }

    /**
     * Wall-clock milliseconds at which showing started. With the default 0, getLeftDuration sees a
     * huge elapsed time and returns 0.
     */
    private long mStartShowTime = 0;//播放动画的时间

    /**
     * Expects a System.currentTimeMillis value, since getLeftDuration subtracts this from the
     * current time.
     */
    public void setTsDownloadWhenShow(long time) {
        mStartShowTime = time;
    }

    public long getTsDownloadWhenShow() {
        return mStartShowTime;
    }

    private int mGiftId;
    private String mGiftIconUrl;
    private String mImgSmallAnimUrl;
    private String mMutAnimationPath;
    /**
     * Animation length in milliseconds; both timing methods add it to or compare it with
     * millisecond values.
     */
    private long mDuration;
    private String mGiftName;
    private String mGiftDescription;
    private int mPrice;
    private int mGiftType;
    private int mTransfer;
    private int mPage;
    private int mIndex;
    private int mRewardNum;
    private int mDynamic;
    private int mGiftWealthLevel;

    /**
     * Together with mReceiverId, this is the pair isSendTimes requires to match.
     */
    private long mSenderId;
    private String mSenderName;
    private String mSenderIconUrl;
    private String mReceiverName;
    private long mReceiverId;
    private String mReceiverIconUrl;
    private int mGiftNum;
    private long mRoomId;
    private boolean mIsRoomGift;
    private int mAnimBgType;
    /**
     * FlyScreenBean copies this into its roomCornet, not its room id.
     */
    private long mSpecificRoomId;
    private boolean mShowMask;
    /**
     * When true, getCurSendTimes returns 0 whatever curSendTimes holds.
     */
    private boolean mIsGemAnim;

    /**
     * FlyScreenBean copies this into its notice content.
     */
    private String mMessage;

    private int mCharmLevel;

    /**
     * Separate from mRoomId and defaults to 0; only its setter changes it.
     */
    private long mRoomId2 = 0;

    private int mBoxId;
    private int mBoxCountDown;

    private long mSendTime = 0;

    private boolean isAll;

    private boolean isShowSendMsg;

    /**
     * Send counter compared by isSendTimes directly, bypassing the gem check in getCurSendTimes.
     */
    private int curSendTimes;

    private int mGiftCategory;

    /**
     * Separate from mSenderId; isSendTimes does not look at it.
     */
    private long mSenderId2;

    private int streamerLevel;

    private int boxExtraNum;

    private int boxExtraId;


    public boolean isGemAnim() {
        return mIsGemAnim;
    }

    public void setIsGemAnim(boolean isGemAnim) {
        mIsGemAnim = isGemAnim;
    }

    public int getBoxId() {
        return mBoxId;
    }

    public void setBoxId(int mBoxId) {
        this.mBoxId = mBoxId;
    }

    public int getBoxCountDown() {
        return mBoxCountDown;
    }

    public void setBoxCountDown(int mBoxCountDown) {
        this.mBoxCountDown = mBoxCountDown;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public String getGiftIconUrl() {
        return mGiftIconUrl;
    }

    public void setGiftIconUrl(String mGiftIconUrl) {
        this.mGiftIconUrl = mGiftIconUrl;
    }

    public String getImgSmallAnimUrl() {
        return mImgSmallAnimUrl;
    }

    public void setImgSmallAnimUrl(String mImgSmallAnimUrl) {
        this.mImgSmallAnimUrl = mImgSmallAnimUrl;
    }

    public String getMutAnimationPath() {
        return mMutAnimationPath;
    }

    public void setMutAnimationPath(String mutAnimationPath) {
        this.mMutAnimationPath = mutAnimationPath;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String giftName) {
        this.mGiftName = giftName;
    }

    public String getGiftDescription() {
        return mGiftDescription;
    }

    public void setGiftDescription(String giftDescription) {
        this.mGiftDescription = giftDescription;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public int getGiftType() {
        return mGiftType;
    }

    public void setGiftType(int giftType) {
        this.mGiftType = giftType;
    }

    public int getTransfer() {
        return mTransfer;
    }

    public void setTransfer(int transfer) {
        this.mTransfer = transfer;
    }


    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getRewardNum() {
        return mRewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.mRewardNum = rewardNum;
    }

    public int getDynamic() {
        return mDynamic;
    }

    public void setDynamic(int dynamic) {
        this.mDynamic = dynamic;
    }

    public int getGiftWealthLevel() {
        return mGiftWealthLevel;
    }

    public void setGiftWealthLevel(int giftWealthLevel) {
        this.mGiftWealthLevel = giftWealthLevel;
    }

    public long getSenderId() {
        return mSenderId;
    }

    public void setSenderId(long senderId) {
        this.mSenderId = senderId;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public void setSenderName(String senderName) {
        this.mSenderName = senderName;
    }

    public String getSenderIconUrl() {
        return mSenderIconUrl;
    }

    public void setSenderIconUrl(String senderIconUrl) {
        this.mSenderIconUrl = senderIconUrl;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public void setReceiverName(String receiverName) {
        this.mReceiverName = receiverName;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public void setReceiverId(long receiverId) {
        this.mReceiverId = receiverId;
    }

    public String getReceiverIconUrl() {
        return mReceiverIconUrl;
    }

    public void setReceiverIconUrl(String receiverIconUrl) {
        this.mReceiverIconUrl = receiverIconUrl;
    }

    public long getSpecificRoomId() {
        return mSpecificRoomId;
    }

    public void setSpecificRoomId(long specificRoomId) {
        this.mSpecificRoomId = specificRoomId;
    }

    public int getGiftNum() {
        return mGiftNum;
    }

    public void setGiftNum(int giftNum) {
        this.mGiftNum = giftNum;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public boolean isRoomGift() {
        return mIsRoomGift;
    }

    public void setRoomGift(boolean roomGift) {
        this.mIsRoomGift = roomGift;
    }

    public int getAnimBgType() {
        return mAnimBgType;
    }

    public void setAnimBgType(int animBgType) {
        this.mAnimBgType = animBgType;
    }

    public boolean getShowMask() {
        return mShowMask;
    }

    public void setShowMask(boolean showMask) {
        this.mShowMask = showMask;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    private String mRoomName;

    /**
     * Getter for roomName.<br>
     *
     * @return the value of roomName
     */
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * Setter for roomName.<br>
     *
     * @param roomName the roomName to set
     */
    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    /**
     * Getter for sendTime.<br>
     *
     * @return the value of sendTime
     */
    public long getSendTime() {
        return mSendTime;
    }

    /**
     * Setter for sendTime.<br>
     *
     * @param sendTime the sendTime to set
     */
    public void setSendTime(long sendTime) {
        mSendTime = sendTime;
    }

    public int getGiftCategory() {
        return mGiftCategory;
    }

    public void setGiftCategory(int giftCategory) {
        this.mGiftCategory = giftCategory;
    }


    /**
     * Lists only part of the state; message, charm level, box, send time, category, counters and
     * flags after mShowMask are left out.
     */
    @Override
    public String
    toString() {
        return "GiftAnimBean{" +
                "mGiftId=" + mGiftId +
                ", mGiftIconUrl='" + mGiftIconUrl + '\'' +
                ", mImgSmallAnimUrl='" + mImgSmallAnimUrl + '\'' +
                ", mMutAnimationPath='" + mMutAnimationPath + '\'' +
                ", mDuration=" + mDuration +
                ", mGiftName='" + mGiftName + '\'' +
                ", mGiftDescription='" + mGiftDescription + '\'' +
                ", mPrice=" + mPrice +
                ", mGiftType=" + mGiftType +
                ", mTransfer=" + mTransfer +
                ", mPage=" + mPage +
                ", mIndex=" + mIndex +
                ", mRewardNum=" + mRewardNum +
                ", mDynamic=" + mDynamic +
                ", mGiftWealthLevel=" + mGiftWealthLevel +
                ", mSenderId=" + mSenderId +
                ", mSenderName='" + mSenderName + '\'' +
                ", mSenderIconUrl='" + mSenderIconUrl + '\'' +
                ", mReceiverName='" + mReceiverName + '\'' +
                ", mReceiverId=" + mReceiverId +
                ", mReceiverIconUrl='" + mReceiverIconUrl + '\'' +
                ", mGiftNum=" + mGiftNum +
                ", mRoomId=" + mRoomId +
                ", mIsRoomGift=" + mIsRoomGift +
                ", mAnimBgType=" + mAnimBgType +
                ", mSpecificRoomId=" + mSpecificRoomId +
                ", mShowMask=" + mShowMask +
                ", mStartShowTime=" + mStartShowTime +
                '}';
    }

    public long getRoomId2() {
        return mRoomId2;
    }

    public void setRoomId2(long roomId2) {
        this.mRoomId2 = roomId2;
    }

    /**
     * Fixed lead time of 3000 ms allowed before the animation itself counts down.
     */
    private static final int DOWNLOAD_DURATION = 3 * 1000;


    /**
     * 获取动画超时的时间
     */
    public long getTimeoutDuration() {
        // Total window is duration plus lead time; for example, mDuration 5000 gives 8000,
        // regardless of when showing started.
        long time;
        time = mDuration + DOWNLOAD_DURATION;
        return time;
    }

    /**
     * 获取动画剩余时间
     */
    public long getLeftDuration() {
        // Example with mDuration 5000. If showing started 1000 ms ago, the elapsed time is still
        // inside the lead time, so the full 5000 is returned. If it started 4000 ms ago, the
        // result is 5000 - (4000 - 3000) = 4000. If it started 10000 ms ago, the result would be
        // negative and is clamped to 0.
        long time = 0;

        long currTs = System.currentTimeMillis();
        long delt = currTs - mStartShowTime;
        if (delt >= DOWNLOAD_DURATION) {
            //已经过了前置的等待时间
            time = mDuration - (delt - DOWNLOAD_DURATION);
            time = (time > 0) ? time : 0;
        } else {
            //动画仍然处于等待时间
            time = mDuration;
        }
        return time;
    }

    public long getSenderId2() {
        return mSenderId2;
    }

    public void setSenderId2(long senderId2) {
        mSenderId2 = senderId2;
    }

    /**
     * 获取魅力等级。
     */
    public int getCharmLevel() {
        return mCharmLevel;
    }

    /**
     * 设置魅力等级。
     */
    public void setCharmLevel(int charmLevel) {
        mCharmLevel = charmLevel;
    }

    public int getStreamerLevel() {
        return streamerLevel;
    }

    public void setStreamerLevel(int streamerLevel) {
        this.streamerLevel = streamerLevel;
    }

    public int getBoxExtraNum() {
        return boxExtraNum;
    }

    public void setBoxExtraNum(int boxExtraNum) {
        this.boxExtraNum = boxExtraNum;
    }

    public int getBoxExtraId() {
        return boxExtraId;
    }

    public void setBoxExtraId(int boxExtraId) {
        this.boxExtraId = boxExtraId;
    }


    /**
     * Half-width of the counter window used by isSendTimes; the match is inclusive on both sides.
     */
    static final int TIMES_FILTER_AREA = 5;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isShowSendMsg() {
        return isShowSendMsg;
    }

    public void setShowSendMsg(boolean showSendMsg) {
        isShowSendMsg = showSendMsg;
    }

    public int getCurSendTimes() {
        // Gem animations always report 0, so callers see no send count for them.
        if (isGemAnim()) {
            return 0;
        }
        return curSendTimes;
    }

    public void setCurSendTimes(int curSendTimes) {
        this.curSendTimes = curSendTimes;
    }

    /**
     * 是否在一次的范围内，返回的是同一次的最大值
     * @return ， -1 是不在范围内
     */
    public int isSendTimes(GiftAnimBean giftAnimBean) {
        // giftAnimBean must not be null. Any difference in sender or receiver id returns -1
        // without comparing counters.
        if (mReceiverId == giftAnimBean.mReceiverId && mSenderId == giftAnimBean.mSenderId) {
            // Matches when the counters differ by at most 5. For example, 12 against 8 returns 12,
            // while 14 against 8 returns -1.
            if (curSendTimes <= giftAnimBean.curSendTimes + TIMES_FILTER_AREA && curSendTimes >= giftAnimBean.curSendTimes - TIMES_FILTER_AREA) {
                return Math.max(curSendTimes, giftAnimBean.curSendTimes);
            }
        }
        return -1;
    }
}
