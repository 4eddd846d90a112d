/*
 * Groups the value objects that the login, registration, password, ban, SMS and token flows hand
 * to their listeners, each nested class carrying the result of one step. Only some nested types
 * extend the outer EventLogin class, so a type check against EventLogin matches those but not
 * others such as GetBindPhoneIdEvent or ResetIdPassword. Many classes take their fields once in
 * the constructor and offer only getters, while GetBindPhoneIdEvent, CheckSMSRsp and SendSMSEvent
 * can be changed afterwards. No class checks its arguments, so null protos or strings are stored
 * as given.
 */
package com.garradex.miya.service.user.event;

import app.proto.CommonProtos;
import app.proto.PushProto;

/**
 * The outer type has an implicit no-argument constructor, which each nested subclass's constructor
 * calls before it assigns its own fields.
 */
public class EventLogin {

    /**
     * Does not extend EventLogin, and its setters let any holder change the values after the
     * object is built.
     */
    public static class GetBindPhoneIdEvent {
        private PushProto.ShowBindPhoneIdsResponse showBindPhoneIdsRes;
        private int loginType;
        private boolean isNewUser;


        public PushProto.ShowBindPhoneIdsResponse getShowBindPhoneIdsRes() {
            return showBindPhoneIdsRes;
        }

        public void setShowBindPhoneIdsRes(PushProto.ShowBindPhoneIdsResponse showBindPhoneIdsRes) {
            this.showBindPhoneIdsRes = showBindPhoneIdsRes;
        }

        /**
         * Leaves loginType at 0 and isNewUser at false, so a listener that needs those values must
         * be sent an event made with the three-argument form.
         */
        public GetBindPhoneIdEvent(PushProto.ShowBindPhoneIdsResponse showBindPhoneIdsRes) {
            this.showBindPhoneIdsRes = showBindPhoneIdsRes;
        }

        public GetBindPhoneIdEvent(PushProto.ShowBindPhoneIdsResponse showBindPhoneIdsRes, int loginType,boolean isNewUser) {
            this.showBindPhoneIdsRes = showBindPhoneIdsRes;
            this.loginType = loginType;
            this.isNewUser = isNewUser;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public boolean isNewUser() {
            return isNewUser;
        }

        /**
         * The parameter is named newUser but writes the isNewUser field that isNewUser() returns.
         */
        public void setNewUser(boolean newUser) {
            isNewUser = newUser;
        }
    }

    /**
     * Extends EventLogin, and loginFrom and isNew are fixed at construction because no setters
     * exist.
     */
    public static class OnShortLoginSucceed extends EventLogin {
        private int loginFrom;
        private boolean isNew;

        public OnShortLoginSucceed(int loginFrom, boolean isNew) {
            this.loginFrom = loginFrom;
            this.isNew = isNew;
        }

        public int getLoginFrom() {
            return loginFrom;
        }

        public boolean isNew() {
            return isNew;
        }
    }

    /**
     * Keeps the error code and message together with loginFrom, so a listener can tell which login
     * path failed without holding any extra state.
     */
    public static class LoginFailed extends EventLogin {
        private int errCode;
        private String errMsg;
        private int loginFrom;

        public LoginFailed(int errCode, String errMsg, int loginFrom) {
            this.errCode = errCode;
            this.errMsg = errMsg;
            this.loginFrom = loginFrom;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public int getLoginFrom() {
            return loginFrom;
        }
    }

    /**
     * Carries no data; receiving this type is the whole signal.
     */
    public static class BanIDRsp extends EventLogin {


    }

    /**
     * 登录成功
     */
    public static class PlayerLogin extends EventLogin {
        /**
         * type is a raw int that is not checked against any set of values, and player is stored
         * even when null.
         */
        private int type;
        private CommonProtos.Player player;

        public PlayerLogin(int type, CommonProtos.Player player) {
            this.type = type;
            this.player = player;
        }

        public int getType() {
            return type;
        }

        public CommonProtos.Player getPlayer() {
            return player;
        }
    }


    /**
     * Empty subclass of EventLogin; like BanIDRsp, only its class carries meaning.
     */
    public static class OnLongLoginSuccess extends EventLogin {

    }

    /**
     * 重置密码成功和失败
     */
    public static class ShotLinkResetPaw extends EventLogin {

        /**
         * The flag and the code are stored independently, so the code arrives unchanged whether or
         * not the step succeeded.
         */
        private boolean isSucceed;
        private int code;

