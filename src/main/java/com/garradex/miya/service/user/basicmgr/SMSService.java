/*
 * Handles phone verification for the user service. It requests SMS codes from two HTTP servlets
 * and several RPC calls, checks codes, binds a phone, gets SMS tokens and resets passwords. HTTP
 * replies are parsed as JSON where "code" 0 means success, and results go out through
 * dispatchEvent; RPC results are posted on EventBusHelper. All code requests share the
 * isSmsCodeCounting gate and one lazily created 60-second CountDownTimer that startCount sets
 * going. requestSmsCode(Map) and requestYunPianSmsCode refuse while the gate is set and clear it
 * when a send fails; sendOrConfirmPhoneSms and sendPhoneSms start the timer without checking the
 * gate.
 */
package com.garradex.miya.service.user.basicmgr;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvenix.core.util.Base642;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.userbasicapi.ISMSService;
import com.dalsarel.data.SharedData;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.JsonCallback;
import com.dalsarel.http.callback.StringCallback;
import com.vellara.app.activitys.webview.LiveEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.user.login.login.model.event.BindPhoneResultEvent;
import com.vellara.app.user.login.login.model.event.CallSmsEvent;
import com.vellara.app.user.login.login.model.event.LoginResultEvent;
import com.vellara.app.user.login.login.model.event.PhoneCheckEvent;
import com.vellara.app.user.login.login.model.event.ResetPasswordResultEvent;
import com.vellara.app.user.login.login.model.event.SendCodeResultEvent;
import com.vellara.app.user.login.login.model.event.SendSmsEvent;
import com.vellara.service.protocol.AccountFunction;
import com.vellara.service.protocol.UserFunction;
import com.talrelin.miya.config.DefaultServerHostInit;
import com.dalvenix.core.EventBusHelper;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.ui.ToastUtil;

import accountproto.nano.message.GetSmsTokenReq;
import accountproto.nano.message.GetSmsTokenRes;
import accountproto.nano.message.ResetPasswordReq;
import accountproto.nano.message.ResetPasswordRes;
import accountproto.nano.message.SendPhoneSmsReq;
import accountproto.nano.message.SendPhoneSmsRes;

import okhttp3.Call;
import okhttp3.Response;

