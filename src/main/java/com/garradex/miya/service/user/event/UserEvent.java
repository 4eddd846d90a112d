/*
 * Groups small static nested classes that carry user-related results and notifications to whoever
 * receives them. Most are built by their constructor and then read through public fields or
 * getters. Classes with no fields carry information only through their type, so a receiver can
 * tell them apart only by class. Carrier classes keep the protobuf messages, arrays and lists they
 * are given by reference, so a later change to the passed object shows through the getters. A few
 * classes also have setters, which makes those instances mutable after construction.
 */
package com.garradex.miya.service.user.event;

import com.garradex.miya.service.user.bean.AccountBean;

import app.proto.CommonProtos;
import app.proto.MoneyProto;
import app.proto.PushProto;
import app.proto.YoungModeProto;

import java.util.List;

/**
 * Declares no fields or methods of its own; only the nested classes below give it content, so it
 * is never needed as an instance.
 */
public class UserEvent {

    /**
     * Like the other empty classes here, it carries no data; a receiver learns everything from the
     * type alone.
     */
    public static class LoginOutWithOtherDeviceEvent {
    }

    public static class UserVoiceSignUpdateSuccess {
    }

    public static class UserVoiceSignFileDownloadResult {
        /**
         * Field order differs from the constructor's parameter order; see the constructor.
         */
        public String filePath;
        public String url;

        /**
         * Takes url first and filePath second, the reverse of the field order, so swapping the two
         * String arguments compiles silently and stores the local path as the url.
         */
        public UserVoiceSignFileDownloadResult(String url, String filePath) {
            this.filePath = filePath;
            this.url = url;
        }
    }

    public static class UserVoiceSignFileUploadResult {
        public PushProto.VoiceItem voiceItem;
        public String fileUrl;

        /**
         * Stores the voice item and its file url together, both kept by reference as passed.
         */
        public UserVoiceSignFileUploadResult(PushProto.VoiceItem voiceItem, String fileUrl) {
            this.voiceItem = voiceItem;
            this.fileUrl = fileUrl;
        }
    }

    public static class BindPhoneSuccessEvent {
    }

    public static class FinishResultActivityEvent {
    }

    public static class FinishRecordActivityEvent {
    }

    /**
     * 广播用户标签数据
     */
    public static class BroadcastUserLabelConfEvent {
        /**
         * Public and non-final, so any holder of the event can replace the message after
         * construction.
         */
        public PushProto.UserLabelConfResponse message;
        public BroadcastUserLabelConfEvent(PushProto.UserLabelConfResponse message) {
            this.message = message;
        }
    }


    /**
     * 广播声优认证状态
     */
    public static class BroadcastVoiceColorAppraisalEvent {
        public PushProto.VoiceColorPush message;
        public BroadcastVoiceColorAppraisalEvent(PushProto.VoiceColorPush message) {
            this.message = message;
        }
    }

    /**
     * 广播用户等级
     */
    public static class BroadCastUserGradeEvent {
        /**
         * With no constructor, the fields stay null, null and 0 until the setters run, so a
         * receiver can get a null level string or name and a type of 0.
         */
        private String levelString;
        private String name;
        private int type;

        public String getLevelString() {
            return levelString;
        }