        public ShotLinkResetPaw(boolean isSucceed, int code) {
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
     * 手机号注册成功和失败
     */
    public static class PhoneRegester extends EventLogin {

        /**
         * Same shape as ShotLinkResetPaw but a distinct type, so a type check for one never
         * matches the other.
         */
        private boolean isSucceed;
        private int code;

        public PhoneRegester(boolean isSucceed, int code) {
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
     * 重置密码
     */
    public static class ResetIdPassword {

        /**
         * From this class onward, none of the nested types extend EventLogin.
         */
        private int code;
        private String msg;

        public ResetIdPassword(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 修改密码
     */
    public static class UpdateIdPassword {

        /**
         * Same fields as ResetIdPassword, kept as a separate type so the two password results are
         * told apart by class.
         */
        private int code;
        private String msg;

        public UpdateIdPassword(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 用户被ban时通知
     */
    public static class UserBanTime {
        /**
         * time is an int whose unit is not fixed here, and it is returned exactly as the sender
         * gave it.
         */
        private int time;

        public UserBanTime(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }

    }

    /**
     * 用户被ban时通知
     */
    public static class UserBanIP {


    }

    /**
     * 用户被ban时通知
     */
    public static class UserBan {

        /**
         * Wraps the pushed ban proto unchanged, so listeners read the ban details from the message
         * itself.
         */
        private PushProto.UserBanPush message;

        public UserBan(PushProto.UserBanPush message) {
            this.message = message;
        }

        public PushProto.UserBanPush getMessage() {
            return message;
        }

    }

    /**
     * 被拦截时
     */

    public static class LoginFromInterceptor {
        /**
         * Holds the interceptor only as a string, with no reference to an interceptor object.
         */
        private String interceptor;

        public LoginFromInterceptor(String interceptor) {
            this.interceptor = interceptor;
        }

        public String getInterceptor() {
            return interceptor;
        }
    }

    /**
     * 长连接错误
     */
    public static class LoginLongLingError {
        private int errCode;
        private String mMsg;

        /**
         * The msg parameter is stored in mMsg and read back through getMsg().
         */
        public LoginLongLingError(int errCode, String msg) {

            this.errCode = errCode;
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }

        public int getErrCode() {
            return errCode;
        }
    }

    /**
     * 当手机登录失败
     */
    public static class LoginPhoneFailed {
        private int errCode;
        /**
         * Read back through getErrString(), not getMsg() as in LoginLongLingError, although both
         * carry an error code and text.
         */
        private String errString;

        public LoginPhoneFailed(int errCode, String errString) {
            this.errCode = errCode;
            this.errString = errString;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrString() {
            return errString;
        }
    }


    /**
     * 当更改绑定的手机号的 步骤都完成了
     */
    public static class ChangeBindPhoneCompleteEvent {

    }


    public static class LoginH5SkipEvent {

    }

    public static class LoginCompleteEvent {
        /**
         * Both values are set once in the constructor, and neither has a setter.
         */
        private boolean mIsLoginSuccess;
        private String mErrorMsg;

        public LoginCompleteEvent(boolean isLoginSuccess, String errorMsg) {
            mIsLoginSuccess = isLoginSuccess;
            mErrorMsg = errorMsg;
        }

        public boolean isLoginSuccess() {
            return mIsLoginSuccess;
        }
    }


    /**
     * 倒计时完成
     */
    public static class SendCodeFinish {

    }

    /**
     * 倒计时的时间
     */
    public static class SendCodeAction {
        /**
         * Holds the countdown value as a long and returns it unchanged; this class does no
         * counting itself.
         */
        private long mTime;

        public long getTime() {
            return mTime;
        }

        public SendCodeAction(long time) {
            this.mTime = time;
        }
    }


    public static class CheckSMSRsp {
        /**
         * The fields are public as well as wrapped by getters and setters, so either path can
         * change them after construction.
         */
        public boolean success;
        public String msg;

        public CheckSMSRsp(boolean success, String msg) {
            this.success = success;
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Same shape as CheckSMSRsp but a separate type, so a type check for one never matches the
     * other.
     */
    public static class SendSMSEvent {
        public boolean success;
        public String msg;

        public SendSMSEvent(boolean success, String msg) {
            this.success = success;
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class CheckPhoneUsed {
        /**
         * Set only in the constructor; there is no way to change it afterwards.
         */
        private boolean isUsed;

        public CheckPhoneUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }

        public boolean isUsed() {
            return isUsed;
        }
    }

    public static class CreateNewTokenEvent {

        /**
         * The constructor chosen decides which fields are filled: the response form leaves code at
         * 0 and message null, and the error form leaves createNewTokenRes null, so a null response
         * marks the error case.
         */
        public PushProto.CreateNewTokenResponse createNewTokenRes;
        public int code;
        public String message;

        public CreateNewTokenEvent(PushProto.CreateNewTokenResponse createNewTokenRes) {
            this.createNewTokenRes = createNewTokenRes;
        }

        /**
         * Used when no response proto is available; createNewTokenRes stays null.
         */
        public CreateNewTokenEvent(int code, String message) {

            this.code = code;
            this.message = message;
        }
    }
}
