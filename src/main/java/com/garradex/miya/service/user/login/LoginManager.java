/*
 * Runs the account login lifecycle against two channels: short-link RPC logins (third-party, quick
 * token or phone SMS) that yield a key, and a long-link socket login through HeartBeatService that
 * authenticates that key. A short login posts a bound-account check, stores the key in the shared
 * UserSession, starts the socket and opens the hall. The long-link login then loads the player,
 * wallet and IM login, and caches the account for later selection. The session token is the shared
 * state: an empty token means logged out, and logout or account switching clears it before any new
 * one is stored. The long-link login runs at once if the socket is already connected, otherwise
 * when LongLinkWatcher sees a connect event.
 */
package com.garradex.miya.service.user.login;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.onoff.AppOnOffUtil;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.ILoginManager;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.session.UserSession;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.push.PushSdk;
import com.dalvenix.core.util.ObjectUtils;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.user.login.bean.AccountBean2;
import com.vellara.app.user.login.login.InvitationCodePresenter;
import com.vellara.app.user.login.login.LoginEvents;
import com.vellara.app.user.login.login.LoginSelectSexPresenter;
import com.vellara.app.utils.DeviceFingerprint;
import com.vellara.location.LocationUtil;
import com.vellara.service.protocol.AuthProtocol;
import com.vellara.service.protocol.MoneyProtocol;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.service.protocol.UserProtocol2;
import com.vellara.service.protocol.UserStatusProtocol;
import com.vellara.skin.R;
import com.talrelin.miya.config.AppConfig;
import com.talrelin.miya.lib_shanyan.view.OneClickController;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.connect.service.event.ConnectStateEvent;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.ConfigStore;

import app.proto.ChairMessages;
import app.proto.CommonProtos;
import app.proto.MoneyProto;
import app.proto.PushProto;
import app.proto.UserLoginProto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import login.proto.LoginProtos;
import login.proto.TicketProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every server call here is an anonymous protocol executed on the spot, so results arrive later in
 * onResponse or onError callbacks, which post EventBus events or navigate rather than return
 * values.
 */
public class LoginManager implements ILoginManager {
    /**
     * Holds the logout request most recently built by changeAccountLogout; each call replaces it.
     */
    private UserStatusProtocol.LogoutProtocol mLogoutFunction;
    /**
     * Session shared with the rest of the user service; its token is read on the main path and by
     * LongLinkWatcher on a background thread.
     */
    private UserSession mUserSession;

    /**
     * The watcher is registered before the socket is started, so a connect event that follows the
     * start reaches it; with no stored token, doStartSocketLogin does nothing and the app stays
     * logged out.
     */
    public LoginManager(UserSession userSession) {
        mUserSession = userSession;
        CoreEventBus.register(new LongLinkWatcher());
        doStartSocketLogin(true);
    }

    @Override
    public void handleShortLoginSuccess(String phone, boolean canSkip, int loginType, String token, boolean isNewPlayer) {

        mUserSession.setIsNew(isNewPlayer);
        mUserSession.setLoginType(loginType);
        PushProto.ShowBindPhoneIdsRequest req = new PushProto.ShowBindPhoneIdsRequest();
        // canSkip is passed to the server as needPullPhoneBindAccount; thirdLogin passes false,
        // the phone SMS flow passes what its caller gave.
        req.needPullPhoneBindAccount = canSkip;

        new UserProtocol2.ShowBindPhoneIdsProtocol(req) {
            public Map<String, String> getHeaders() {
                // Starts from the default RPC headers and only adds X-Token, so other headers stay
                // as the base protocol builds them.
                HashMap<String, String> headers = getRpcHeaders();
                headers.put("X-Token", token);
                return headers;
            }

            @Override
            public void onResponse(PushProto.ShowBindPhoneIdsResponse response, boolean isCache) {
                Logger.info(UserConstant.LOGIN_TAG, " GetBindPhoneIds success,response ");
                super.onResponse(response, isCache);
                // The bind-phone switch is saved globally before any navigation, so screens opened
                // next can read it.
                AppOnOffUtil.setBindPhoneOpen(response.bindPhoneOpen);

                // Clears the loading indicator shown by the login screen before navigating away.
                CoreEventBus.post(new LoginEvents.LoadingEvent(false));
                handleBindPhoneInfo(phone, response, token);
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                Logger.error(UserConstant.LOGIN_TAG, "GetBindPhoneIds" + error.getMessage());
                Logger.debug(UserConstant.LOGIN_TAG, "GetBindPhoneIds error: hasToken = " + !TextUtils.isEmpty(mUserSession.getToken()));
                super.onError(error, isCache);
                // Failure does not stop the flow: the socket start and hall navigation still run,
                // and only afterwards is the failed completion event posted with the error
                // message.
                handleBindPhoneCompleted();
                dispatchEvent(new EventLogin.LoginCompleteEvent(false, error.getMessage()));
            }
        }.execute();

    }

