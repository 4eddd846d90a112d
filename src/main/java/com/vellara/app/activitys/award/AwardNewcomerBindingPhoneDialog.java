/*
 * Binds a phone number to the current user with an SMS code, in a full-width dialog. Tapping the
 * send button checks the input and asks the login manager whether the phone is already taken. The
 * CheckPhoneUsed reply then starts a resend countdown and requests the code. Tapping confirm
 * checks all three fields and verifies the code; a zero-code QuerySMSCodeEvent then triggers
 * bindPhone with the returned token. Every server reply arrives as an event-bus event on the main
 * thread, so the handlers only fire between show and dismiss or cancel. The last-send time read
 * from SharedData in onCreate lets onResume continue a countdown that is still running.
 */
package com.vellara.app.activitys.award;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.dalsarel.data.SharedData;
import com.vellara.app.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.a19live.liblive.Token;

public class AwardNewcomerBindingPhoneDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Error kinds held in errorCode; each text watcher clears the error display only when
     * errorCode matches its own field's kind.
     */
    public static final int ERROR_TYPE_COUNTRY = 1;
    public static final int ERROR_TYPE_PHONE = 2;
    public static final int ERROR_TYPE_MSM = 3;
    public static final String TAG = "AwardNewcomerBindingPhoneDialog";
    /**
     * The time key is read as it stands, while the phone key gets the master profile id appended,
     * so each user gets their own prefilled number.
     */
    public static final String KEY_LAST_SEND_MESSAGE_TIME = "last_send_message_time";
    public static final String KEY_LAST_SEND_MESSAGE_PHONE = "last_send_message_phone";
    /**
     * Backgrounds swapped onto the phone layout or the SMS field to mark a field as wrong or to
     * restore it.
     */
    public static final int INPUT_ERROR_RES = com.vellara.skin.R.drawable.award_input_edit_error;
    public static final int INPUT_ACCURACY_RES = com.vellara.skin.R.drawable.award_input_edit;
    private TextView mPhoneLabel;
    private EditText mPhoneEdit;
    private EditText mMsnEdit;
    private Button mMsnBtn;
    private Button mCancelBtn;
    private Button mConfirmBtn;
    private ViewGroup mPhoneEditLayout;
    private EditText mCountryEdit;
    private TextView mErrorTextView;
    private Context mContext;
    private View mView;
    private String mLanguage;
    boolean mNeedVerifyPic;
    /**
     * The running resend countdown, or null when none is active; it is cancelled and cleared in
     * resetBtn and onDestroyView.
     */
    CountDownTimer cdt;
    String mPhoneNo;
    String mCountryType;
    private String mSMSCode;
    String mToken;
    /**
     * The result of the last passInput call: 0 means every checked field passed, otherwise one of
     * the ERROR_TYPE_* values.
     */
    int errorCode = 0;
    private TextView btnYes;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Registration follows show so the bind and SMS reply events reach this dialog while it is
        // open.
        CoreEventBus.register(this);
    }

    @Override
    public void dismiss() {
        // Unregistering happens in both dismiss and onCancel, because a back-press cancel does not
        // go through dismiss.
        CoreEventBus.unregister(this);
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        CoreEventBus.unregister(this);
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps onTick and onFinish from writing to a button whose view is
        // gone.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        super.onDestroyView();
    }

    /**
     * 上次发送短信的时间
     */
    long lastSendMegTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept because onCreate, which runs after onAttach, needs it to initialise
        // SharedData.
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = getActivity().getWindowManager();
            Window window = dialog.getWindow();
            if (windowManager != null && window != null) {
                //获得手机屏幕宽度
                windowManager.getDefaultDisplay().getMetrics(dm);
                // 宽度铺满屏幕，高度自适应，背景透明
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedData may not be set up yet when the dialog is first created, so it is initialised
        // here with the application context before it is read.
        if (SharedData.getInstance() == null) {
            SharedData.init(mContext.getApplicationContext(), SharedData.PREFERENCE_NAME, 0);
        }
        lastSendMegTime = SharedData.getInstance().getLong(KEY_LAST_SEND_MESSAGE_TIME, 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_gift_newcomer_binding_phone, container, false);
        return mView;
    }

    private void bindViews() {
        // The saved phone is looked up under the per-user key; an empty default leaves the field
        // blank when nothing was saved.
        String key = KEY_LAST_SEND_MESSAGE_PHONE + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        String phoneString = SharedData.getInstance().getString(key, "");
        mPhoneLabel = (TextView) findViewById(R.id.phoneLabel);
        mPhoneEdit = (EditText) findViewById(R.id.phoneEdit);
        mPhoneEdit.setText(phoneString);
        mMsnEdit = (EditText) findViewById(R.id.msnEdit);
        mMsnBtn = (Button) findViewById(R.id.msnBtn);
        mCancelBtn = (Button) findViewById(R.id.cancelBtn);
        mConfirmBtn = (Button) findViewById(R.id.confirmBtn);
        mPhoneEditLayout = (ViewGroup) findViewById(R.id.phoneEditLayout);
        mCountryEdit = (EditText) findViewById(R.id.countryEdit);
        mErrorTextView = (TextView) findViewById(R.id.errorTextView);
        mErrorTextView.setVisibility(View.INVISIBLE);
        // Typing into a field hides the error only if that field caused it. The watchers leave
        // errorCode unchanged, so the next passInput call decides it again.
        mCountryEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    if(errorCode == ERROR_TYPE_COUNTRY ) {
                        mErrorTextView.setVisibility(View.INVISIBLE);
                        mPhoneEditLayout.setBackgroundResource(INPUT_ACCURACY_RES);
                    }
                }
            }
        });
        mPhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    if(errorCode == ERROR_TYPE_PHONE) {
                        mErrorTextView.setVisibility(View.INVISIBLE);
                        mPhoneEditLayout.setBackgroundResource(INPUT_ACCURACY_RES);
                    }
                }
            }
        });
        mMsnEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    if(errorCode == ERROR_TYPE_MSM) {
                        mErrorTextView.setVisibility(View.INVISIBLE);
                        // SMS errors mark the SMS field itself, whereas phone and country errors
                        // mark the shared phone layout.
                        mMsnEdit.setBackgroundResource(INPUT_ACCURACY_RES);
                    }
                }
            }
        });
        mMsnBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A title feature has to be requested before the dialog gets its content, which the
            // fragment adds only after this method returns.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 距上次发送不足一分钟时，继续剩余的倒计时
        long now = System.currentTimeMillis();
        // The remaining whole seconds of a 60-second window. Example: a send 20,500 ms ago gives
        // (60000 - 20500) / 1000 = 39, so a 39 s countdown resumes. With no stored time (0), the
        // result is negative and no counter starts.
        long count = (lastSendMegTime + 60000 - now) / 1000;
        if(count > 0){
            startCounter(count);
        }

    }

    /**
     * Looks up views in the inflated layout, so it only works after onCreateView. The unchecked
     * cast fails at the caller's assignment if the type is wrong.
     */
    public final <T extends View> T findViewById(int id) {
        return (T) mView.findViewById(id);
    }

    /**
     * The argument is in seconds and is turned into milliseconds for the timer. The 100 ms tick
     * keeps the label current; for example, 59,950 ms left shows as 59s.
     */
    public void startCounter(long ms) {
        mMsnBtn.setEnabled(false);
        cdt = new CountDownTimer(ms * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    mMsnBtn.setText(getResources().getString(com.vellara.skin.R.string.award_bind_phone_msm_send_re)+ "(" + ((millisUntilFinished) / 1000) + "s)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                resetBtn();
            }
        };
        cdt.start();
    }

    /**
     * Ends any countdown early and puts the button back into its resend state. It runs both when
     * the timer finishes and after a failed image-code reply.
     */
    private void resetBtn() {
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        mMsnBtn.setEnabled(true);
        mMsnBtn.setText(getResources().getString(com.vellara.skin.R.string.login_resend2));
        mMsnBtn.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_222222));
    }

    /**
     * A fresh send always locks the button for a full 60 seconds.
     */
    public void startCounter() {
        final int time = 60;
        startCounter(time);
    }

    /**
     * 获取SMS
     */
    private void getSMSCode() {
        mLanguage = Locale.getDefault().getLanguage();
        // Builds the request with type "0" and an empty captcha. It sends the phone and country
        // stored by onClick, and a new Token's key and salt as tkk and tks.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("country", mCountryType);
        params.put("phoneNo", mPhoneNo);
        params.put("captcha", "");
        params.put("lang", mLanguage);
        Token token = Token.create();
        params.put("tkk", token.getKey());
        params.put("tks", token.getSalt());
        ServiceLocator.getService(IUserService.class).getUserBasicMgr().getSMSService().requestSmsCode(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryImageCodeRsp(EventProfile.QueryImageCodeEvent event) {
        int code = event.getCode();
        // A non-zero code frees the send button at once so the user can retry without waiting.
        if (code != 0) {
            resetBtn();
        }
    }

    /**
     * 确认短信验证码
     */
    private void confirmSMSCode(String msn) {
        // The code is kept so that querySMSCodeRsp can send it again with the verification token
        // in bindPhone.
        mSMSCode = msn;
        mLanguage = Locale.getDefault().getLanguage();
        Map<String, String> params = new HashMap<>();
        Token token = Token.create();
        params.put("tkk", token.getKey());
        params.put("tks", token.getSalt());
        ServiceLocator.getService(IUserService.class).getUserBasicMgr().getSMSService().checkSMSCode(msn, mPhoneNo, mCountryType, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void querySMSCodeRsp(EventProfile.QuerySMSCodeEvent event) {
        int code = event.getCode();
        // Only a successful check goes on to binding; the returned token becomes the bindPhone
        // requestId.
        if (code == 0) {
            mToken = event.getToken();
            ServiceLocator.getService(IUserService.class).getUserBasicMgr().getSMSService().bindPhone(mSMSCode, mToken, mPhoneNo, mCountryType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneRsp(EventProfile.BindPhoneEvent event) {
        int code = event.getCode();
        // Only success closes the dialog. Codes 1, 2 and 3 each show their own message, and any
        // other code reuses the code 1 message while the dialog stays open.
        switch (code) {
            case 0:
                ToastUtil.show(getString(com.vellara.skin.R.string.award_bind_phone_message_succeed));
                dismiss();
                break;
            case 2:
                ToastUtil.show(getResources().getString(com.vellara.skin.R.string.award_bind_phone_message_error2));
                break;
            case 1:
                ToastUtil.show(getString(com.vellara.skin.R.string.award_bind_phone_message_failure));
                break;
            case 3:
                ToastUtil.show(getResources().getString(com.vellara.skin.R.string.award_bind_phone_message_error3));
                break;
            default:
                ToastUtil.show(getString(com.vellara.skin.R.string.award_bind_phone_message_failure));
                break;
        }
    }

    /**
     * Fields are checked in the order phone, country, SMS code, and the first failure wins. The
     * phone must be exactly 11 characters after trimming when the country is 86. With isSMSPass
     * false, the SMS field is not checked.
     */
    private void passInput(boolean isSMSPass) {
        String phone = mPhoneEdit.getText().toString().trim();
        String country = mCountryEdit.getText().toString().trim();
        String msn = mMsnEdit.getText().toString().trim();
        int toastTextId = 0;
        // Because && binds tighter than ||, an empty phone always fails, while the length rule
        // applies only for country "86". So country "84" with phone "123" passes this check.
        if (TextUtils.isEmpty(phone) || "86".equals(country) && phone.length() != 11) {
            toastTextId = com.vellara.skin.R.string.award_bind_phone_message_phone;
            errorCode = ERROR_TYPE_PHONE;
        } else if (TextUtils.isEmpty(country)) {
            toastTextId = com.vellara.skin.R.string.award_bind_phone_message_country;
            errorCode = ERROR_TYPE_COUNTRY;
        } else if (isSMSPass && TextUtils.isEmpty(msn)) {
            toastTextId = com.vellara.skin.R.string.award_bind_phone_message_msn;
            errorCode = ERROR_TYPE_MSM;
        }else{
            errorCode = 0;
        }
        // Phone and country errors both mark the phone layout, since they share the single error
        // text view.
        if (errorCode == ERROR_TYPE_PHONE || errorCode == ERROR_TYPE_COUNTRY) {
            mPhoneEditLayout.setBackgroundResource(INPUT_ERROR_RES);
            mErrorTextView.setText(toastTextId);
            mErrorTextView.setVisibility(View.VISIBLE);
        } else if (errorCode == ERROR_TYPE_MSM) {
            mMsnEdit.setBackgroundResource(INPUT_ERROR_RES);
            mErrorTextView.setText(toastTextId);
            mErrorTextView.setVisibility(View.VISIBLE);
        }else{
            mErrorTextView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        String phone = mPhoneEdit.getText().toString().trim();
        String country = mCountryEdit.getText().toString().trim();
        String msn = mMsnEdit.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.msnBtn) {
            // The send button skips the SMS field check, since no code can have been entered yet.
            passInput(false);
            if (errorCode != 0) {
                return;
            }
            // Phone and country are stored only after validation; the later event handlers use
            // these stored values, not the live field text.
            mPhoneNo = phone;
            mCountryType = country;
            ServiceLocator.getService(IUserService.class).getLoginManager().checkPhoneExist(mCountryType, mPhoneNo);
        } else if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            passInput(true);
            if (errorCode != 0) {
                return;
            }
            // The SMS code is sent to the server only when phone, country and code all passed
            // validation.
            confirmSMSCode(msn);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneUsedRsp(EventLogin.CheckPhoneUsed event) {
        if (event.isUsed()) {
            // When the phone is already used, no counter starts and no SMS is requested, so the
            // button stays enabled.
            ToastUtil.show("手机已被绑定");
        } else {
            String key = KEY_LAST_SEND_MESSAGE_PHONE + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            // The number is saved before sending so that bindViews prefills it the next time the
            // dialog opens for this user.
            SharedData.getInstance().putString(key, mPhoneNo);
            startCounter();
            getSMSCode();
        }
    }
}
