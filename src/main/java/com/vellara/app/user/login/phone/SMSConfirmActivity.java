/*
 * Drives the SMS-code confirmation screen: a completed code in the VerificationCodeView is
 * submitted at once, either as a phone bind (enterType 3 or 4) or as a phone SMS login (0 or 2).
 * enterType, injected from the Intent, selects the window mode, the bind title and tips, the
 * report event id, which SMS send call is made and the bind or SMS type numbers. The presenter
 * reaches the screen through the SMSConfirmView callbacks at the bottom, which drive the resend
 * countdown text, navigation after a bind check and the handling of a code-query result.
 */
package com.vellara.app.user.login.phone;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.view.VerificationCodeView;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.ClickThrottle;

/**
 * Description:短信验证码确认页
 */
@Route(path = "/login/phone/SMSConfirmActivity")
public class SMSConfirmActivity extends SplitSupportMVPActivity<SMSConfirmView, SMSConfirmPresenter>
        implements View.OnClickListener, SMSConfirmView {
    private static final String TAG = "SMSConfirmActivity";
    private ImageView backIcon; // 返回按钮
    private TextView resendView;// 重新发送验证码
    private TextView nextStepButton; //下一步操作
    private VerificationCodeView codeView; //验证码输入区域
    /**
     * Both submit paths (code completed and next-step tap) go through submitCode, so this one
     * throttle drops any second submit within a second.
     */
    private ClickThrottle clickThrottle = new ClickThrottle();

    /**
     * Filled by the ARouter injector, which assigns these package-private fields directly.
     */
    String countryCode;  //国家码
    String phoneNum;     //手机号码
    /**
     * Beyond the listed values, the code treats 0 like 2 (login) and 4 as a second bind flow whose
     * behaviour also depends on oldPhoneSmsCheck.
     */
    public int enterType = 0;      //1: 忘记密码进入；2：手机号码登入；3：绑定手机号进入
    public boolean oldPhoneSmsCheck;    // 是否校验短信验证码
    public boolean isBindPhoneDialog = false;  // 是否从弹窗进入
    /**
     * Holds the last complete code from the input view, is emptied when input becomes incomplete,
     * and is sent by both sendSms and submitCode.
     */
    String smsCode;

    private TextView tipsView;
    private TextView titleView;

    protected SMSConfirmPresenter newPresenter() {
        return new SMSConfirmPresenter();
    }

    protected int getContentViewId() {
        // Only the non-bind flows get a full-screen window; both branches return the same layout.
        if (enterType != 4 && enterType != 3) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.user_activity_sms_confirm2;
    }

    @Override
    protected SMSConfirmPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void findView() {
        backIcon = (ImageView) findViewById(R.id.iv_id_back);
        resendView = (TextView) findViewById(R.id.tv_sms_resendnumber);
        nextStepButton = (TextView) findViewById(R.id.btn_smsconfirm_nextstep);
        codeView = (VerificationCodeView) findViewById(R.id.verification_code_view);
        tipsView = (TextView) findViewById(R.id.sms_tips_tv);
        titleView = (TextView) findViewById(R.id.common_title_tv);

        // Bind flows get a coloured status bar, visible tips with the masked number and a fixed
        // title; other flows keep the layout's defaults.
        if (enterType == 4 || enterType == 3) {
            ActivityStatusBar.setStatusBarColor(this, com.vellara.skin.R.color.COLOR_T6);
            tipsView.setVisibility(View.VISIBLE);
            // maskPhone returns null for a missing number or one of six characters or fewer, so
            // the tips are then formatted with a null argument.
            String tips = String.format(getString(com.vellara.skin.R.string.login_bind_phone_tips), maskPhone(phoneNum));
            tipsView.setText(tips);
            titleView.setText("绑定安全手机号");
        }
        // Reports the page being shown as k2 = 1.
        reportClick("1");
    }

    /**
     * 数据埋点
     *
     * @param k2   按钮代表的数字 1.跳转短信确认 2. 验证码正确 3.按钮点击 4.返回按钮 5.重发短信
     * @param code 当 k2 = 2 时有效 表示 验证码正确 = 0 , 验证码错误 = 其他
     */

    private void reportClick(String k2) {
        // Click reports always send k1 = 0; only onSmsCodeQueried passes a real result code
        // through reportEvent.
        reportEvent(k2, 0);
    }

    private void reportEvent(String k2, int code) {
        // Login flows (0, 2) report under login0102 and bind flow 3 under login0202; enterType 1
        // and 4 report nothing.
        if (enterType == 0 || enterType == 2) {
            ServiceCenter.getService(IReportService.class)
                    .reportEntry(new ReportEntry("login0102")
                            .put("k1", code)
                            .put("k2", k2));
        } else if (enterType == 3) {
            ServiceCenter.getService(IReportService.class)
                    .reportEntry(new ReportEntry("login0202")
                            .put("k1", code)
                            .put("k2", k2));
        }

    }

    private String maskPhone(String phone) {
        // Requiring more than six characters keeps indexes 3 to 6 inside the string, so four stars
        // are always written.
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            // Masks the characters at indexes 3 to 6, for example 12345678901 becomes 123****8901.
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void setView() {
        com.dalvenix.core.log.Logger.logFormat(TAG, "CountryCode = %s , PhoneNum = %s .", new Object[]{countryCode, phoneNum});
    }

    @Override
    public void setListener() {
        backIcon.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        resendView.setOnClickListener(this);

        // Filling every digit enables the button, stores the code and submits it at once; clearing
        // any digit empties smsCode and disables the button again.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(String code) {
                nextStepButton.setEnabled(true);
                smsCode = code;
                submitCode();
                reportClick("3");

            }

            @Override
            public void onCodeIncomplete() {
                smsCode = "";
                nextStepButton.setEnabled(false);  //灰色
            }
        });

        // While a previous send's countdown is still running, resend starts unclickable;
        // onCountdownReset makes it clickable again through enableResend.
        if (ServiceCenter.getService(IUserService.class).getUserBasicMgr().getSMSService().isSmsCodeCounting()) {
            resendView.setClickable(false);
        }
        // The button stays disabled until onCodeFinished enables it.
        nextStepButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_id_back) {
            // The screen is finished before the back tap is reported as k2 = 4.
            finish();
            reportClick("4");

        } else if (i == R.id.btn_smsconfirm_nextstep) {
            submitCode();

        } else if (i == R.id.tv_sms_resendnumber) {
            sendSms();
            reportClick("5");

        }
    }

    private void sendSms() {
        // Bind flows pass the current smsCode to sendOrConfirmPhoneSms, login flows call
        // sendPhoneSms, and enterType 1 sends nothing from this screen.
        if (enterType == 3 || enterType == 4) {
            ServiceCenter.getService(IUserService.class).getUserBasicMgr().getSMSService()
                    .sendOrConfirmPhoneSms(countryCode, phoneNum, smsCode, getSmsType(enterType));
        } else if (enterType == 2 || enterType == 0) {
            ServiceCenter.getService(IUserService.class).getUserBasicMgr().getSMSService()
                    .sendPhoneSms(countryCode, phoneNum, getSmsType(enterType), false);
        }
    }

    private int getSmsType(int type) {
        // Only enterType 4 gets a non-zero type: 2 when oldPhoneSmsCheck is set, otherwise 4;
        // every other flow, bind flow 3 included, sends 0.
        int smsType = 0;
        switch (type) {
            case 4:
                if (oldPhoneSmsCheck) {
                    smsType = 2;
                } else {
                    smsType = 4;
                }
                break;
        }
        return smsType;
    }

    private int getBindType(int type) {
        // Defaults to 1, which is what bind flow 3 sends; enterType 4 maps to 3 with
        // oldPhoneSmsCheck and to 5 without.
        int bindType = 1;
        switch (type) {
            case 4:
                if (oldPhoneSmsCheck) {
                    bindType = 3;
                } else {
                    bindType = 5;
                }
                break;
        }
        return bindType;
    }

    /**
     * 提交验证码到后台验证
     */
    private void submitCode() {
        // The throttle is keyed by the button's id, so the listener and the click share a single
        // one-second window.
        if (clickThrottle.isThrottled(nextStepButton.getId(), 1000)) return; //防止一秒内多次点击
        if (enterType == 3 || enterType == 4) {
            // The bind call also gets whether this is flow 3 and whether the screen was opened
            // from a dialog; login flows send the raw code, and flow 1 submits nothing here.
            ServiceCenter.getService(IUserService.class).getLoginManager()
                    .bindPhone(countryCode, phoneNum, smsCode, getBindType(enterType), enterType == 3, isBindPhoneDialog);
        } else if (enterType == 0 || enterType == 2) {
            ServiceCenter.getService(IUserService.class).getLoginManager().loginPhoneSms(countryCode, phoneNum, smsCode);
        }
    }

    @Override
    public void enableResend() {
        resendView.setClickable(true);
        resendView.setText("重发验证码");
        resendView.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T3));
    }

    @Override
    public void navigateAfterCheck() {
        // Only enterType 4 navigates: with oldPhoneSmsCheck it opens phone registration as flow 4
        // to enter a new number, otherwise it opens the bind result page with bind type 3.
        if (enterType == 4) {
            if (oldPhoneSmsCheck) {
                ARouter.getInstance().build("/login/PhoneRegisterActivity")
                        .withInt("enter_type", 4)
                        .greenChannel()
                        .navigation(this);
            } else {
                ARouter.getInstance().build("/login/phone/BindPhoneResultActivity")
                        .withString("phoneNum", phoneNum)
                        .withString("countryCode", countryCode)
                        .withInt("phone_bind_Type", 3)
                        .greenChannel()
                        .navigation(this);
            }
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onCountdownReset() {
        enableResend();
    }

    @Override
    public void onCountdownTick(long tick) {
        resendView.setClickable(false);
        // Shows the remaining seconds, for example a tick of 42 gives "(42s)可重新发送", and keeps
        // resend unclickable until the countdown resets.
        resendView.setText("(" + tick + "s)可重新发送");
        resendView.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T5));
    }

    @Override
    public void onSmsCodeQueried(EventProfile.QuerySMSCodeEvent event) {
        // A result code of 0 means the code was accepted: flow 1 opens the password reset page
        // with the event's token, while login flows log in passing that token in place of the
        // code.
        if (event.getCode() == 0) {
            com.dalvenix.core.log.Logger.log(TAG, "验证码正确 , 登录");
            if (enterType == 1) {
                ARouter.getInstance().build("/user/login/resetpsw/ResetPswActivity")
                        .withString("countryCode", countryCode)
                        .withString("phoneNum", phoneNum)
                        .withString("smsToken", event.getToken())
                        .greenChannel()
                        .navigation();
            } else if (enterType == 0 || enterType == 2) {
                ServiceCenter.getService(IUserService.class).getLoginManager()
                        .loginPhoneSms(countryCode, phoneNum, event.getToken());
            }
        }
        // Login flows report every query result, success or not, as k2 = 2 with the event's code
        // as k1.
        if (enterType == 0 || enterType == 2) {
            reportEvent("2", event.getCode());
        }
    }
}
