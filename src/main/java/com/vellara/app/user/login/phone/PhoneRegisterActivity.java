/*
 * Lets the user enter a country code and phone number and request an SMS code for a flow chosen by
 * enterType; type 2 is sent and routed like registration. Clicking next either sends the SMS at
 * once or, for password recovery, first asks whether the number exists and offers to register it
 * if not. Responses arrive as event-bus events on the main thread, so the activity registers in
 * onCreate and unregisters in onDestroy. A progress dialog opened by onNextClick is closed by
 * those response handlers or by the advice dialog's cancel button. A successful send opens
 * SMSConfirmActivity, and a successful login or a bind-completion event closes this screen.
 */
package com.vellara.app.user.login.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.data.SharedData;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.SimpleProgressDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/PhoneRegisterActivity")
public class PhoneRegisterActivity extends SplitSupportActivity implements View.OnClickListener {
    //导航条
    private ImageView backIcon;
    private TextView titleText;
    //手机号注册
    private TextView countryCodeText;
    private EditText phoneEdit;
    private TextView nextStepButton;
    private TextView privacyText;
    private TextView tipsText;
    //协议
    private LinearLayout protocolLayout;
    //三方平台绑定手机号
    private TextView platformTipsText;
    private LinearLayout phoneLayout;
    private View ignoreButton;
    //提示dialog
    private ShowDialog adviceDialog;

    private SimpleProgressDialog progressDialog;

    private TextView protocolText;
    private TextView privacyLinkText;

