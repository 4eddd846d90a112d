/*
 * Runs the password reset screen, opened with a country code, phone number and SMS token. Two
 * password fields keep the next button highlighted and clickable only while both trimmed inputs
 * are longer than five characters. A tap then checks format and equality before the presenter's
 * resetPassword receives the first password. setView and setListener read view fields that are set
 * only by the ButterKnife.bind call in findView, and an eye toggle switches both fields between
 * hidden and plain text.
 */
package com.vellara.app.user.login.resetpsw;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.ToastUtil;

import java.util.regex.Pattern;

@Route(path = "/user/login/resetpsw/ResetPswActivity")
public class ResetPswActivity extends SplitSupportMVPActivity<ResetPswView, ResetPswPresenter> implements ResetPswView {
    @BindView(R.id.user_edt_reset_psw)
    public EditText mResetPsw;

    @BindView(R.id.user_edt_reset_psw_again)
    public EditText mResetPswAgain;

    @BindView(R.id.user_tv_reset_next_step)
    public TextView mResetNextStep;

    @BindView(R.id.user_iv_reset_psw_eye)
    public ImageView mResetPswEye;

    public String countryCode;

    public String phoneNum;

    public String smsToken;

    /**
     * Starts false, so the first eye tap shows plain text.
     */
    private boolean passwordVisible = false;

    protected ResetPswPresenter newPresenter() {
        return new ResetPswPresenter();
    }

    protected int getContentViewId() {
        return R.layout.user_activity_reset_psw;
    }

    @Override
    protected ResetPswPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // Runs the matching ViewBinding, which fills the four view fields and attaches the three
        // click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // Styles the button for whatever text the fields start with.
        updateNextButton();
    }

    @Override
    public void setListener() {
        // Both fields recompute the button state on every change, because it depends on both
        // lengths.
        this.mResetPswAgain.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            public void afterTextChanged(Editable s) {}
        });
        this.mResetPsw.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            public void afterTextChanged(Editable s) {}
        });
    }

    private void updateNextButton() {
        String pswOne = this.mResetPsw.getText().toString().trim();
        String pswTwo = this.mResetPswAgain.getText().toString().trim();
        // Either trimmed field being empty gives the gray, unclickable style.
        if (TextUtils.isEmpty(pswOne) || TextUtils.isEmpty(pswTwo)) {
            this.mResetNextStep.setBackgroundResource(com.vellara.skin.R.drawable.gray_white_border_style);
            this.mResetNextStep.setClickable(false);
            this.mResetNextStep.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T5));
            return;
        }
        // Only length is checked here, not equality: "abc123" and "abc124" enable the button,
        // while "abc123" and "abc12" keep it gray.
        if (pswOne.length() > 5 && pswTwo.length() > 5) {
            this.mResetNextStep.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T1));
            this.mResetNextStep.setBackgroundResource(com.vellara.skin.R.drawable.black_yellow_border_style);
            this.mResetNextStep.setClickable(true);
            return;
        }
        this.mResetNextStep.setBackgroundResource(com.vellara.skin.R.drawable.gray_white_border_style);
        this.mResetNextStep.setClickable(false);
        this.mResetNextStep.setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_T5));
    }

    @OnClick({R.id.iv_id_back})
    public void backFinish(View view) {
        finish();
    }

    @OnClick({R.id.user_tv_reset_next_step})
    public void nextStep(View view) {
        String pswOne = this.mResetPsw.getText().toString().trim();
        String pswTwo = this.mResetPswAgain.getText().toString().trim();
        // The pattern needs 6 to 20 ASCII letters or digits that are neither all digits nor all
        // letters, so "abc123" passes while "123456", "abcdef" and "abc 12" fail; leading and
        // trailing spaces are trimmed first.
        if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", pswOne) || pswOne.length() < 6) {
            ToastUtil.show(getString(com.vellara.skin.R.string.id_login_password_error_contaier));
        } else if (TextUtils.isEmpty(pswOne) || TextUtils.isEmpty(pswTwo) || !pswOne.equals(pswTwo)) {
            ToastUtil.show("两次密码不一致，请重新输入");
        } else {
            // The presenter gets the trimmed first password together with the routed phone data
            // and token.
            getPresenter().resetPassword(this.countryCode, this.phoneNum, this.smsToken, pswOne);
        }
    }

    @OnClick({R.id.user_iv_reset_psw_eye})
    public void pswOpenOrHiden(View view) {
        boolean visible = false;
        // Flips the visibility flag, then applies it to both fields and the eye icon.
        if (!this.passwordVisible) {
            visible = true;
        }
        this.passwordVisible = visible;
        if (this.passwordVisible) {
            this.mResetPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.mResetPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.mResetPswEye.setImageResource(com.vellara.skin.R.drawable.user_display_password);
        } else {
            this.mResetPswEye.setImageResource(com.vellara.skin.R.drawable.user_hidden_password);
            this.mResetPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.mResetPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts each cursor at the trimmed text's length, which falls before the end when the text
        // has trailing spaces.
        String pswOne = this.mResetPsw.getText().toString().trim();
        if (!TextUtils.isEmpty(pswOne)) {
            this.mResetPsw.setSelection(pswOne.length());
        }
        String pswTwo = this.mResetPswAgain.getText().toString().trim();
        if (!TextUtils.isEmpty(pswTwo)) {
            this.mResetPswAgain.setSelection(pswTwo.length());
        }
    }
}
