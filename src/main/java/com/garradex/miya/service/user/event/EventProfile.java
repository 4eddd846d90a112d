/*
 * Holds the value objects that profile edits, uploads, level and money pushes, SMS and image
 * checks, phone binding and profile lookups hand to their listeners. Each nested class wraps the
 * outcome of one operation, usually a success flag with a message, code, index or pushed proto,
 * stored as given in the constructor without checks. None of these classes extends EventProfile or
 * another nested class, so each one is matched only by its own type. OnUploadResult,
 * BindPhoneGiftItemTypeEvent, UploadIdentityImageResult and UpdateUserInfoEvent can still be
 * changed after construction through public fields or setters.
 */
package com.garradex.miya.service.user.event;

import com.garradex.miya.service.user.IUserBean;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.MoneyProto;
import app.proto.PushProto;

import java.util.List;

/**
 * 通知其它类资料修改成功的一些广播
 */

public class EventProfile {

    /**
     * 用于监听文件上传完成之后的Bean
     */
    public static class OnUploadResult {
        /**
         * Public fields with no getters, so listeners read them directly and any holder can
         * overwrite them.
         */
        public String filePath;
        public boolean isSuccess;
        public String url;

        public OnUploadResult(String filePath, boolean isSuccess, String url) {
            this.filePath = filePath;
            this.isSuccess = isSuccess;
            this.url = url;
        }
    }

    /**
     * 点赞的Event
     */

    public static class giveALikeSuccessEvent {
        /**
         * Three independent values stored as given; nothing here ties likeType to id or playerId.
         */
        private int likeType;
        private long id;
        private long playerId;

        public giveALikeSuccessEvent(int likeType, long id, long playerId) {
            this.likeType = likeType;
            this.id = id;
            this.playerId = playerId;
        }

        public int getLikeType() {
            return likeType;
        }

