/*
 * Screen where a signed-in user changes an existing ID login password by entering the old password
 * and the new one twice. findView binds the views, setView fills the header from the master
 * profile, and setListener wires confirm, back, the two eye toggles and a forgot-password link.
 * The presenter's submitPassword can read the old, new and confirm fields through the three
 * getters, and the result returns through onUpdatePasswordResult. Only the new and confirm fields
 * have visibility toggles; the old-password field has none on this screen. findView must run
 * first, because setView and setListener dereference what it assigns.
 */
package com.vellara.app.user.ui.setting.idsetting;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.activitys.BaseServiceActivity;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.view.ClearEditText;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * 设置用户ID密码页面
 */
@Route(path = "/user/ui/setting/IdLoginUpdatePassword")
public class IDPasswordUpdateActivity extends BaseServiceActivity<IDPasswordUpdateView, IDPasswordUpdatePresenter> implements IDPasswordUpdateView {

    /**
     * 标题
     */
    private TextView titleText;
    /**
     * Back arrow in the shared title bar; a click listener is set on it both in setView and in
     * setListener.
     */
    private ImageView backButton;
    /**
     * 确定按钮
     */
    private GradientButton sureButton;
    /**
     * 密码
     */
    private ClearEditText passwordEdit;
    /**
     * 确认密码 / 旧密码
     */
    private ClearEditText passwordConfirmEdit, oldPasswordEdit;
    /**
     * passwordEye and passwordConfirmEye toggle the new and confirm fields; the old-password field
     * has no eye of its own.
     */
    private ImageView avatar, passwordEye, passwordConfirmEye;
    private TextView nameText, idText;
    /**
     * 是否输入密码可见
     */
    private boolean passwordVisible, passwordConfirmVisible;


    @Override
    protected IDPasswordUpdatePresenter createPresenter() {
        // Goes through newPresenter so a subclass can override that one hook to supply a different
        // presenter.
        return newPresenter();
    }

    protected IDPasswordUpdatePresenter newPresenter() {
        return new IDPasswordUpdatePresenter();
    }

    protected int getContentViewId() {
        return R.layout.user_activity_id_password_update;
    }

    @Override
    public void findView() {
        titleText = findViewById(com.vellara.app.R.id.txtTitle);
        backButton = findViewById(com.vellara.app.R.id.btnBack);
        avatar = findViewById(R.id.user_iv);
        nameText = findViewById(R.id.user_name_tv);
        idText = findViewById(R.id.user_id_tv);
        sureButton = findViewById(R.id.sure_btn);
        passwordEdit = findViewById(R.id.edit_password);
        passwordConfirmEdit = findViewById(R.id.edit_password_confirm);
        oldPasswordEdit = findViewById(R.id.edit_old_password);
        passwordEye = findViewById(R.id.edit_password_eye_iv);
        passwordConfirmEye = findViewById(R.id.edit_password_confirm_eye_iv);
        // Assigns the field declared further down the class; setListener attaches the
        // reset-password navigation to it.
        forgetPasswordView = findViewById(R.id.forgetPasswordTv);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // Prefers getId2 when it is positive and otherwise falls back to getId; for example, a
        // getId2 of 0 shows the getId value after the "ID " prefix.
        if (ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId2() > 0) {
            idText.setText("ID " + ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId2());
        } else {
            idText.setText("ID " + ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
        }
        String icon = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getIcon();
        // The avatar URL comes from the profile icon through PathData.getHeadImgUrl with argument
        // 2, with the dark round placeholder as the fallback drawable.
        ImageLoaderFactory.getInstance().loadImage(avatar, PathData.getHeadImgUrl(icon, 2), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

        String name = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getName();
        nameText.setText(name);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setText(getString(com.vellara.skin.R.string.update_id_password));

        boolean isPhoneRegister = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().isPhoneRegister();
    }

    @Override
    public void setListener() {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any validation and the request itself are left to the presenter; this class does
                // no checks.
                getPresenter().submitPassword();
            }
        });
        // Replaces the listener set in setView with one that does the same thing, so removing
        // either one alone still leaves back working.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call so the helper receives the new state.
                passwordVisible = !passwordVisible;
                togglePasswordVisibility(passwordVisible, passwordEdit, passwordEye);
            }
        });

        passwordConfirmEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordConfirmVisible = !passwordConfirmVisible;
                togglePasswordVisibility(passwordConfirmVisible, passwordConfirmEdit, passwordConfirmEye);
            }
        });
        forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reset-password route with isLogin set to true; greenChannel makes
                // ARouter skip its interceptors for this navigation.
                ARouter.getInstance().build("/login/login/ResetPasswordActivity")
                        .withBoolean("isLogin", true)
                        .greenChannel()
                        .navigation();
            }
        });
    }

    private View forgetPasswordView;

    /**
     * Shows plain text through HideReturnsTransformationMethod or masks it through
     * PasswordTransformationMethod, and swaps the eye icon to match.
     */
    private void togglePasswordVisibility(boolean visible, EditText editText, ImageView eyeIcon) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageResource(com.vellara.skin.R.drawable.user_display_password);
        } else {
            eyeIcon.setImageResource(com.vellara.skin.R.drawable.user_hidden_password);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The caret goes to the trimmed length, so "abc  " puts it at 3, before the trailing
        // spaces; text that is empty or only spaces leaves the selection as it is.
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            editText.setSelection(content.length());
        }
    }


    /**
     * 更新密码结果
     */
    @Override
    public void onUpdatePasswordResult(EventLogin.UpdateIdPassword event) {
        // Code 0 means success: toast and close. Any other code keeps the page open; the login
        // manager has already shown the server's message.
        if (event.getCode() == 0) {
            // On this screen the success text is a fixed literal, not a string resource.
            ToastUtils.show3("设置成功");
            finish();
        }
    }

    @Override
    public EditText getPasswordEdit() {
        return passwordEdit;
    }

    @Override
    public EditText getPasswordConfirmEdit() {
        return passwordConfirmEdit;
    }

    @Override
    public EditText getOldPasswordEdit() {
        // Only the update view exposes the old-password field, so the presenter can send it along
        // with the new password.
        return oldPasswordEdit;
    }
}