import proto.user.UserExt;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSService extends UserBaseSvr implements ISMSService {

    /**
     * Preference key for the wall-clock time in milliseconds of the last send the server accepted;
     * both requestSmsCode overloads write it only when the reply code is 0.
     */
    public static final String KEY_LAST_SEND_MESSAGE_TIME = "last_send_message_time";

    /**
     * Built once by startCount and reused for every later countdown; its callbacks drive the
     * remaining-seconds and finish events and clear the gate.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Request gate: startCount sets it, and the timer's onFinish or a failed send in
     * requestSmsCode(Map) or requestYunPianSmsCode clears it. isSmsCodeCounting() returns it.
     */
    private boolean isSmsCodeCounting;
    //验证码
    private boolean mIsNeed;

    @Override
    public boolean isNeedImgCode() {
        String URL = DefaultServerHostInit.getServerUrl();
        URL += "/servlet/com.vellara.app.music.api?header=10";
        // the request is asynchronous, so the value returned below comes from the previous check
        HttpManager.request().url(URL).execute(new JsonCallback<Map<String, String>>() {

            @Override
            public void onSuccess(Map<String, String> map, Call call, Response response) {
                if (map == null) {
                    return;
                }
                // The string is compared from the constant side, so a reply without a "code" entry
                // gives null here and sets the flag to false.
                if ("0".equals(map.get("code"))) {
                    mIsNeed = true;
                } else {
                    mIsNeed = false;
                }
            }
        });
        // On the very first call this is the field's default, false.
        return mIsNeed;
    }

    @Override
    public void queryImageCode(String country, String phonenumber, ImageView iv) {

        String URL = DefaultServerHostInit.getServerUrl();
        // The captcha id is country and phone run together; for example, "86" and "13800000000"
        // give id=8613800000000. The t parameter adds the current thread's CPU time in
        // milliseconds to the URL.
        URL  += "/servlet/captcha.png?id=" + country + phonenumber + "&t=" + SystemClock.currentThreadTimeMillis();

        // The image is loaded into iv with the application context, so the call does not wait for
        // the download.
        ImageLoader.INSTANCE.load(BaseApp.getApplication(), URL, iv);

    }

    @Override
    public void requestSmsCode(String Code,String tkk,String tks,String uid,String phonenumber) {
        String URL = DefaultServerHostInit.getServerUrl();
        URL += "/servlet/send_sms_code.go";
        String lang = Locale.getDefault().getLanguage();

        Map<String, String> params = new HashMap<>();
        params.put("type","1");
        params.put("country", uid);
        params.put("phoneNo", phonenumber);
        params.put("captcha", Code);
        params.put("lang",lang);
        params.put("tkk",tkk);
        params.put("tks",tks);
        HttpManager.getInstance();
        HttpManager.request().params(params).url(URL).execute(new StringCallback() {

            @Override
            public void onSuccess(String data, Call call, Response response) {

                Logger.debug(UserConstant.USER_TAG + "sms code  result=" + data);

                // An empty body dispatches no event at all.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // getInt throws JSONException when "code" is missing or not numeric; the
                        // catch below then swallows it and no event is sent.
                        int code = object.getInt("code");
                        Logger.debug(UserConstant.USER_TAG, "sms code  isSuccess = %b", (code == 0));
                        String mes;
                        if (code == 0) {
                            // Only an accepted send (code 0) records the send time.
                            SharedData.getInstance().putLong(KEY_LAST_SEND_MESSAGE_TIME, System.currentTimeMillis());
                            mes = "短信发送成功";
                        } else {
                            // A missing "msg" also throws here, so a failure reply without a
                            // message sends no event.
                            mes = object.getString("msg");
                        }
                        // The result code and message go out together; listeners compare the code
                        // with 0 to tell success from a server refusal.
                        dispatchEvent(new EventProfile.QueryImageCodeEvent(code, mes));
                        dispatchEvent(new EventToast.ToastMsg(mes));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);


                Logger.debug(UserConstant.USER_TAG, "get sms code  error = %s", e == null ? " null " : e.getMessage());
                // A null exception is shown as the text " null ".
                String mes = e == null ? " null " : e.getMessage();

                // The code -1 marks a transport failure, which sets it apart from codes the server
                // returns.
                dispatchEvent(new EventProfile.QueryImageCodeEvent(-1, mes));
                dispatchEvent(new EventToast.ToastMsg(mes));


            }
        });

    }

    @Override
    public void requestSmsCode(Map<String, String> params) {
        // A second tap within the 60 seconds after an accepted send only shows the "too frequent"
        // toast and sends nothing.
        if (isSmsCodeCounting) {
            Logger.debug(UserConstant.USER_TAG, " requestSmsCode return isSmsCodeCounting:%b", isSmsCodeCounting);
            dispatchEvent(new EventToast.ToastMsg("请求验证码频繁"));
            return;
        }
        // The gate and timer start before the request goes out, so taps made while it is in flight
        // are rejected too.
        startCount();
        String URL = DefaultServerHostInit.getServerUrl();
        URL += "/servlet/send_sms_code.go";
        Logger.info(UserConstant.USER_TAG, "request sms Code ");
        HttpManager.getInstance();
        HttpManager.request().params(params).url(URL).execute(new StringCallback() {

            @Override
            public void onSuccess(String data, Call call, Response response) {

                Logger.debug(UserConstant.USER_TAG + "request sms Code result=" + data);
                // sent stays false for an empty body, a parse failure or a nonzero code, and each
                // of these reopens the gate below.
                boolean sent = false;

                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("code");
                        Logger.debug(UserConstant.USER_TAG, "request sms Code isSuccess = %b", (code == 0));
                        String mes;
                        if (code == 0) {
                            sent = true;
                            SharedData.getInstance().putLong(KEY_LAST_SEND_MESSAGE_TIME, System.currentTimeMillis());
                            mes = "短信发送成功";
                        } else {
                            mes = object.getString("msg");
                        }

                        // The event and toast are dispatched before the gate decision, for success
                        // and failure alike.
                        dispatchEvent(new EventProfile.QueryImageCodeEvent(code, mes));
                        dispatchEvent(new EventToast.ToastMsg(mes));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A send the server accepted keeps the gate until the 60 s timer finishes. Any
                // other answer clears the gate and stops the timer so the user can retry.
                if (!sent) {
                    isSmsCodeCounting  = false;
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Every transport error reopens the gate and stops the countdown, so the user can
                // ask again at once.
                super.onError(call, response, e);

                Logger.debug(UserConstant.USER_TAG, "request sms Code  error = %s", e == null ? " null " : e.getMessage());
                String mes = e == null ? " null " : e.getMessage();

                dispatchEvent(new EventProfile.QueryImageCodeEvent(-1, mes));
                dispatchEvent(new EventToast.ToastMsg(mes));
                isSmsCodeCounting  = false;
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        });

    }

    /**
     * Sets the gate and runs the shared timer. The timer is created only on the first call; later
     * calls reuse the same instance.
     */
    private void startCount() {
        isSmsCodeCounting = true;
        if (mCountDownTimer == null) {
            // The countdown lasts 60000 ms with a tick every 1000 ms.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining milliseconds; for example, 59980 ms is
                    // posted as 59 seconds.
                    long last = millisUntilFinished / 1000;
                    EventBusHelper.post(new EventLogin.SendCodeAction(last));
                }

                @Override
                public void onFinish() {
                    // Reopens the gate after the full minute, so the gated request methods accept
                    // again.
                    isSmsCodeCounting = false;
                    EventBusHelper.post(new EventLogin.SendCodeFinish());

                }
            };
        }
        // start() counts from the full 60 seconds on each call.
        mCountDownTimer.start();
    }

    @Override
    public void checkSMSCode(String code, String uid, String countryCode, Map<String, String> params) {
        // Writes into the caller's map: "phone" becomes countryCode followed by uid, and "smsCode"
        // is the entered code.
        params.put("phone",countryCode + uid);
        params.put("smsCode",code);
        String URL = DefaultServerHostInit.getServerUrl();
        URL += "/servlet/send_sms_code.go";
        StringBuilder sb = new StringBuilder();
        sb.append(URL);

        // The first key gets "?" and every later key "&", and values go in as given. For example,
        // {phone=8613800000000, smsCode=1234} becomes ...?phone=8613800000000&smsCode=1234, with
        // keys in the map's own iteration order.
        int index = 0;
        for (String key : params.keySet()) {
            if (index == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(key).append("=").append(params.get(key));
            index += 1;
        }

        Logger.debug(UserConstant.USER_TAG, "check SMS %s", URL);

        HttpManager.getInstance();
        HttpManager.request().url(sb.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {

                Logger.debug(UserConstant.USER_TAG + " checkSMSCode  result=" + data);

                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("code");
                        Logger.debug(UserConstant.USER_TAG, "check SMS isSuccess(code = 0) = %b", (code == 0));
                        // On success the event carries the server token and an empty message; on
                        // failure it carries an empty token plus "msg", and a toast is shown.
                        if (code == 0) {
                            String token = object.getString("token");

                            dispatchEvent(new EventProfile.QuerySMSCodeEvent(code, token, ""));
                        } else {
                            String mes = object.getString("msg");

                            dispatchEvent(new EventProfile.QuerySMSCodeEvent(code, "", mes));
                            dispatchEvent(new EventToast.ToastMsg(mes));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // When the exception is null, a fixed failure text replaces its message in both
                // the event and the toast.
                String dummy = e == null ? " 验证失败 " : e.getMessage();
                Logger.info(UserConstant.USER_TAG + " checkSMSCode  error = ", dummy);

                dispatchEvent(new EventProfile.QuerySMSCodeEvent(-1, "", dummy));
                dispatchEvent(new EventToast.ToastMsg(dummy));


            }
        });
    }

    @Override
    public void checkSMSCode(String sms, String uid, String countryCode, String tkk, String tks) {
        String URL = DefaultServerHostInit.getServerUrl();
        URL += "/servlet/send_sms_code.go";
        // The query is built in place with four fixed keys; phone is countryCode followed by uid.
        String url = URL
                + "?phone=" + countryCode + uid
                + "&smsCode=" + sms
                + "&tkk=" + tkk
                + "&tks=" + tks
                ;

        HttpManager.getInstance();
        HttpManager.request().url(url).execute(new StringCallback() {

            @Override
            public void onSuccess(String smsStr, Call call, Response response) {
                Logger.debug(UserConstant.USER_SMS_TAG, "check SMS code data = %s", smsStr);


                if (!TextUtils.isEmpty(smsStr)) {
                    try {
                        JSONObject object = new JSONObject(smsStr);
                        int code = object.getInt("code");
                        if (code == 0) {
                            String token = object.getString("token");

                            dispatchEvent(new EventProfile.QuerySMSCodeEvent(code, token, ""));
                        } else {
                            String mes = object.getString("msg");

                            dispatchEvent(new EventProfile.QuerySMSCodeEvent(code, "", mes));
                            dispatchEvent(new EventToast.ToastMsg(mes));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Unlike the map overload, an empty body here counts as a failure and
                    // dispatches code -1 with a fixed failure text.
                    dispatchEvent(new EventProfile.QuerySMSCodeEvent(-1, "", "验证失败"));
                    dispatchEvent(new EventToast.ToastMsg("验证失败"));
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                String dummy = e == null ? " null " : e.getMessage();
                Logger.info(UserConstant.USER_TAG + " checkSMSCode  error = ", dummy);
                // The event carries the fixed failure text while the toast shows the exception
                // message.
                dispatchEvent(new EventProfile.QuerySMSCodeEvent(-1, "", "验证失败"));
                dispatchEvent(new EventToast.ToastMsg(dummy));

            }


        });
    }



    @Override
    public void bindPhone(String code, String token, String phone, String area) {
        Map<String, String> params = new HashMap<>();
        // The master session's token is sent as "key" alongside the phone, country code, SMS code
        // and the verification token passed in.
        params.put("key", mMasterSession.getToken());
        params.put("phone", phone);
        params.put("countryCode", area);
        params.put("smsCode", code);
        params.put("token", token);
        Logger.debug(UserConstant.USER_TAG, " start bind phone %s", phone);

        HttpManager.getInstance();
        // Sent through the HTTP manager's command form instead of a URL.
        HttpManager.request().command("345").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Logger.debug(UserConstant.USER_TAG, "bind phone callback -- %s", body);

                // Only null is checked; an empty body makes the JSONObject constructor throw, and
                // the catch below swallows it with no event.
                if (body != null) {
                    try {
                        JSONObject response1 = new JSONObject(body);
                        int code = response1.getInt("code");

                        Logger.debug(UserConstant.USER_TAG, "bind phone callback -- isSuccess(code = 0) = %b", (code == 0));

                        if (code == 0) {
                            // On success the locally cached profile gets the new number at once.
                            mMasterSession.getMasterProfile().setPhoneNum(phone);
                        }
                        // The event is dispatched with whatever code was parsed, so listeners
                        // compare it with 0.
                        dispatchEvent(new EventProfile.BindPhoneEvent(code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                String dummy = e == null ? " null " : e.getMessage();
                Logger.info(UserConstant.USER_TAG + " bindphone  error = ", dummy);
                // Any transport error is reported as code -1.
                dispatchEvent(new EventProfile.BindPhoneEvent(-1));

            }
        });

    }

    //验证码
    @Override
    public void sendOrConfirmPhoneSms(final String phoneNum, final String phone, final String code, final int optionType) {
        // An empty phone shows a toast and returns before the timer starts.
        if(phone.isEmpty()){
            ToastUtil.show("手机号不能为空");
            return;
        }
        // Starts or restarts the countdown without checking the gate.
        startCount();
        UserExt.SendOrConfirmSmsReq req = new UserExt.SendOrConfirmSmsReq();
        req.areaCode = phoneNum; //国家区域号
        // Phones that begin with 86 or +86 are sent with an empty areaCode instead of phoneNum.
        if (phone.startsWith("86") || phone.startsWith("+86")) {
            req.areaCode = "";
        }
        req.phone = phone;
        req.code = code;
        req.optionType = optionType;
        new UserFunction.SendOrConfirmPhoneSms(req) {
            @Override
            public void onResponse(UserExt.SendOrConfirmSmsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Only optionType 1 copies the response's bindPhone into the master profile and
                // posts the bind events.
                if (optionType == 1) {
                    ServiceManager.getService(IUserService.class).getUserSession().getMasterProfile().setBindphone(response.bindPhone);
                    Logger.info("devAstroWebViewRefresh","devAstroWebViewRefresh 1 ");
                    EventBusHelper.post(new LiveEvent.BindPhoneNumberEvent());
                    EventBusHelper.post(new BindPhoneResultEvent(true,""));
                }

                // The result event goes out for every optionType.
                EventBusHelper.post(new SendCodeResultEvent(true,optionType));
                // The even types send a code (0, 2, 4); the odd ones confirm it.
                if (optionType % 2 == 0) {
                    EventBusHelper.post(new EventLogin.SendSMSEvent(true, ""));
                }
                // Reports success with k1 = 0; the error path puts the error code in k1 instead.
                ServiceManager.getService(IReportService.class).reportEntry(new
                        ReportEntry("login0201")
                        .put("k1",0)
                        .put("k2",1));
            }

            @Override
            public void onError(NetError error, RpcTask< ?,?> message) {
                super.onError(error, message);
                // The failed bind result is posted for every optionType, although on success it is
                // posted only for type 1.
                EventBusHelper.post(new BindPhoneResultEvent(false,error.getMessage()));
                EventBusHelper.post(new SendCodeResultEvent(false,optionType));
                if (optionType % 2 == 0) {
                    EventBusHelper.post(new EventLogin.SendSMSEvent(false, error.getMessage()));
                }
                ServiceManager.getService(IReportService.class).reportEntry(new
                        ReportEntry("login0201")
                        .put("k1",error.getCode())
                        .put("k2",1));
                // The error message is shown directly as a toast besides the events above.
                ToastUtil.show(error.getMessage());
            }
        }.execute();
    }

    @Override
    public void sendPhoneSms(String typeStr, String phone, int optionType, boolean isLogin) {
        // Starts or restarts the countdown without checking the gate; no path in this method
        // clears it, so it stays set until the timer finishes.
        startCount();
        SendPhoneSmsReq req = new SendPhoneSmsReq();

        // The pattern "/+" removes runs of slash characters only. For example, "+86" is left as
        // is, and Integer.valueOf then reads it as 86.
        typeStr = typeStr.replaceAll("/+","");

        // Text that is not a number throws NumberFormatException here, after the timer has already
        // started and before any request is sent.
        req.areaCode = Integer.valueOf(typeStr);

        if (phone.startsWith("86") || phone.startsWith("+86")) {
            // Phones beginning with 86 or +86 are sent with areaCode 0.
            req.areaCode = 0;
        }


        req.phone = phone;
        req.isLogin = isLogin;
        // The button click is reported before the request is sent.
        Report.INSTANCE.onReqCodeBtnClick();
        new AccountFunction.SendPhoneSms(req) {
            @Override
            public void onResponse(SendPhoneSmsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The generic success event is posted for every optionType; the branches below add
                // type-specific events.
                EventBusHelper.post(new EventLogin.SendSMSEvent(true, ""));
                if (optionType == 2) {
                    EventBusHelper.post(new SendSmsEvent(response.isRegistered, phone));
                    ServiceManager.getService(IReportService.class).reportEntry(new
                            ReportEntry("login0100")
                            .put("k1",0)
                            .put("k2",1));
                }else if (optionType == 1) {
                    EventBusHelper.post(new PhoneCheckEvent(true,"",response.isRegistered));
                }else if (optionType == 3) {
                    EventBusHelper.post(new CallSmsEvent(phone,"",response.isRegistered));
                }else if (optionType == 4) {
                    // Type 4 posts the same SendSmsEvent as type 2 but makes no report.
                    EventBusHelper.post(new SendSmsEvent(response.isRegistered, phone));
                }
            }

            @Override
            public void onError(NetError error, RpcTask< ?,?> call) {
                super.onError(error, call);
                // The generic failure event is posted for every optionType; type 4 gets nothing
                // more than this and the toast.
                EventBusHelper.post(new EventLogin.SendSMSEvent(false, error.getMessage()));
                if (optionType == 2) {
                    ServiceManager.getService(IReportService.class).reportEntry(new
                            ReportEntry("login0100")
                            .put("k1",error.getCode())
                            .put("k2",1));
                }else if (optionType == 1) {
                    EventBusHelper.post(new PhoneCheckEvent(false,error.getMessage(),false));
                }else if (optionType == 3) {
                    EventBusHelper.post(new CallSmsEvent(phone,error.getMessage(),false));
                }
                ToastUtil.show(error.getMessage());
            }
        }.execute();
    }

    @Override
    public boolean isSmsCodeCounting() {
        return isSmsCodeCounting;
    }

    @Override
    public void getSmsToken(String token, String phone, String code) {
        GetSmsTokenReq req = new GetSmsTokenReq();
        // The area code is always 86, whatever the phone prefix.
        req.areaCode = 86;
        if (phone.startsWith("86") || phone.startsWith("+86")) {
            // A phone starting with 86 or +86 and longer than 11 characters keeps only its last
            // 11. For example, "+8613800000000" (14 characters) becomes "13800000000". Other
            // numbers are sent unchanged.
            if(phone.length() > 11){
                phone = phone.substring(phone.length() - 11, phone.length());
            }
        }
        req.phone = phone;
        req.code = code;
        // A final copy is needed because phone is reassigned above and the anonymous class
        // captures it.
        final String finalPhoneNumber = phone;
        new AccountFunction.GetSmsToken(req) {
            @Override
            public void onResponse(GetSmsTokenRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Success carries the trimmed phone, the code and the server token for the login
                // step.
                EventBusHelper.post(new LoginResultEvent(true, finalPhoneNumber, code, response.token, ""));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // The error text is the message followed directly by the numeric code, with no
                // separator.
                EventBusHelper.post(new LoginResultEvent(false, finalPhoneNumber, code, "", error.getMessage() + error.getCode()));
                ToastUtil.show(error.getMessage());
            }
        }.execute();
    }

    /**
     * 修改密码
     * @param phone 区号+电话号码
     */
    @Override
    public void resetPassword(String MPwd, String phone, String code, String Password, String ticket) {
        ResetPasswordReq req = new ResetPasswordReq();
        // As in getSmsToken, the area code is fixed at 86 and long 86-prefixed numbers are cut to
        // their last 11 characters.
        req.areaCode = 86;
        if(phone.startsWith("86") || phone.startsWith("+86")){
            if(phone.length() > 11){
                phone = phone.substring(phone.length() - 11, phone.length());
            }

        }
        req.phone = phone;
        req.code = code;
        // The password bytes use the platform default charset and pass through Base642.encode
        // before sending.
        req.password = Base642.encode(Password.getBytes());
        req.ticket = ticket;
        new AccountFunction.ResetPassword(req){
            @Override
            public void onResponse(ResetPasswordRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventBusHelper.post(new ResetPasswordResultEvent(true,""));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Only the result event is posted on failure; no toast is shown here.
                EventBusHelper.post(new ResetPasswordResultEvent(false,error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void requestYunPianSmsCode(String phonenumber, String region) {
        // The same gate as requestSmsCode(Map): a request within the countdown is refused with a
        // toast.
        if (isSmsCodeCounting) {
            Logger.debug(UserConstant.USER_TAG, " requestSmsCode return isSmsCodeCounting:%b", isSmsCodeCounting);
            EventBusHelper.post(new EventToast.ToastMsg("请求验证码频繁"));
            return;
        }
        // Sets the gate and starts the timer before the RPC is sent.
        startCount();
        Logger.info(UserConstant.USER_TAG, "request requestYunPianSmsCode ");
        UserExt.YunPianSmsCodeReq req = new UserExt.YunPianSmsCodeReq();
        req.region = region;
        req.phone = phonenumber;
        new UserFunction.YunPianSmsCode(req) {
            @Override
            public void onResponse(UserExt.YunPianSmsCodeRes response, boolean fromCache) {
                super.onResponse(response, fromCache);

                Logger.info(UserConstant.USER_TAG, "requestYunPianSmsCode onResponse \ncode :"+response.code+"\nmsg:"+ response.msg );

                String mes;
                if (response.code == 0 ) {
                    mes = "短信发送成功";
                } else {
                    mes = response.msg;
                }

                // Uses the same result event as the HTTP path, so listeners handle both kinds of
                // sender alike.
                EventBusHelper.post(new EventProfile.QueryImageCodeEvent(response.code, mes));
                EventBusHelper.post(new EventToast.ToastMsg(mes));
                // As in the HTTP path, an accepted send keeps the gate until the timer finishes;
                // any other answer clears it and stops the timer.
                if (response.code != 0) {
                    isSmsCodeCounting  = false;
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }
                // Reports k1 = 0 for any response, including a nonzero response.code; k2 is 2
                // here, against 1 in the other reports.
                ServiceManager.getService(IReportService.class).reportEntry(new
                        ReportEntry("login0100")
                        .put("k1",0)
                        .put("k2",2));
            }
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstant.USER_TAG, "requestYunPianSmsCode error : "+error.getMessage());
                // The failure event uses code 1 here, not the -1 the HTTP paths use.
                EventBusHelper.post(new EventProfile.QueryImageCodeEvent(1, error.getMessage()));
                EventBusHelper.post(new EventToast.ToastMsg(error.getMessage()));
                // A transport error reopens the gate and stops the countdown, as in the HTTP path.
                isSmsCodeCounting  = false;
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                ServiceManager.getService(IReportService.class).reportEntry(new
                        ReportEntry("login0100")
                        .put("k1",error.getCode())
                        .put("k2",2));
            }

            // This request may use a short link.
            @Override
            public boolean shortLinkSupport() {
                return true;
            }

            // It never uses the long link.
            @Override
            public boolean longLinkSupport() {
                return false;
            }
        }.execute();
    }
}