        public long getId() {
            return id;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /**
     * 分享成功之后的通知
     */
    public static class SharePhotoSuccessEvent {
        /**
         * Only the image id is carried, so a listener must look up anything else about the image
         * itself.
         */
        private long imageId;

        public SharePhotoSuccessEvent(long imageId) {
            this.imageId = imageId;
        }

        public long getImageId() {
            return imageId;
        }
    }

    /**
     * 上传封面失败
     */
    public static class UploadZoneCoverFailureEvent {

    }

    /**
     * 删除封面
     */
    public static class DeleteZoneCoverPicRsp {

        /**
         * index is the position passed by the sender and is not checked against any bounds.
         */
        private int index;

        public DeleteZoneCoverPicRsp(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

    }


    /**
     * 用户审核资料改变通知
     */
    public static class UserAuditDetailChangedEvent {

    }

    /**
     * 财富等级改变
     */
    public static class WealthLevelChange {
        /**
         * Wraps the pushed proto unchanged; level values are read from it and not copied into this
         * class.
         */
        private PushProto.WealthLevelPush event;

        public WealthLevelChange(PushProto.WealthLevelPush event) {
            this.event = event;
        }

        public PushProto.WealthLevelPush getEvent() {
            return event;
        }
    }

    /**
     * 魅力等级改变
     */
    public static class CharmLevelChange {
        /**
         * Same wrapping as WealthLevelChange, with the charm-level proto and a separate type.
         */
        private PushProto.CharmLevelPush event;

        public CharmLevelChange(PushProto.CharmLevelPush event) {
            this.event = event;
        }

        public PushProto.CharmLevelPush getEvent() {
            return event;
        }
    }

    /**
     * 金额变化通知
     */
    public static class MoneyChangeEvent {
        /**
         * Carries the money push proto as given; no amount is computed or cached here.
         */
        private MoneyProto.MoneyChangePush money;

        public MoneyChangeEvent(MoneyProto.MoneyChangePush money) {
            this.money = money;
        }

        public MoneyProto.MoneyChangePush getMoney() {
            return money;
        }
    }


    /**
     * http的请求
     */
    public static class HttpOnBeforeEvent {


    }

    /**
     * http的请求
     */
    public static class HttpOnAfterEvent {


    }


    /**
     * 短信验证码回调
     */
    public static class QuerySMSCodeEvent {
        /**
         * code, token and errMsg are all stored as given, and nothing links the token or the
         * message to what the code signals.
         */
        private int code;
        private String token;
        private String errMsg;

        public QuerySMSCodeEvent(int code, String token, String errMsg) {
            this.code = code;
            this.token = token;
            this.errMsg = errMsg;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public int getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * 图片验证回调
     */
    public static class QueryImageCodeEvent {
        /**
         * Same pairing of code and message as QuerySMSCodeEvent, but without a token.
         */
        private int code;
        private String errMsg;

        public QueryImageCodeEvent(int code, String errMsg) {
            this.code = code;
            this.errMsg = errMsg;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }

    /**
     * 绑定手机号回调
     */
    public static class BindPhoneEvent {
        /**
         * Only a result code is carried; how it is read is up to sender and listener.
         */
        private int code;

        public BindPhoneEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 绑定手机号礼物回调
     */
    public static class BindPhoneGiftItemEvent {

    }

    public static class BindPhoneGiftItemTypeEvent {
        /**
         * Named values for type, but the constructor and setType accept any int, so values other
         * than 0 and 1 pass through unchanged.
         */
        public static final int FAILURE = 0;
        public static final int SUCCESS = 1;

        private int type;

        public BindPhoneGiftItemTypeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 获取等级回调
     */
    public static class MasterLevelRsp {

        /**
         * The flag and the response are independent, so nothing requires res to be non-null when
         * isSuccess is true.
         */
        private boolean isSuccess;
        private PushProto.GetLevelResponse res;

        public MasterLevelRsp(boolean isSuccess, PushProto.GetLevelResponse res) {
            this.isSuccess = isSuccess;
            this.res = res;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public PushProto.GetLevelResponse getRes() {
            return res;
        }

    }

    /**
     * 上传认证的信息
     */
    public static class CertificationRsp {

        /**
         * The false initializer is overwritten by the only constructor, so the stored value always
         * comes from the caller.
         */
        private boolean isSucceed = false;
        private int code;

        public CertificationRsp(boolean isSucceed, int code) {
            this.isSucceed = isSucceed;
            this.code = code;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 上传身份证的信息
     */
    public static class IdCardRsp {

        /**
         * Same shape as CertificationRsp, kept as its own type so the two results are told apart
         * by class.
         */
        private boolean isSucceed = false;
        private int code;

        public IdCardRsp(boolean isSucceed, int code) {
            this.isSucceed = isSucceed;
            this.code = code;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public int getCode() {
            return code;
        }

    }

    /**
     * @Description 删除照片回调
     */
    public static class PlayerPhotoDelRsp {

        /**
         * imgId and imgPos name the photo by id and by position; neither is checked, and the false
         * default is replaced in the constructor.
         */
        private boolean mIsSucceed = false;
        private long imgId;
        private int imgPos;

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public long getImgId() {
            return imgId;
        }

        public int getImgPos() {
            return imgPos;
        }

        /**
         * The only constructor, so all three fields are fixed here and nothing can change them
         * later.
         */
        public PlayerPhotoDelRsp(boolean isSucceed, long imgId, int imgPos) {
            mIsSucceed = isSucceed;
            this.imgId = imgId;
            this.imgPos = imgPos;
        }

    }

    /**
     * @Description 删除图片回调
     */
    public static class DeleteZonePicRsp {
        /**
         * index is kept alongside the message so a listener can match the result to a position; it
         * is not range-checked.
         */
        private boolean mIsSucceed;
        private String msg;
        private int index;

        public DeleteZonePicRsp(boolean isSucceed, String msg, int index) {
            mIsSucceed = isSucceed;
            this.msg = msg;
            this.index = index;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * @Description 上传身份图片返回
     */
    public static class UploadIdentityImageResult {
        /**
         * Unlike the other upload results, all three fields have setters, so a listener can change
         * them after the event is built.
         */
        private boolean mIsSucceed;
        private String msg;
        private String url;

        public UploadIdentityImageResult(boolean isSucceed, String msg, String url) {
            mIsSucceed = isSucceed;
            this.msg = msg;
            this.url = url;
        }

        /**
         * Success is read through ismIsSucceed(), not isSucceed() as in the neighbouring result
         * classes.
         */
        public boolean ismIsSucceed() {
            return mIsSucceed;
        }

        public void setmIsSucceed(boolean mIsSucceed) {
            this.mIsSucceed = mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * @Description 上传图片回调
     */
    public static class UploadZonePicRsp {
        /**
         * Success flag and message only, with no index or url, unlike DeleteZonePicRsp and
         * UploadIdentityImageResult.
         */
        private boolean mIsSucceed;
        private String msg;

        public UploadZonePicRsp(boolean isSucceed, String msg) {
            mIsSucceed = isSucceed;
            this.msg = msg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * @Description 修改抱负
     */
    public static class ModifyMindRsp {
        /**
         * The error text is kept whatever the flag says, so it may be non-null on success if the
         * sender passes one.
         */
        private boolean mIsSucceed;
        private String mErrorMsg;

        public ModifyMindRsp(boolean isSucceed, String errorMsg) {
            mIsSucceed = isSucceed;
            mErrorMsg = errorMsg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }
    }

    /**
     * @Description 修改标签
     */
    public static class ModifyTagInfoRsp {
        private boolean mIsSucceed = false;
        /**
         * tagInfo is kept as a single string; any structure inside it is not parsed here.
         */
        private String tagInfo;

        public ModifyTagInfoRsp(boolean isSucceed, String tagInfo) {
            mIsSucceed = isSucceed;
            this.tagInfo = tagInfo;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getTagInfo() {
            return tagInfo;
        }
    }

    /**
     * @Description 修改生日回调
     */
    public static class ModifyBirthdayRsp {
        private boolean mIsSucceed = false;
        /**
         * birthDay is a string in whatever format the sender uses and is not parsed or validated.
         */
        private String birthDay;

        public ModifyBirthdayRsp(boolean isSucceed, String birthDay) {
            mIsSucceed = isSucceed;
            this.birthDay = birthDay;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

    }

    /**
     * @Description 修改个人招呼语回调
     */
    public static class ModifyGreetingRsp {

        private boolean mIsSucceed = false;
        /**
         * The empty-string default is replaced in the constructor, so a null greeting passed in
         * stays null.
         */
        private String greeting = "";
        /**
         * status is an int passed through unchanged; no set of values is enforced.
         */
        private int status;

        public ModifyGreetingRsp(boolean isSucceed, String greeting, int status) {
            mIsSucceed = isSucceed;
            this.greeting = greeting;
            this.status = status;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getGreeting() {
            return greeting;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * @Description 修改个人签名
     */
    public static class ModifySignatureRsp {

        private boolean mIsSucceed = false;
        /**
         * As in ModifyGreetingRsp, the empty default is overwritten, so sign holds exactly what
         * the caller passed, null included.
         */
        private String sign = "";
        private int status;

        public ModifySignatureRsp(boolean isSucceed, String sign, int status) {
            mIsSucceed = isSucceed;
            this.sign = sign;
            this.status = status;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * @Description 修改地区返回
     */
    public static class ModifyAreaRsp {
        private boolean mIsSucceed = false;
        /**
         * The area is kept as a plain string, with no code or structure.
         */
        private String mArea;

        public ModifyAreaRsp(boolean isSucceed, String area) {
            mIsSucceed = isSucceed;
            mArea = area;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getArea() {
            return mArea;
        }
    }

    /**
     * @Description 修改性别 rsp
     */
    public static class ModifySexRsp {
        private boolean mIsSucceed = false;
        /**
         * which is an int chosen by the sender, and no range is enforced.
         */
        private int which;
        private String msg;

        public ModifySexRsp(boolean isSucceed, int which, String msg) {
            mIsSucceed = isSucceed;
            this.which = which;
            this.msg = msg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public int getWhich() {
            return which;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * @Description 修改昵称 rsp
     */
    public static class ModifyNameRsp {
        private boolean mIsSucceed = false;
        private String mMsg;
        /**
         * status travels with the flag and message, stored as given.
         */
        private int status;


        public ModifyNameRsp(boolean isSucceed, String msg, int status) {
            mIsSucceed = isSucceed;
            mMsg = msg;
            this.status = status;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return mMsg;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * @Description 修改房间封面 rsp
     */
    public static class ModifyRoomCoverRsp {
        /**
         * Flag and message only; ModifySoundCardRsp and ModifyIconRsp below have the same shape
         * but separate types.
         */
        private boolean mIsSucceed;
        private String msg;


        public ModifyRoomCoverRsp(boolean isSucceed, String msg) {
            mIsSucceed = isSucceed;
            this.msg = msg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }


    }

    /**
     * @Description 修改声音签名 rsp
     */
    public static class ModifySoundCardRsp {
        /**
         * Same fields as ModifyRoomCoverRsp, a separate type so a type check for one never matches
         * the other.
         */
        private boolean mIsSucceed;
        private String msg;


        public ModifySoundCardRsp(boolean isSucceed, String msg) {
            mIsSucceed = isSucceed;
            this.msg = msg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }


    }

    /**
     * @Description 修改头像 rsp
     */
    public static class ModifyIconRsp {
        /**
         * Same shape again; only the class tells a listener which edit finished.
         */
        private boolean mIsSucceed;
        private String msg;


        public ModifyIconRsp(boolean isSucceed, String msg) {
            mIsSucceed = isSucceed;
            this.msg = msg;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public String getMsg() {
            return msg;
        }


    }

    /**
     * @Description 获取资料返回, 带 id 和资料bean
     */
    public static class GetProfileRsp {
        /**
         * queryFrom stays 0 when the three-argument constructor is used, so a listener comparing
         * it must expect 0 from that form.
         */
        private int queryFrom;
        private IUserBean mUserProfile;
        private long id;

        public GetProfileRsp(long id, IUserBean userProfile, NetError error) {
            mUserProfile = userProfile;
            this.id = id;
        }

        /**
         * The only constructor that sets queryFrom; the id and the bean are stored as given.
         */
        public GetProfileRsp(int queryFrom, long id, IUserBean userProfile, NetError error) {
            this.queryFrom = queryFrom;
            mUserProfile = userProfile;
            this.id = id;
        }

        public int getQueryFrom() {
            return queryFrom;
        }

        public IUserBean getUserProfile() {
            return mUserProfile;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * @Description 获取资料返回, 带 id 和资料bean
     */
    @Deprecated
    public static class GetProfileRsp_D {
        /**
         * Same data as GetProfileRsp but without queryFrom.
         */
        private IUserBean mUserProfile;
        private long id;

        public GetProfileRsp_D(long id, IUserBean userProfile, NetError error) {
            mUserProfile = userProfile;
            this.id = id;
        }

        public IUserBean getUserProfile() {
            return mUserProfile;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * @Description 批量获取User
     */
    public static class GetBatchProfileRsp {
        /**
         * The list reference is stored and returned as is, so changes made through it are seen by
         * every holder of this event.
         */
        private List<IUserBean> userList;

        public GetBatchProfileRsp(List<IUserBean> userList) {
            this.userList = userList;
        }

        public List<IUserBean> getUserList() {
            return userList;
        }
    }

    public static class UpdateUserInfoEvent {
        /**
         * The id can be replaced through setId after construction.
         */
        private long id;

        public UpdateUserInfoEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    /**
     * Carries no data; like PlayerRefresh below, receiving the type is the whole message.
     */
    public static class GetUserInfoListRsp {

    }

    public static class PlayerRefresh {

    }


}