    //进入类型：0注册，1找回密码，3绑定手机号，4更换手机号
    @Autowired(name = "enter_type")
    public int enterType;
    /**
     * Only forwarded to SMSConfirmActivity after a successful send; nothing else on this screen
     * reads it.
     */
    @Autowired(name = "isBindPhoneDialog")
    public boolean isBindPhoneDialog;
    /**
     * Request code for the country picker; onActivityResult accepts a result only when it carries
     * this same value.
     */
    private final int requestCode = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enterType is read here, so it must already hold the routed value; types 3 and 4 keep the
        // status bar visible and get a tinted one in initViews instead.
        if (enterType != 4 && enterType != 3) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.user_activity_phone_register);

        // Needed for the @Subscribe handlers below; onDestroy unregisters to match.
        CoreEventBus.register(this);

        initViews();

        // Order matters: bindListeners attaches the text watcher before initData restores a saved
        // number, so that restore re-runs updateNextButton.
        bindListeners();

        initData();

        // Step "1" marks opening the screen; reportEvent sends it only for types 0, 2 and 3.
        reportStep("1");
    }

    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.iv_id_back);
        titleText = (TextView) findViewById(R.id.common_title_tv);
        countryCodeText = (TextView) findViewById(R.id.tv_phone_country_type);
        phoneEdit = (EditText) findViewById(R.id.edt_phone_number);
        nextStepButton = (TextView) findViewById(R.id.tv_next_step);
        privacyText = (TextView) findViewById(R.id.tv_privacy);

        tipsText = (TextView) findViewById(R.id.phone_txt_tv);
        protocolLayout = (LinearLayout) findViewById(R.id.user_llt_protocol_desc);
        //三方平台绑定手机
        platformTipsText = (TextView) findViewById(R.id.paltform_tips_tv);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone_view);
        ignoreButton = findViewById(R.id.bt_ignore);

        protocolText = (TextView) findViewById(R.id.user_protocol_tv);
        // Looks up the same R.id.tv_privacy view as privacyText, so both references share one
        // click listener.
        privacyLinkText = (TextView) findViewById(R.id.tv_privacy);
        protocolText.setOnClickListener(this);
        privacyLinkText.setOnClickListener(this);

        if (enterType == 4 || enterType == 3) {
            ActivityStatusBar.setStatusBarColor(this, com.vellara.skin.R.color.color_FFFFF6);
        }
    }

    private void initData() {
        updateNextButton();

        initTitle();

        // The saved value has the form countryCode#phone, written by checkSmsCodeRsp; for example
        // "86#13800000000" shows "+86" and 13800000000. A value with no '#' splits into one
        // element and is ignored.
        String registerString = SharedData.getInstance().getString("registerPhone", "");
        if (!TextUtils.isEmpty(registerString)) {
            String[] values = registerString.split("#");
            if (values.length > 1) {
                countryCodeText.setText("+" + values[0]);
                // Setting the text fires the watcher, which enables the next button when the
                // restored number passes the check.
                phoneEdit.setText(values[1]);
            }
        }

        progressDialog = new SimpleProgressDialog(this);
        progressDialog.setBackCancelable(true);

        // initData runs after addPhoneWatcher, so these calls turn focus back on after that method
        // made the field non-focusable.
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();

        if (enterType == 3) {
            titleText.setText(getString(com.vellara.skin.R.string.bind_phone_num));
        } else if (enterType == 4) {
            titleText.setText(getString(com.vellara.skin.R.string.change_phone_num));
        } else {
            // Types other than 3 and 4 get an empty title; their heading comes from tipsText set
            // in initTitle.
            titleText.setText("");
        }

    }

    private void initTitle() {
        // The protocol row is hidden for every enterType.
        protocolLayout.setVisibility(View.GONE);
        if (enterType == 1) {
            tipsText.setText("找回密码");
        } else if (enterType == 0) {
            tipsText.setText("注册");
        } else if (enterType == 2) {
            tipsText.setText("输入手机号");
        } else if (enterType == 3) {
            tipsText.setText("输入手机号");
            platformTipsText.setVisibility(View.VISIBLE);
            platformTipsText.setText(getString(com.vellara.skin.R.string.login_third_bind_phone_tips));
            // For binding, the phone row is placed below the platform tips text that was just made
            // visible.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) phoneLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.paltform_tips_tv);
            phoneLayout.setLayoutParams(params);
        } else if (enterType == 4) {
            tipsText.setText("输入新手机号");
        }
    }

    private void updateNextButton() {
        String countryCode = countryCodeText.getText().toString().trim();
        String phoneNumber = phoneEdit.getText().toString().trim();
        // && binds tighter than ||, so the button is off when the number is empty, or when the
        // code is +86 and the number is not exactly 11 characters. For example +86 with 7 digits
        // disables it, while +1 with 7 digits enables it; other codes have no length check.
        if (countryCode.equals("+86") && phoneNumber.length() != 11 || TextUtils.isEmpty(phoneNumber)) {
            nextStepButton.setEnabled(false);
        } else {
            nextStepButton.setEnabled(true);
        }

    }

    private void bindListeners() {
        backIcon.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        privacyText.setOnClickListener(this);

        addPhoneWatcher();
    }

    private void addPhoneWatcher() {
        // Focus is turned off here; initData turns it back on, and a tap on the field calls
        // showKeyboard, which does the same.
        phoneEdit.setFocusable(false);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the next button on every edit, including programmatic setText
                // calls.
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter shadows the field, so this.requestCode is needed to compare
        // against 10.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // The picked code is shown as given; later reads strip any '+' before sending.
            String country = data.getStringExtra("countryNumber");
            countryCodeText.setText(country);
            // Changing the country text fires no watcher, so the button state is recomputed here,
            // as the +86 length rule may now apply or lift.
            updateNextButton();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_id_back) {
            finish();
            reportStep("4");
        } else if (i == R.id.edt_phone_number) {
            showKeyboard(phoneEdit);
        } else if (i == R.id.tv_phone_country_type) {
            // Started for a result with requestCode so onActivityResult can pick up the chosen
            // country.
            ARouter.getInstance().build("/login/countrycode/CountryListActivity").greenChannel().navigation(this, requestCode);
            reportStep("3");
        } else if (i == R.id.tv_next_step) {
            onNextClick();
        } else if (i == R.id.user_protocol_tv) {
            // The "user" extra is 0 from the protocol text and 1 from the privacy text.
            ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(this);
        } else if (i == R.id.tv_privacy) {
            ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel().navigation(this);
        }
    }

    private void reportStep(String step) {
        // Plain steps are reported with result 0; only the SMS-code response reports a real code.
        reportEvent(step, 0);
    }

    /**
     * Type 3 reports under login0201, types 0 and 2 under login0101; types 1 and 4 report nothing.
     */
    private void reportEvent(String step, int resultCode) {
        if (enterType == 3) {
            ServiceCenter.get(IReportService.class).reportEntry(new ReportEntry("login0201").put("k1", resultCode).put("k2", step));
        } else if (enterType == 0 || enterType == 2) {
            ServiceCenter.get(IReportService.class).reportEntry(new ReportEntry("login0101").put("k1", resultCode).put("k2", step));
        }
    }

    private void onNextClick() {
        // Recovery first asks whether the number exists; the answer arrives in onPhoneUsedRsp,
        // which sends the SMS or offers to register.
        if (enterType == 1) {
            String countryCode = countryCodeText.getText().toString().trim().replace("+", "");
            String phoneNumber = phoneEdit.getText().toString().trim();
            ServiceCenter.get(IUserService.class).getLoginManager().checkPhoneExist(countryCode, phoneNumber);

        } else if (enterType == 0) {
            sendSms();

        } else if (enterType == 4 ||
                enterType == 3) {
            sendSms();

        } else {
            sendSms();
        }

        // Shown on every path after the request is issued; the response handlers or the advice
        // dialog's cancel button dismiss it.
        progressDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneUsedRsp(EventLogin.CheckPhoneUsed message) {
        // A used number continues recovery with enterType still 1; an unused one asks whether to
        // register instead.
        if (message.isUsed()) {
            sendSms();
        } else {
            showAdviceDialog();
        }
    }


    private void showAdviceDialog() {
        // Built once and reused on later unused-number answers.
        if (adviceDialog == null) {
            adviceDialog = new ShowDialog(this) {
                @Override
                public int getLayoutResId() {
                    return R.layout.user_dialog_phone_register_advice;
                }

                @Override
                public void onUpdate(DialogHolder holder) {
                    TextView commonDesc = (TextView) holder.getView(R.id.user_phone_register_desc);
                    TextView confirmButton = (TextView) holder.getView(R.id.user_phone_register_confirm);
                    TextView cancelButton = (TextView) holder.getView(R.id.user_phone_register_cancel);

                    // The number is read when the dialog is updated, so it reflects the field at
                    // that moment.
                    String phoneNum = phoneEdit.getText().toString().trim();
                    commonDesc.setText(phoneNum + "未注册是否前往注册？");

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel also closes the progress dialog, because no SMS request
                            // follows to dismiss it.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (adviceDialog != null) {
                                adviceDialog.dismiss();
                            }
                        }
                    });
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switching to 0 makes sendSms take the registration branch and the
                            // later responses route as a registration.
                            enterType = 0;
                            sendSms();
                            if (adviceDialog != null) {
                                adviceDialog.dismiss();
                            }
                        }
                    });
                }
            };
        }

        // Skipped while the activity is finishing, since a dialog cannot be shown for a closing
        // window.
        if (!isFinishing()) {
            adviceDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkSmsCodeRsp(EventProfile.QueryImageCodeEvent event) {
        int code = event.getCode();

        boolean isSmsConfirm = false;
        // If SMSConfirmActivity is already on top, that screen handles this response, so this one
        // neither saves the number nor navigates.
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity != null) {
            isSmsConfirm = topActivity.getClass().getSimpleName().equals("SMSConfirmActivity");
        }

        // Dismissed for every result code before any branching.
        progressDialog.dismiss();
        if (code == 0 && !isSmsConfirm) {
            String countryCode = countryCodeText.getText().toString().trim().replace("+", "");
            String phoneNumber = phoneEdit.getText().toString().trim();

            // Saved only after a successful code check so the next visit pre-fills this number in
            // initData.
            SharedData.getInstance().putString("registerPhone", countryCode + "#" + phoneNumber);
            // Types 0 and 2 both open the confirm screen as type 0; types 3 and 4 do not navigate
            // from here.
            if (enterType == 1) {
                ARouter.getInstance().build("/login/phone/SMSConfirmActivity")
                        .withString("countryCode", countryCode).withString("phoneNum", phoneNumber)
                        .withInt("enter_type", 1).greenChannel().navigation(this);
            } else if (enterType == 0 ||
                    enterType == 2) {
                ARouter.getInstance().build("/login/phone/SMSConfirmActivity")
                        .withString("countryCode", countryCode).withString("phoneNum", phoneNumber)
                        .withInt("enter_type", 0).greenChannel().navigation(this);
            }
        }
        // Step "2" carries the server code and is reported whether or not navigation happened.
        reportEvent("2", code);
    }


    private void sendSms() {
        String countryCode = countryCodeText.getText().toString().trim().replace("+", "");
        String phoneNumber = phoneEdit.getText().toString().trim();
        // Types 0 and 2 use sendPhoneSms; bind, change and recovery use sendOrConfirmPhoneSms with
        // an empty third argument. Any other enterType sends nothing.
        if (enterType == 0 ||
                enterType == 2) {
            ServiceCenter.get(IUserService.class).getUserBasicMgr()
                    .getSMSService().sendPhoneSms(countryCode, phoneNumber, toSmsType(enterType), false);
        } else if (enterType == 3 ||
                enterType == 4 ||
                enterType == 1) {
            ServiceCenter.get(IUserService.class).getUserBasicMgr()
                    .getSMSService().sendOrConfirmPhoneSms(countryCode, phoneNumber, "", toSmsType(enterType));
        }
    }

    /**
     * Only change-phone maps to SMS type 4; every other type, including bind (3) and recovery (1),
     * maps to 0.
     */
    private int toSmsType(int enterType) {
        switch (enterType) {
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(EventLogin.SendSMSEvent event) {
        progressDialog.dismiss();
        // A failed send shows the server message and stays on this screen so the user can retry.
        if (!event.isSuccess()) {
            ToastUtil.show(event.getMsg());
            return;
        }
        String countryCode = countryCodeText.getText().toString().trim().replace("+", "");
        String phoneNumber = phoneEdit.getText().toString().trim();

        // Passes the current enterType, which the advice dialog may have switched to 0, along with
        // isBindPhoneDialog.
        ARouter.getInstance().build("/login/phone/SMSConfirmActivity")
                .withString("countryCode", countryCode).withString("phoneNum", phoneNumber).withInt("enter_type", enterType)
                .withBoolean("isBindPhoneDialog", isBindPhoneDialog)
                .greenChannel().navigation(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(EventLogin.LoginCompleteEvent message) {
        // Only a successful login closes this screen; a failed one leaves it open.
        if (message.isLoginSuccess()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindPhoneComplete(EventLogin.ChangeBindPhoneCompleteEvent event) {
        // Closes on any bind or change completion event without checking a result.
        finish();
    }


    public void showKeyboard(final EditText editText) {
        // Focus is enabled first because the field may be non-focusable; showSoftInput acts on the
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering events to this destroyed
        // activity.
        CoreEventBus.unregister(this);
    }
}
