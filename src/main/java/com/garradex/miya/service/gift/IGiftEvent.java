/*
 * Event payload types for the gift subsystem. The outer class holds a success flag and a message,
 * both set once in its constructor. GiftConfigEvent, GiftSendResultEvent, SendFlowerEvent and
 * ShowTransferGiftEvent extend it, and two of them add a proto response. The other nested classes
 * stand alone: some are empty markers whose class is the whole message, and the rest wrap a
 * GiftAnimBean, a proto message, a list or a few primitives.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftWallBean;

import app.proto.GiftProto;
import app.proto.ChairMessages;
import app.proto.ProtoMessages;

import java.util.List;

public class IGiftEvent {
    private boolean mIsSuccess;
    private String mMsg;

    /**
     * Subclasses pass their result and message straight through super, so isSuccess and getMsg
     * read the same pair for all four of them.
     */
    public IGiftEvent(boolean success, String msg){
        mIsSuccess = success;
        mMsg = msg;
    }

    public boolean isSuccess(){
        return mIsSuccess;
    }

    public String getMsg(){
        return mMsg;
    }

    /**
     * 配置下载事件
     */
    public static class GiftConfigDownloadEvent {}

    /**
     * 礼物配置文件请求结果事件
     */
    public static class GiftConfigEvent extends IGiftEvent {

        public GiftConfigEvent(boolean result, String msg) {
            super(result, msg);
        }
    }

    /**
     * 批量赠送（福袋）配置
     */
    public static class BatchSendGifConfEvent {
        /**
         * Public field that can be read directly. Its only assignment in this class is in the
         * constructor, but other code can reassign it.
         */
        public GiftProto.BatchSendGiftConf mBatchSendGiftConf;

        public BatchSendGifConfEvent(GiftProto.BatchSendGiftConf batchSendGiftConf) {
            this.mBatchSendGiftConf = batchSendGiftConf;
        }
    }

    /**
     * 赠送礼物的结果事件
     */
    public static class GiftSendResultEvent extends IGiftEvent {
        private GiftProto.SendGiftResponse mGiftPresentRes;

        /**
         * Stores the send response as given beside the shared flag and message, and nothing here
         * checks it for null.
         */
        public GiftSendResultEvent(boolean result, String msg, GiftProto.SendGiftResponse giftPresentRes) {
            super(result, msg);
            mGiftPresentRes = giftPresentRes;
        }
    }

    /**
     * 发送礼物事件
     */
    public static class SendGiftEvent {}

    /**
     * 礼物动画事件
     */
    public static class GiftAnimEvent {
        private List<GiftAnimBean> mAnimBeans;
        /**
         * Only the two-argument constructor can set this, so the one-argument form leaves it
         * false.
         */
        public boolean isBlindBox = false; // 是否是盲盒礼物

        /**
         * No constructor takes this flag, so it stays false unless a caller assigns the public
         * field after construction.
         */
        public boolean isFromIm = false;

        public GiftAnimEvent(List<GiftAnimBean> animBeans) {
            mAnimBeans = animBeans;
        }

        public GiftAnimEvent(List<GiftAnimBean> animBeans, boolean isBlindBox) {
            mAnimBeans = animBeans;
            this.isBlindBox = isBlindBox;
        }

        public List<GiftAnimBean> getAnimBeans() {
            return mAnimBeans;
        }
    }

    /**
     * 全局广播事件
     */
    public static class GlobalBroadcastEvent {
        private GiftAnimBean mAnimBean;
        /**
         * Both user ids are held beside the bean rather than read from it, so they can differ from
         * the bean's own sender and receiver ids.
         */
        private long sendUserId;
        private long receiveUserId;

        public GlobalBroadcastEvent(GiftAnimBean animBean, long sendUserId, long receiveUserId) {
            mAnimBean = animBean;
            this.sendUserId = sendUserId;
            this.receiveUserId = receiveUserId;
        }

        public GiftAnimBean getAnimBean() {
            return mAnimBean;
        }

        public long getSendUserId() {
            return sendUserId;
        }

        public long getReceiveUserId() {
            return receiveUserId;
        }
    }

    /**
     * 云币广播
     */
    public static class GiftRecordEvent {
        /**
         * Carries the raw GiftBroadcast, not a converted bean, so subscribers see every broadcast
         * field and not only those giftBroadcast2GiftAnimBean copies.
         */
        public GiftProto.GiftBroadcast broadcast;

        public GiftRecordEvent(GiftProto.GiftBroadcast broadcast) {
            this.broadcast = broadcast;
        }
    }

    /**
     * 当前礼物动画播放结束
     */
    public static class GiftSendBigFinish {
    }

    /**
     * Wraps a single GiftAnimBean set at construction.
     */
    public static class CurrentBigGift {
        private GiftAnimBean mGiftBean;

        public CurrentBigGift(GiftAnimBean bean){
            mGiftBean = bean;
        }

        public GiftAnimBean getmGiftBean(){
            return mGiftBean;
        }

    }

    /**
     * Empty marker, like GiftSendBigFinish: subscribers react to the class alone.
     */
    public static class StartBigGift{
    }

    public static class FlowerBroadcastEvent {
        private GiftAnimBean mAnimBean;

        public FlowerBroadcastEvent(GiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        public GiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * Same shape as QueryOnlineFlowerEvent. The two are told apart only by their class.
     */
    public static class OnlineFlowerBroadcastEvent {
        private ChairMessages.OnlineFlower mFlower;

        public OnlineFlowerBroadcastEvent(ChairMessages.OnlineFlower flower) {
            mFlower = flower;
        }

        public ChairMessages.OnlineFlower getFlower() {
            return mFlower;
        }
    }

    public static class QueryOnlineFlowerEvent {
        private ChairMessages.OnlineFlower mFlower;

        public QueryOnlineFlowerEvent(ChairMessages.OnlineFlower flower) {
            mFlower = flower;
        }

        public ChairMessages.OnlineFlower getFlower() {
            return mFlower;
        }
    }

    /**
     * Adds no fields, so the outer success flag and message are its whole payload.
     */
    public static class SendFlowerEvent extends IGiftEvent {
        public SendFlowerEvent(boolean result, String msg) {
            super(result, msg);
        }
    }

    public static class ShowTransferGiftEvent extends IGiftEvent {
        private GiftProto.TransferGiftResponse mTransferResult;

        public ShowTransferGiftEvent(boolean result, String msg, GiftProto.TransferGiftResponse transferResult) {
            super(result, msg);
            mTransferResult = transferResult;
        }
    }

    /**
     * Holds raw GiftWallItem protos. GetGiftWallEvent, by contrast, holds GiftWallBean items plus
     * a success flag and a player id.
     */
    public static class GetGrayGiftWallEvent {

        private List<GiftProto.GiftWallItem> mGiftWallList;

        public GetGrayGiftWallEvent(List<GiftProto.GiftWallItem> giftWallList) {
            mGiftWallList = giftWallList;
        }

        public List<GiftProto.GiftWallItem> getGiftWallList() {
            return mGiftWallList;
        }
    }

    public static class GetGiftWallEvent {

        private List<GiftWallBean> mGiftWallList;
        private boolean mIsSuccess;
        /**
         * Player id the wall list is reported for. GetGrayGiftWallEvent carries no such id.
         */
        private long mPlayerId;

        public GetGiftWallEvent(List<GiftWallBean> giftWallList, boolean success, long id) {
            mGiftWallList = giftWallList;
            mIsSuccess = success;
            mPlayerId = id;
        }

        public List<GiftWallBean> getGiftWallList() {
            return mGiftWallList;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public long getPlayerId() {
            return mPlayerId;
        }
    }

    /**
     * Carries only a gift id.
     */
    public static class GiftReloadFinishAction {
        private int mGiftId;

        public GiftReloadFinishAction(int giftId) {
            mGiftId = giftId;
        }

        public int getGiftId() {
            return mGiftId;
        }
    }

    /**
     * Wraps a ProtoMessages.Range, which is exposed through getRoomPkFinishbean.
     */
    public static class GlobalPkResultBroadcastEvent {
        private ProtoMessages.Range roomPkFinishbean;

        public GlobalPkResultBroadcastEvent(ProtoMessages.Range roomPkFinishbean) {
            this.roomPkFinishbean = roomPkFinishbean;
        }

        public ProtoMessages.Range getRoomPkFinishbean() {
            return roomPkFinishbean;
        }
    }

    public static class UniformFlowBannerBroadcastEvent {
        /**
         * Exposed both as a public field and through a getter, and both return the same reference.
         */
        public GiftProto.UniformFlowBanner uniformFlowBanner;

        public UniformFlowBannerBroadcastEvent(GiftProto.UniformFlowBanner uniformFlowBanner) {
            this.uniformFlowBanner = uniformFlowBanner;
        }

        public GiftProto.UniformFlowBanner getUniformFlowBanner() {
            return uniformFlowBanner;
        }
    }

    /**
     * 滑稽表情广播事件
     */
    public static class GlobalEggBroadcastEvent {
        private GiftAnimBean mAnimBean;

        public GlobalEggBroadcastEvent(GiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        public GiftAnimBean getmAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * 文件下载进度变化事件
     */
    public static class OnFileDownloadProgress {
        /**
         * Both fields are public and mutable. Nothing here constrains the range of progress.
         */
        public String url;
        public int progress;

        public OnFileDownloadProgress(String url, int progress) {
            this.url = url;
            this.progress = progress;
        }
    }

    /**
     * 公共礼物赠送留言敏感词事件
     */
    public static class NoticeGiftSensitiveWordEvent {
        /**
         * Set only through the constructor, since the class has no setter.
         */
        private String mContent;

        public String getContent() {
            return mContent;
        }

        public NoticeGiftSensitiveWordEvent(String content) {
            mContent = content;
        }
    }

    public static class NoticeGiftBroadcastEvent{
        private GiftAnimBean mAnimBean;
        /**
         * Chosen by whoever creates the event. Nothing here derives it from the bean.
         */
        private boolean mIsGlobalBroadcast;

        public NoticeGiftBroadcastEvent(GiftAnimBean animBean, boolean isGlobalBroadcast){
            mAnimBean = animBean;
            mIsGlobalBroadcast = isGlobalBroadcast;
        }

        public GiftAnimBean getAnimBean(){
            return mAnimBean;
        }

        public boolean isGlobalBroadcast(){
            return mIsGlobalBroadcast;
        }
    }
}