        public void setLevelString(String levelString) {
            this.levelString = levelString;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class OnUserEffectGet {
        public long playerId;
        public MoneyProto.EffectResponse effectRes;

        /**
         * playerId tells receivers whose effects effectRes describes; neither value is checked.
         */
        public OnUserEffectGet(long playerId, MoneyProto.EffectResponse effectRes) {
            this.playerId = playerId;
            this.effectRes = effectRes;
        }
    }

    //优质认证结果
    public static class UserHighQualityAuthEvent {
        private PushProto.UserHighQualityAuthResponse res;
        private long mId;

        /**
         * The long id is stored in mId and returned by getId; nothing checks the response for
         * null.
         */
        public UserHighQualityAuthEvent(PushProto.UserHighQualityAuthResponse res, long id) {
            this.res = res;
            mId = id;
        }

        public PushProto.UserHighQualityAuthResponse getRes() {
            return res;
        }

        public long getId() {
            return mId;
        }
    }

    public static class OnUserInfoUpdate {
    }

    public static class PersonTagListChanged {
    }

    public static class UserFlagsKVChangedEvent {
    }

    public static class GetImageListEvent {
        private int mType;
        private PushProto.ImageInfo[] mImageInfos;
        private long mPlayerId;
        private boolean mIsSuccess;

        /**
         * isSuccess is passed separately from the data, so a failed result may still carry an
         * array or null; receivers need to test isSuccess before reading imageInfos.
         */
        public GetImageListEvent(int type, PushProto.ImageInfo[] imageInfos, long playerId, boolean isSuccess) {
            this.mType = type;
            this.mImageInfos = imageInfos;
            this.mPlayerId = playerId;
            this.mIsSuccess = isSuccess;
        }

        public int getType() {
            return mType;
        }

        /**
         * Returns the same array that was passed in, so writes to its elements change what later
         * readers see.
         */
        public PushProto.ImageInfo[] getImageInfos() {
            return mImageInfos;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }
    }

    public static class GetUserAuditDetailEvent {

        private PushProto.AuditDetailPush mUserAuditDetail;

        public GetUserAuditDetailEvent(PushProto.AuditDetailPush userAuditDetail) {
            this.mUserAuditDetail = userAuditDetail;
        }

        public PushProto.AuditDetailPush getUserAuditDetail() {
            return mUserAuditDetail;
        }
    }

    public static class UserPrivacySettingChange {

        private boolean mIsSuccess;
        private int mOnoffType;
        private int mOnoffStatus;

        /**
         * Leaves mOnoffType and mOnoffStatus at 0, so receivers cannot tell this form from the
         * three-argument form called with zeros.
         */
        public UserPrivacySettingChange(boolean isSuccess) {
            mIsSuccess = isSuccess;
        }

        public UserPrivacySettingChange(boolean isSuccess, int onoffType, int onoffStatus) {
            mIsSuccess = isSuccess;
            mOnoffType = onoffType;
            mOnoffStatus = onoffStatus;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public int getOnoffType() {
            return mOnoffType;
        }

        public int getOnoffStatus() {
            return mOnoffStatus;
        }
    }

    public static class UserPrivacySetting {

        private PushProto.PrivacySettingResponse mPrivacySettingRes;

        public PushProto.PrivacySettingResponse getPrivacySettingRes() {
            return mPrivacySettingRes;
        }

        public UserPrivacySetting(PushProto.PrivacySettingResponse privacySettingResponse) {
            mPrivacySettingRes = privacySettingResponse;
        }
    }

    public static class ShowQuickReChargeViewEvent {
        /**
         * Defaults to 0, so the no-argument constructor yields a total price of 0.
         */
        private long mTotalPrice = 0;

        public ShowQuickReChargeViewEvent() {
        }

        public ShowQuickReChargeViewEvent(long totalPrice) {
            mTotalPrice = totalPrice;
        }

        public long getTotalPrice() {
            return mTotalPrice;
        }
    }

    public static class ShowNoMoneyDialogEvent {
    }

    public static class UserVisitorOptLimitEvent {

        private PushProto.VisitorOptLimitResponse mVisitorOptLimitRes;

        public UserVisitorOptLimitEvent(PushProto.VisitorOptLimitResponse visitorOptLimitResponse) {
            mVisitorOptLimitRes = visitorOptLimitResponse;
        }


        public PushProto.VisitorOptLimitResponse getmVisitorOptLimitRes() {
            return mVisitorOptLimitRes;
        }
    }


    public static class UserMyVisitorListEvent {

        private List<CommonProtos.VisitInfo> mVisitListRes;

        public UserMyVisitorListEvent(List<CommonProtos.VisitInfo> visitInfoList) {
            mVisitListRes = visitInfoList;
        }


        public List<CommonProtos.VisitInfo> getVisitListRes() {
            return mVisitListRes;
        }
    }

    public static class UserVisitorOptEvent {

        private PushProto.VisitorOptResponse mVisitorOptRes;
        /**
         * Both ints are stored as given, with no range check against the response.
         */
        private int type, position;

        public UserVisitorOptEvent(PushProto.VisitorOptResponse visitorOptResponse, int optType, int pos) {
            mVisitorOptRes = visitorOptResponse;
            type = optType;
            position = pos;
        }


        public PushProto.VisitorOptResponse getVisitorOptRes() {
            return mVisitorOptRes;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class UserVisitorListEvent {

        private List<CommonProtos.VisitInfo> mVisitorListRes;
        private long mOwnerId;

        /**
         * myPlayerId is kept as the owner of the visitor list and read back through getOwnerId.
         */
        public UserVisitorListEvent(List<CommonProtos.VisitInfo> visitInfoList, long myPlayerId) {

            mVisitorListRes = visitInfoList;
            mOwnerId = myPlayerId;
        }

        public long getOwnerId() {
            return mOwnerId;
        }

        public List<CommonProtos.VisitInfo> getVisitorListRes() {
            return mVisitorListRes;
        }
    }

    public static class UserVisitorStatEvent {

        private PushProto.VisitorStatResponse mVisitorStatRes;

        public UserVisitorStatEvent(PushProto.VisitorStatResponse visitorStatResponse) {
            mVisitorStatRes = visitorStatResponse;
        }


        public PushProto.VisitorStatResponse getmVisitorStatRes() {
            return mVisitorStatRes;
        }
    }

    public static class UserVisitorNumEvent {

        private PushProto.VisitNumResponse mVisitorNum;
        private long mOwnerId;

        /**
         * playerId is stored as the owner id paired with the count response.
         */
        public UserVisitorNumEvent(PushProto.VisitNumResponse visitNumResponse, long playerId) {
            mVisitorNum = visitNumResponse;
            mOwnerId = playerId;
        }

        public PushProto.VisitNumResponse getVisitorNum() {
            return mVisitorNum;
        }

        public long getOwnerId() {
            return mOwnerId;
        }
    }

    public static class UserImageDataEvent {

        private PushProto.ImageInfoList mImageInfoList;
        private long mPlayerId;

        public UserImageDataEvent(PushProto.ImageInfoList imageInfoList, long playerId) {
            mImageInfoList = imageInfoList;
            mPlayerId = playerId;
        }

        public PushProto.ImageInfoList getImageInfoList() {
            return mImageInfoList;
        }


        public long getPlayerId() {
            return mPlayerId;
        }
    }

    public static class UserFlagChanged {
    }

    public static class CancelIdAccountDelete {
    }


    public static class OnHistoryAccountSuccess {

        /**
         * The list is held by reference; getAccounts returns the same instance, so every caller
         * shares it.
         */
        private List<AccountBean> mAccounts;

        public List<AccountBean> getAccounts() {
            return mAccounts;
        }

        public OnHistoryAccountSuccess(List<AccountBean> accounts) {
            mAccounts = accounts;
        }
    }

    public static class BuyNiceIdResult {
        private boolean isBuy;
        private String message;

        /**
         * isBuy reports the outcome and message carries the accompanying text; both are fixed
         * after construction.
         */
        public BuyNiceIdResult(boolean isBuy, String message) {
            this.isBuy = isBuy;
            this.message = message;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public String getMessage() {
            return message;
        }
    }


    /**
     * 青少年模式打开关闭回调
     */
    public static class YoungModeChangeEvent {
        private YoungModeProto.YoungModeModel mModel;

        /**
         * Unlike YoungModeHallEvent and YoungModeDataEvent, this class has no setter, so its model
         * is fixed once built.
         */
        public YoungModeChangeEvent(YoungModeProto.YoungModeModel model) {
            mModel = model;
        }

        public YoungModeProto.YoungModeModel getModel() {
            return mModel;
        }
    }

    /**
     * 保存大厅模式来判断哪个弹框的模式
     */
    public static class YoungModeHallEvent {

        /**
         * Same shape as YoungModeDataEvent; the two differ only by type, which is how a receiver
         * tells them apart.
         */
        private YoungModeProto.YoungModeModel model;

        public YoungModeHallEvent(YoungModeProto.YoungModeModel model) {
            this.model = model;
        }

        public YoungModeProto.YoungModeModel getModel() {
            return model;
        }

        /**
         * Allows replacing the model after construction, so one instance can be reused with a new
         * model.
         */
        public void setModel(YoungModeProto.YoungModeModel model) {
            this.model = model;
        }
    }

    /**
     * 保存大厅模式来判断哪个弹框的模式
     */
    public static class YoungModeDataEvent {

        private YoungModeProto.YoungModeModel model;

        public YoungModeDataEvent(YoungModeProto.YoungModeModel model) {
            this.model = model;
        }

        public YoungModeProto.YoungModeModel getModel() {
            return model;
        }

        public void setModel(YoungModeProto.YoungModeModel model) {
            this.model = model;
        }
    }


    /**
     * （IM）下线通知、更改密码，前端全部退出，退出直播间退回到大厅，停止播放操作 关闭青少年模式事件
     */
    public static class CloseYoungModeEvent {
    }

    public static class YoungModeDialogDismiss {
    }

    public static class UserPrivacyDialogDismiss {
    }

    public static class setUseGoodAccount {
        private long mNiceId;
        private long mPlayerId;

        /**
         * Takes niceId before playerId; both are longs, so swapping them compiles without error.
         */
        public setUseGoodAccount(long niceId, long playerId) {
            mNiceId = niceId;
            mPlayerId = playerId;
        }

        public long getNiceId() {
            return mNiceId;
        }

        public long getPlayerId() {
            return mPlayerId;
        }
    }

    public static class UseGoodAccountAction {
        private boolean isSuccess;
        private String message;

        /**
         * Pairs a success flag with a message string, the same shape as DeleteAccount and
         * BuyNiceIdResult.
         */
        public UseGoodAccountAction(boolean isSuccess, String message) {
            this.isSuccess = isSuccess;
            this.message = message;
        }


        public boolean isSuccess() {
            return isSuccess;
        }

        public String getMessage() {
            return message;
        }
    }


    public static class DeleteAccount {
        private boolean isDelete;
        private String message;

        public DeleteAccount(boolean isDelete, String message) {
            this.isDelete = isDelete;
            this.message = message;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 好靓号 使用
     */
    public static class GoodAccountAction {
        private long[] goodAccountList;
        private long useId;
        private long num;


        /**
         * The array is kept by reference, and no relation between num, useId and the array
         * contents is checked.
         */
        public GoodAccountAction(long[] goodAccountList, long useId, long num) {
            this.goodAccountList = goodAccountList;
            this.useId = useId;
            this.num = num;
        }

        public long[] getGoodAccountList() {
            return goodAccountList;
        }

        public long getUseId() {
            return useId;
        }

        public long getNum() {
            return num;
        }
    }

    /**
     * 直播间置顶事件
     */
    public static class RoomTopStatusEvent {
        private int status;

        /**
         * status is stored as given; no set of allowed values is enforced here.
         */
        public RoomTopStatusEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * 超管封禁操作结果
     */
    public static class SuperManagerEvent {
        private long banId;
        private int banTime;
        private int banType;
        private int operType;
        /**
         * isSuccessd reports whether the operation succeeded; the ban fields are stored either
         * way.
         */
        private boolean isSuccessd;
        private String msg;

        /**
         * @param banType    1：禁言，2：踢房
         * @param banTime    1：强制取消, 0：永久；其余则是过期时间戳（ms）
         * @param operType   1：封禁，2.强制取消该禁令； 3.自动过期
         */
        public SuperManagerEvent(boolean isSuccessd, long banId, int banType, int banTime, int operType, String msg) {
            // Parameter order is isSuccessd, banId, banType, banTime, operType, msg, so banType
            // comes before banTime; swapping those two int arguments compiles but flips their
            // meanings, for example a ban type of 2 would then be read as a ban time.
            this.isSuccessd = isSuccessd;
            this.banId = banId;
            this.banTime = banTime;
            this.banType = banType;
            this.msg = msg;
            this.operType = operType;
        }

        public long getBanId() {
            return banId;
        }

        public int getBanType() {
            return banType;
        }

        public int getBanTime() {
            return banTime;
        }

        public boolean isSuccessd() {
            return isSuccessd;
        }

        public int getOperType() {
            return operType;
        }

        public String getMsg() {
            return msg;
        }
    }
}