    /**
     * Picks a path by the count of bound accounts. With two or more ids, the selection screen
     * receives the phone, the serialized response and the unstored token, and the choice later
     * comes back through createNewTokenAndLogin. With zero or one id, the token is stored and
     * login completes at once.
     */
    private void handleBindPhoneInfo(String phoneNum, PushProto.ShowBindPhoneIdsResponse response, String key) {
        if (response.ids.length > 1) {
            ARouter.getInstance()
                    .build("/login/login/SelectAccountActivity")
                    .withString("phone", phoneNum)
                    .withByteArray("ShowBindPhoneIdsRes", MessageNano.toByteArray(response))
                    .withString("SelectAccountToken", key)
                    .greenChannel()
                    .navigation();
        } else {
            // Must precede handleBindPhoneCompleted: doStartSocketLogin reads the token from the
            // session, and with an empty token it starts no socket.
            mUserSession.setToken(key);
            handleBindPhoneCompleted();
        }
    }

    @Override
    public void handleBindPhoneCompleted() {
        Logger.debug(this, "handleBindPhoneCompleted: needCompleteUserInfo = %b", mUserSession.isNewPlayer());
        startSocketLogin();
        ARouter.getInstance().build("/hall/HallActivity")
                .navigation(BaseApp.gStack.getTopActivity(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        dispatchEvent(new EventLogin.LoginCompleteEvent(true, ""));
                        // A link held by the login interceptor goes on now (its screen then closes).
                        dispatchEvent(new EventLogin.LoginFromInterceptor("loginInterceptor"));
                        Report.INSTANCE.showHomePage();
                    }
                });
    }

    @Override
    public void thirdLogin(int loginType, String openId, String accessTokenFb) {
        LoginProtos.GetThirdLoginRequest req = new LoginProtos.GetThirdLoginRequest();
        req.channel = getChannel();
        if (3 == loginType) {
                req.appId = BaseApp.getApplication().getString(R.string.social_login_wx_app_id);
                req.wxOpenId = openId;
        } else {
            req.appId = BaseApp.getApplication().getString(R.string.social_login_qq_app_id);
            req.qqOpenId = openId;
        }
        req.deviceId = ServiceLocator2.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        // The same client type constant, 20, is sent by every login request in this class,
        // including the long-link one.
        req.clientType = 20;
        req.loginType = loginType;

        TicketProto.ClientTicket clientTicket = new TicketProto.ClientTicket();
        // The access token passed in travels inside the ticket, not as a top-level field.
        clientTicket.token = accessTokenFb;
        req.ticket = clientTicket;

        Logger.info(UserConstant.LOGIN_TAG, "thirdLogin start ");
        new AuthProtocol.GetThirdLoginProtocol(req) {
            @Override
            public void onResponse(LoginProtos.GetThirdLoginResponse response, boolean isCache) {
                super.onResponse(response, isCache);

                if (response.hasBindPhone) {
                    if (response.loginInfo.needNextStep) {
                        int thirdLoginType = loginType;
                        String thirdLoginToken = response.loginInfo.nextStepToken;
                        // Next-step event for third-party logins: empty phone, no skip, the
                        // original login type and the server's next-step token.
                        CoreEventBus.post(new LoginEvents.NextStepEvent("", false, loginType, thirdLoginToken));
                    } else {
                        if (loginType == 3 || loginType == 2) {
                            mUserSession.setIsNew(response.loginInfo.isNew);
                        }

                        // "0" is the success code; only login types 1010, 3 and 1013 produce a
                        // report entry.
                        reportPlatform(loginType, "0");
                        // Third-party logins have no phone and never skip the bound-account pull,
                        // so handleShortLoginSuccess gets an empty phone and canSkip false.
                        handleShortLoginSuccess("", false, loginType, response.loginInfo.key, response.loginInfo.isNew);
                        Logger.debug(UserConstant.LOGIN_TAG, "thirdlogin success loginForm = %d ", loginType);
                    }

                } else {
                    CoreEventBus.post(new LoginEvents.LoadingEvent(false));
                    // The bind screen receives the server's third-login type and token, not the
                    // local loginType, and may be skipped.
                    ARouter.getInstance()
                            .build("/login/login/BindPhoneActivity")
                            .withInt("thirdLoginType", response.thirdLoginType)
                            .withString("thirdLoginToken", response.thirdLoginToken)
                            .withString("changedPhone", "")
                            .withBoolean("canSkip", true)
                            .greenChannel()
                            .navigation();
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                // On failure the numeric error code, as a string, replaces "0" in the same report
                // entry.
                reportPlatform(loginType, String.valueOf(error.getCode()));
                CoreEventBus.post(new LoginEvents.LoadingEvent(false));
                ToastUtils.show3(error.getMessage());
                Logger.warn(UserConstant.LOGIN_TAG, "thirdlogin failed loginForm = %d , e = %s", loginType, error.toString());
            }
        }.execute();
    }

    @Override
    public void quickLogin(String token, final String openId) {

        LoginProtos.GetQuickLoginRequest req = new LoginProtos.GetQuickLoginRequest();
        req.token = token;
        req.deviceId = ServiceLocator2.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        req.clientType = 20;
        req.ticket = new TicketProto.ClientTicket();
        req.ticket.token = openId;

        Logger.info(UserConstant.LOGIN_TAG, "thirdLogin start ");
        new AuthProtocol.GetQuickLoginProtocol(req) {
            @Override
            public void onResponse(LoginProtos.GetQuickLoginResponse response, boolean isCache) {
                super.onResponse(response, isCache);

                if (response.registered) {
                    OneClickController.INSTANCE.finish();
                    // The account id is turned into a string here and parsed back to a long inside
                    // loginPhoneSms.
                    loginPhoneSms(response.needPullPhoneBindAccount, String.valueOf(response.accountId), response.phone, response.smsCode);
                } else {
                    ARouter.getInstance()
                            .build("/login/login/LoginSelectSexActivity")
                            .withInt("type", 3)
                            .withString("phone", response.phone)
                            .withString("smsCode", response.smsCode)
                            .greenChannel()
                            .navigation();
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    @Override
    public void checkPhoneExist(String countryCode, String phoneNum) {
        proto.nano.uauth.GetResetPasswordSmsCodeRequest req = new proto.nano.uauth.GetResetPasswordSmsCodeRequest();
        req.countryCode = (int) ObjectUtils.toLong(countryCode);
        req.phone = phoneNum;
        // The anonymous protocol supplies the response instance to parse into and the remote
        // function name, which this call needs as it uses the generic AuthProtocol directly.
        new AuthProtocol<proto.nano.uauth.GetResetPasswordSmsCodeRequest, proto.nano.uauth.GetResetPasswordSmsCodeResponse>(req) {
            @Override
            public proto.nano.uauth.GetResetPasswordSmsCodeResponse getRspProxy() {
                return new proto.nano.uauth.GetResetPasswordSmsCodeResponse();
            }

            @Override
            public String getFuncName() {
                return "GetResetPasswordSmsCode";
            }

            @Override
            public void onResponse(proto.nano.uauth.GetResetPasswordSmsCodeResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                dispatchEvent(new EventLogin.CheckPhoneUsed(response.registered));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ToastUtils.show(error.getMessage());
            }
        }.execute();
    }

    @Override
    public void loginPhoneSms(String countryCode, String phoneNum, String smsCode) {
        loginPhoneSms(true, "", phoneNum, smsCode);
    }

    @Override
    public void registerWithPhoneSms(String phoneNum, String smsCode, String smsToken, String clanCode, int sex, String password) {
        // Registration is handed to a new LoginSelectSexPresenter with the phone, code, sex and
        // clan code.
        new LoginSelectSexPresenter().registerWithPhoneSms(phoneNum, smsCode, sex, clanCode);
    }

    @Override
    public void thirdCreat(String phoneNum, String smsCode, String clanCode, String thirdToken, int thirdLoginType) {
        // Account creation from a third-party token is handed to a new InvitationCodePresenter.
        new InvitationCodePresenter().createByThirdToken(phoneNum, smsCode, clanCode, thirdToken, thirdLoginType);
    }

    @Override
    public void bindPhone(String countryCode, String phoneNum, String smsCode, int bindType, boolean isBind, boolean isBindPhoneDialog) {
        // Binding is delegated to the SMS service, which sends or confirms the code for the given
        // bind type.
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getSMSService()
                .sendOrConfirmPhoneSms(countryCode, phoneNum, smsCode, bindType);
    }

    /**
     * Phone SMS login, fixed to login type 4. Success either posts NextStepEvent with the
     * next-step token or runs the shared short-login flow with the returned key and new-player
     * flag. The login report is sent on both branches with k1 "0"; on error it carries the error
     * code instead, after LoginPhoneFailed is posted.
     */
    private void loginPhoneSms(boolean needPullPhoneBindAccount, String accountId, String phoneNum, String smsToken) {
        LoginProtos.GetLoginWithPhoneSmsRequest req = new LoginProtos.GetLoginWithPhoneSmsRequest();
        // The string id is parsed to a long; the public overload passes an empty string,
        // quickLogin the server-given id.
        req.accountId = ObjectUtils.toLong((Object) accountId);
        req.phone = phoneNum;
        req.channel = getChannel();
        req.smsCode = smsToken;
        req.deviceId = ServiceLocator2.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        req.clientType = 20;
        Logger.debug(UserConstant.LOGIN_TAG, "loginPhoneSms start phoneNo: %s  ,smsToken %s", req.phone, req.smsToken);
        new AuthProtocol.GetLoginWithPhoneSmsProtocol(req) {
            @Override
            public void onResponse(LoginProtos.GetLoginWithPhoneSmsResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info(UserConstant.LOGIN_TAG, "loginPhoneSms response start longLogin  ");
                if (response.needNextStep) {
                    CoreEventBus.post(new LoginEvents.NextStepEvent(phoneNum, needPullPhoneBindAccount, 4, response.nextStepToken));
                } else {
                    handleShortLoginSuccess(phoneNum, needPullPhoneBindAccount, 4, response.key, response.isNew);
                }

                // Reached after either branch, so a next-step response is still reported as a
                // successful phone login with k2 "3".
                IReportService iReportService = ServiceLocator2.get(IReportService.class);
                //登陆成功打点
                ReportEntry reportEntry = new ReportEntry("login0002");
                iReportService.reportEntry(reportEntry.put("k1", "0").put("k2", "3"));


            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                int code = error.getCode();
                String msg = error.getMessage();
                Logger.debug(UserConstant.LOGIN_TAG, "loginPhoneSms fail : %d  , %s", code, msg);
                // Listeners of LoginPhoneFailed get the raw code and message, so the UI decides
                // how to show it.
                dispatchEvent(new EventLogin.LoginPhoneFailed(code, msg));

                IReportService iReportService = ServiceLocator2.get(IReportService.class);
                //登陆失败打点
                ReportEntry reportEntry = new ReportEntry("login0002");
                iReportService.reportEntry(reportEntry.put("k1", "" + code).put("k2", "3"));

            }

        }.execute();
    }

    /**
     * Maps a login type to the k2 value of the login0002 entry: 1010 gives "1", 3 gives "2", 1013
     * gives "4", and any other type sends nothing. The phone SMS path writes k2 "3" itself. For
     * example, thirdLogin with type 3 that succeeds reports k1 "0", k2 "2".
     */
    private void reportPlatform(int loginForm, String errorCode) {
        if (loginForm == 1010) {
            ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("login0002")
                    .put("k1", errorCode).put("k2", "1"));

        } else if (loginForm == 3) {
            ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("login0002")
                    .put("k1", errorCode).put("k2", "2"));

        } else if (loginForm == 1013) {
            ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("login0002")
                    .put("k1", errorCode).put("k2", "4"));

        }
    }

    /**
     * Public entry for restarting the socket with the session's current token.
     */
    public void startSocketLogin() {
        doStartSocketLogin(false);
    }

    @Override
    public void refreshSelfProfile(long id) {
        PushProto.GetPlayerRequest req = new PushProto.GetPlayerRequest();
        req.id = id;

        new UserProtocol2.GetPlayerProtocol(req) {
            @Override
            public void onResponse(PushProto.GetPlayerResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.debug(UserConstant.LOGIN_TAG, "getPlayer Success data = %s", response.toString());

                mUserSession.setPlayer(response);
                dispatchEvent(new EventProfile.PlayerRefresh());
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ToastUtils.show3(error.getMessage());
                Logger.warn(UserConstant.LOGIN_TAG, "getPlayer Failed - %s", error.getMessage());
            }
        }.execute();
    }


    @Override
    public void createNewTokenAndLogin(String key, long chooseAccountId, final String token, String deviceId, final boolean fromLogin) {
        PushProto.CreateNewTokenRequest createNewTokenRequest = new PushProto.CreateNewTokenRequest();
        createNewTokenRequest.key = key;
        createNewTokenRequest.accountId = chooseAccountId;
        CommonProtos.DeviceInfo deviceInfo = new CommonProtos.DeviceInfo();
        deviceInfo.deviceId = deviceId;
        createNewTokenRequest.device = deviceInfo;

        new UserProtocol2.CreateNewTokenProtocol(createNewTokenRequest) {
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = getRpcHeaders();
                headers.put("X-Token", token);
                return headers;
            }

            @Override
            public void onResponse(PushProto.CreateNewTokenResponse response, boolean fromCache) {
                Logger.debug(UserConstant.LOGIN_TAG, " CreateNewTokenReq success,hasKey = %b ", !TextUtils.isEmpty(response.key));
                super.onResponse(response, fromCache);
                if (fromLogin) {
                    mUserSession.setToken(response.key);
                    handleBindPhoneCompleted();
                } else {
                    handleChangeAccount(response);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(UserConstant.LOGIN_TAG, " CreateNewTokenReq failure,error string = %s ", error.toString());
                ToastUtils.show3(error.getMessage());
                LoginManager.this.dispatchEvent(new EventLogin.CreateNewTokenEvent(error.getCode(), error.getMessage()));
            }
        }.execute();
    }

    //切换账号
    private void handleChangeAccount(PushProto.CreateNewTokenResponse response) {
        // Runs first because it ends with logoutClear, which blanks the session token; the new key
        // is stored only after that.
        changeAccountLogout();

        // With the new token in place, the logout callbacks of the old account see a non-empty
        // token and leave the new connection running.
        mUserSession.setToken(response.key);
        // Listeners receive the whole response before the socket is restarted.
        dispatchEvent(new EventLogin.CreateNewTokenEvent(response));
        // startSocketLogin stops the connection again before setting the token, so the switch ends
        // with one connection opened under the new token.
        ServiceLocator2.get(HeartBeatService.class).stopConnect();
        startSocketLogin();
    }

    /**
     * With an empty token it only logs. Otherwise it stops any current connection, hands the token
     * to the heartbeat service and starts it. If the link is already connected, the long-link
     * login runs now; if not, it runs when LongLinkWatcher receives a connected event.
     */
    private void doStartSocketLogin(boolean isInit) {
        String token = mUserSession.getToken();
        Logger.info(UserConstant.LOGIN_TAG, "start socket");

        if (!TextUtils.isEmpty(token)) {
            if (CoreValue.isDebugMode()) {
                Logger.debug(UserConstant.LOGIN_TAG, " current url = %s", AppConfig.getCurrentUrl());
            }
            HeartBeatService heartBeatService = ServiceLocator2.get(HeartBeatService.class);
            // Stopping before setToken drops a connection opened under the previous token.
            heartBeatService.stopConnect();
            heartBeatService.setToken(token);
            heartBeatService.checkAndStartService();
            if (heartBeatService.isLongLinkConnected()) {
                Logger.info(UserConstant.LOGIN_TAG, " LongLinkConnected = ture - doLongLinkLogin");
                doLongLinkLogin(token);
            }
        }
    }

    /**
     * Authenticates the socket link with the token. A success fills the session identity and
     * starts the post-login loads. The outcome on failure depends on the error code: forced logout
     * with a device pop, plain logout, or a delayed log upload while staying logged in.
     */
    private void doLongLinkLogin(String token) {
        String deviceId = ServiceLocator2.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        String pushToken = PushSdk.getInstance().getClientId();
        Logger.debug(UserConstant.LOGIN_TAG, " current login on DeviceId = %s  , pushToken = %s ", deviceId, pushToken);

        UserLoginProto.LongLinkLoginRequest request = new UserLoginProto.LongLinkLoginRequest();
        request.token = token;
        request.deviceId = deviceId;
        request.clientType = 20;
        // A missing push client id is sent as an empty string.
        if (pushToken != null) {
            request.pushToken = pushToken;
        } else {
            request.pushToken = "";
        }

        // The location array holds longitude first, then latitude.
        request.location = new String[]{LocationUtil.getLongitude(), LocationUtil.getLatitude()};

        Logger.debug(UserConstant.LOGIN_TAG, "start doLongLinkLogin params = %s - %d - %s", deviceId, 20, pushToken);
        Logger.debug(UserConstant.LOGIN_TAG, "定位经纬度 = %s - %s", LocationUtil.getLongitude(), LocationUtil.getLatitude());

        final ReportEntry loginEntry = new ReportEntry("LONGLINK_LOGIN");
        // Starts the timer that costTime reads on success, so the report measures the request
        // round trip.
        loginEntry.markStartTime();
        new UserStatusProtocol.LoginProtocol(request) {

            // Binds the request to the token it was started with, not to whatever the session
            // holds when the request is sent.
            protected String getToken() {
                return token;
            }

            @Override
            public void onResponse(UserLoginProto.LongLinkLoginResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.debug(UserConstant.LOGIN_TAG, " LongLinkLogin success,accountId = %d ", response.accountId);

                // Account id 0 counts as failure: a toast, a full logout, and a return before any
                // session or service state is set.
                if (response.accountId == 0) {
                    dispatchEvent(new EventToast.ToastMsg("登录失败"));
                    logout();
                    return;
                }

                // The account id is stored in the profile, crash reports, the heartbeat service
                // and the live SDK before the profile and wallet loads start.
                mUserSession.getMasterProfile().setId(response.accountId);
                CrashProxy.setUserId(response.accountId + "");

                ServiceLocator2.get(HeartBeatService.class)
                        .setUid(response.accountId);

                ServiceLocator2.get(IReportService.class).reportEntry(loginEntry.costTime().success());

                Logger.debug("LiveService", "relogin- onlogin call sdk-init  uid = %d", response.accountId);
                ServiceLocator2.get(ILiveService.class).init(response.accountId, true);

                // These four calls do not wait for each other: the player and wallet loads and the
                // skip request are asynchronous, while onLongLoginSuccess marks the link as authed
                // at once.
                getlongLinkPlayer(response.accountId);
                initMoney(null);
                onLongLoginSuccess();
                requestH5SkipClient();
                // The new-player flag comes from handleShortLoginSuccess, so first-sign-in and
                // invite reports fire only after a short login that flagged a new player.
                if (mUserSession != null && mUserSession.isNewPlayer()) {
                    ServiceLocator2.get(IReportService.class).reportFirebaseSignIn(String.valueOf(response.accountId));
                    ServiceLocator2.get(IReportService.class).reportUserInvite();
                }
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.error(UserConstant.LOGIN_TAG, " LongLinkLogin fail: code = " + error.getCode() + "error =" + error.toString());

                // Codes 37011, 37004 and 33005 clear the session, flag the change-device pop and
                // open the login page with showPop true.
                if (error.getCode() == 37011 || error.getCode() == 37004 || error.getCode() == 33005) {
                    Logger.error(UserConstant.LOGIN_TAG, "LongLinkLogin fail,走不跳转登录页逻辑,showPop = true");
                    changeAccountLogout();
                    mUserSession.setNeedShowChangeDevicePop(true);
                    skipToLogin(true);

                } else if (error.getCode() == 37001 || error.getCode() == 37003 || error.getCode() == 37002
                        || error.getCode() == 37006 || error.getCode() == 16666 || error.getCode() == 33001 || error.getCode() == 33002
                        || error.getCode() == 33003 || error.getCode() == 37005 || error.getCode() == 37009 || error.getCode() == 37010) {

                    // For the listed codes the user sees the server message, listeners get
                    // LoginLongLingError, and logout opens the login page with showPop false.
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                    LoginManager.this.dispatchEvent(new EventLogin.LoginLongLingError(error.getCode(), error.getMessage()));

                    Logger.error(UserConstant.LOGIN_TAG, "LongLinkLogin fail,走跳转登录页逻辑");
                    logout();

                } else {
                    // Any other code keeps the session and only schedules a log upload 60000 ms,
                    // 60 seconds, later on the ServiceCenter handler; a later connected event
                    // makes the watcher retry the login with the stored token.
                    ServiceCenter.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ServiceLocator2.get(IUserService.class)
                                    .getUserBasicMgr().getFeedService().uploadLogFileNoAuth();
                        }
                    }, 60000);
                }


                // A code of zero or below also closes the timed LONGLINK_LOGIN entry as failed;
                // LONGLINK_LOGIN_FAIL is sent for every failure with network state and code.
                if (error.getCode() <= 0) {
                    ServiceLocator2.get(IReportService.class).reportEntry(loginEntry.fail());
                }

                ReportEntry entry = new ReportEntry("LONGLINK_LOGIN_FAIL");
                ServiceLocator2.get(IReportService.class)
                        .reportEntry(entry.netState().errorCode(error.getCode()));
            }
        }.execute();
    }

    /**
     * Sends the device fingerprint after login. Only when the reply has skip set and a non-zero
     * room id does it enter that room; errors are ignored beyond the base handling.
     */
    private void requestH5SkipClient() {
        ChairMessages.H5SkipInfoReq req = new ChairMessages.H5SkipInfoReq();
        req.info = DeviceFingerprint.getFingerprint(BaseApp.getApplication());
        new ProtocolCall.H5SkipInfo(req) {
            @Override
            public void onResponse(ChairMessages.H5SkipInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (!response.skip) {
                    return;
                }

                if (response.roomId != 0) {
                    ServiceLocator2.get(RoomService.class).enterRoom(response.roomId, null);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    private void onLongLoginSuccess() {
            // The authed flag set here is cleared by LongLinkWatcher when the link drops.
            ServiceLocator2.get(HeartBeatService.class).setIsAuthed(true);
        dispatchEvent(new EventLogin.OnLongLoginSuccess());
    }


    /**
     * Loads the logged-in player after the long-link login. On success it stores the player and
     * notifies ServiceCenter, logs in to IM, posts PlayerLogin with type 1 and PlayerRefresh, and
     * caches the account. On failure none of this happens and the user only sees a toast.
     */
    private void getlongLinkPlayer(long id) {
        PushProto.GetPlayerRequest req = new PushProto.GetPlayerRequest();
        req.id = id;

        new UserProtocol2.GetPlayerProtocol(req) {
            @Override
            public void onResponse(PushProto.GetPlayerResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.debug(UserConstant.LOGIN_TAG, "getPlayer Success data = %s", response.toString());

                mUserSession.setPlayer(response);

                ServiceCenter.getInstance().onLogin();
                // IM login uses the player id from this response, as a string, not the long-link
                // account id.
                getIMSig(response.player.id + "");

                dispatchEvent(new EventLogin.PlayerLogin(1, response.player));
                dispatchEvent(new EventProfile.PlayerRefresh());

                cacheLoginInfo(response);
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ToastUtils.show3(error.getMessage());
                Logger.warn(UserConstant.LOGIN_TAG, "getPlayer Failed - %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * Keeps a most-recent-first list of at most six accounts as JSON under "LoginPlayerInfo" in
     * the "LoginPlayerInfoList" store. For example, stored [A,B,C,D,E,F] and a login as B gives
     * [B,A,C,D,E,F]. A new account G gives seven entries, [G,A,B,C,D,E,F], cut to six, so F is
     * dropped.
     */
    private void cacheLoginInfo(PushProto.GetPlayerResponse user) {
        // Without a player nothing is written, and the stored list stays as it was.
        if (user == null || user.player == null) {
            return;
        }

        AccountBean2 accountBean;
        // Without a family, the entry gets an empty family name and level 0.
        if (user.family != null) {
            accountBean = new AccountBean2(user.player.id, user.player.icon,
                    user.player.gender, user.player.nickname, user.family.name, user.family.level, false);
        } else {
            accountBean = new AccountBean2(user.player.id, user.player.icon,
                    user.player.gender, user.player.nickname, "", 0, false);
        }

        ConfigStore configStore = ConfigStore.get(BaseApp.getContext(), "LoginPlayerInfoList");
        String accounts = configStore.getString("LoginPlayerInfo", "");
        ArrayList<AccountBean2> list = null;
        // An empty stored string starts a new list instead of parsing.
        if (!accounts.isEmpty()) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<AccountBean2>>() {
            }.getType();
            list = gson.fromJson(accounts, listType);
            // Removing through the iterator is what allows deletion during the loop; every entry
            // with the same id is removed, not just the first.
            for (Iterator<AccountBean2> iterator = list.iterator(); iterator.hasNext(); ) {
                AccountBean2 value = iterator.next();
                if (value.getId() == user.player.id) {
                    // 当需要添加的账号存在时，将该账号删除再添加
                    iterator.remove();
                }
            }
        } else {
            list = new ArrayList<>();
        }

        // 账号添加到列表开头
        list.add(0, accountBean);

        // 保留最新的六个账号
        List<AccountBean2> result = new ArrayList<>();
        if (list.size() > 6) {
            // The six entries are copied into a new list, so the serialized result holds exactly
            // those.
            result.addAll(list.subList(0, 6));
        } else {
            result.addAll(list);
        }

        // 存入缓存
        Gson gson = new Gson();
        String json = gson.toJson(result);
        configStore.putString("LoginPlayerInfo", json);
    }

    /**
     * Loads the wallet and stores the money in the session; the runnable, if not null, runs only
     * after the store and never on error. The long-link login passes null.
     */
    private void initMoney(final Runnable runnable) {
        MoneyProto.GetMoneyRequest req = new MoneyProto.GetMoneyRequest();

        new MoneyProtocol.WalletProtocol(req) {
            @Override
            public void onResponse(MoneyProto.GetMoneyResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.debug(UserConstant.LOGIN_TAG, " initMoney -- %s", response.toString());

                mUserSession.setMasterMoney(response.money);

                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ToastUtils.show3(error.getMessage());
                Logger.warn(UserConstant.LOGIN_TAG, "%d--%s", error.getCode(), error.getMessage());
            }
        }.execute();
    }

    private void getIMSig(String accountId) {
        // Hands the account id string to the IM service's basic manager login.
        IImService imService = ServiceLocator2.get(IImService.class);
        imService.getIImBasicMgr().login(accountId);
    }

    private void changeAccountLogout() {
        // Local state is cleared at once without waiting for the server. The heartbeat is stopped
        // on both response and error, unless a new token has been stored in the meantime.
        ServiceCenter.getInstance().onLogout();
        // The request must take the token before logoutClear on the next line empties it; swapped,
        // the server would get an empty token.
        UserLoginProto.LogoutRequest req = new UserLoginProto.LogoutRequest();
        req.token = mUserSession.getToken();
        logoutClear();
        mLogoutFunction = new UserStatusProtocol.LogoutProtocol(req) {
            @Override
            public void onResponse(UserLoginProto.LogoutResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info(UserConstant.LOGIN_TAG, " logout success");
                if (TextUtils.isEmpty(mUserSession.getToken())) {
                    ServiceLocator2.get(HeartBeatService.class).stopConnect();
                }
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                if (TextUtils.isEmpty(mUserSession.getToken())) {
                    ServiceLocator2.get(HeartBeatService.class).stopConnect();
                }
                // Errors also reach the user as a toast, though local state was already cleared.
                ToastUtils.show3(error.getMessage());
                Logger.info(UserConstant.LOGIN_TAG, "logout error,code = " + error.getCode() + "error = " + error.toString());
            }
        };
        mLogoutFunction.execute();
    }

    @Override
    public void logout() {
        Logger.info(UserConstant.LOGIN_TAG, " Logout");
        changeAccountLogout();
        skipToLogin(false);
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the whole back stack, so the login page becomes the only
     * screen; showPop tells it whether to show the change-device pop.
     */
    private void skipToLogin(boolean isNeedShow) {
        ARouter.getInstance()
                .build("/login/login/LoginSelectActivity")
                .withBoolean("showPop", isNeedShow)
                .greenChannel()
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();

    }

    @Override
    public void logout(boolean isChangeAccountLogout, boolean jumpToLogin) {
        Logger.debug(UserConstant.LOGIN_TAG, " Logout with param isChangeAccountLogout = %b ,isJumpToLogin = %b", isChangeAccountLogout, jumpToLogin);
        if (isChangeAccountLogout) {
            changeAccountLogout();
        }
        if (jumpToLogin) {
            skipToLogin(false);
        }
    }

    /**
     * Resets the session, then sets the token to an empty string; the empty token is the
     * logged-out marker read by doStartSocketLogin, the watcher and the logout callbacks.
     */
    private void logoutClear() {
        Logger.info(UserConstant.LOGIN_TAG, " mUserSession logoutClear()");
        mUserSession.reset();
        mUserSession.setToken("");
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, String verifyPassword) {
        PushProto.UpdatePasswdRequest request = new PushProto.UpdatePasswdRequest();
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        request.verifyPassword = verifyPassword;

        new UserProtocol2.UpdatePasswdProtocol(request) {
            @Override
            public void onResponse(PushProto.UpdatePasswdResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info(UserConstant.PASSWORD_TAG, "add login_password callback ");
                dispatchEvent(new EventLogin.UpdateIdPassword(0, ""));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.debug(UserConstant.PASSWORD_TAG, "add login_password callback - %s", error.toString());
                ToastUtils.show3(error.getMessage());
                dispatchEvent(new EventLogin.UpdateIdPassword(error.getCode(), error.getMessage()));
            }
        }.execute();
    }

    /**
     * Handles a relogin push. Type 80 is ignored; otherwise, if the push names a different device
     * id than this device's, LoginOutWithOtherDeviceEvent is posted. No logout happens here; that
     * is left to the event's listeners.
     */
    public void loginOtherDevice(UserLoginProto.UserReloginPush push) {
        String deviceId = ServiceLocator2.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        Logger.debug(UserConstant.LOGIN_TAG, " push last login on Device  - %s", push);
        if (push.type == 80) {

            return;
        }

        if (!deviceId.equals(push.deviceId)) {
            Logger.debug(UserConstant.LOGIN_TAG, " login on otherDevice  - %s", push.deviceId);
            dispatchEvent(new UserEvent.LoginOutWithOtherDeviceEvent());
        }
    }

    public void kickOut(UserLoginProto.UserKickOutPush push) {
        // A kick-out push always leads to a toast and a full logout to the login page.
        dispatchEvent(new EventToast.ToastMsg("您的帐号被踢下线"));
        logout();
    }

    /**
     * Every event in this class goes through this one CoreEventBus post.
     */
    private void dispatchEvent(Object event) {
        CoreEventBus.post(event);
    }


    @Override
    public void updatePushCId(String pushCId) {
        UserLoginProto.UpdatePushCIdRequest request = new UserLoginProto.UpdatePushCIdRequest();
        request.clientId = pushCId;
        new UserStatusProtocol.UpdatePushCIdProtocol(request) {

            @Override
            public void onResponse(UserLoginProto.UpdatePushCIdResponse response, boolean isCache) {
                super.onResponse(response, isCache);
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                Logger.debug(UserConstant.LOGIN_TAG, "error ,AfterLoginReport %s .", error.toString());
            }
        }.execute();
    }

    private int getChannel() {
        // Channel value sent by both third-party and phone SMS login requests.
        return 0;
    }

    /**
     * With BACKGROUND mode, events posted on the main thread are handled on a background thread,
     * and others run on the posting thread. Public, as EventBus calls it by reflection from its
     * own package.
     */
    public class LongLinkWatcher {
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onConnectChange(ConnectStateEvent event) {
            if (event.isConnected()) {
                Logger.debug(UserConstant.LOGIN_TAG, "connect success,state = %d", event.getState());
                if (!TextUtils.isEmpty(mUserSession.getToken())) {
                    doLongLinkLogin(mUserSession.getToken());
                }
            } else {
                ServiceLocator2.get(HeartBeatService.class)
                        .setIsAuthed(false);
            }
        }
    }
}
