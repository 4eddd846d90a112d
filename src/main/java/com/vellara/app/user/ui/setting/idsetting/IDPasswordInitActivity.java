/*
 * Screen where the signed-in user sets an ID login password for the first time. findView binds the
 * views, setView fills the header with the ID, name and avatar from the master profile held by
 * IUserService, and setListener wires the confirm button and the two eye toggles. Confirming hands
 * off to the presenter's submitPassword, which can read both fields through getPasswordEdit and
 * getPasswordConfirmEdit; the outcome comes back through onUpdatePasswordResult, which either
 * closes the page or toasts the returned message. findView must run before setView and
 * setListener, because both dereference the fields it assigns.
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
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.view.ClearEditText;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * 设置ID密码页面
 */
@Route(path = "/user/ui/setting/IdLoginInitPassword")
public class IDPasswordInitActivity extends SplitSupportMVPActivity<IDPasswordInitView, IDPasswordInitPresenter> implements IDPasswordInitView {

    /**
     * 标题
     */
    TextView titleText;
    /**
     * Back arrow in the shared title bar; setView makes it close the page.
     */
    ImageView backButton;
    private TextView sureButton;
    /**
     * 密码
     */
    private ClearEditText passwordEdit;
    /**
     * 确认密码
     */
    private ClearEditText passwordConfirmEdit;
    ImageView avatar;
    private ImageView passwordEye,passwordConfirmEye;
    TextView nameText,idText;
    /**
     * Both flags start false, so the first tap on an eye makes that field readable; each field
     * keeps its own flag so the two toggle independently.
     */
    private boolean passwordVisible,passwordConfirmVisible;

    @Override
    protected IDPasswordInitPresenter createPresenter() {
        // Goes through newPresenter so a subclass can override that one hook to supply a different
        // presenter.
        return newPresenter();
    }

    protected IDPasswordInitPresenter newPresenter() {
        return new IDPasswordInitPresenter();
    }

    protected int getContentViewId() {
        // The ids looked up in findView must exist in this layout, except the title and back
        // button, which are resolved through the app-level R.
        return R.layout.user_activity_id_password_init;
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
        passwordEye = findViewById(R.id.edit_password_eye_iv);
        passwordConfirmEye = findViewById(R.id.edit_password_confirm_eye_iv);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // Prefers getId2 when it is positive and otherwise falls back to getId; for example, a
        // getId2 of 0 shows the getId value after the "ID " prefix.
        if (ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId2()>0){
            idText.setText("ID "+ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId2());
        }else {
            idText.setText("ID "+ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
        }
        String icon = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getIcon();
        // The avatar URL is built from the profile icon by PathData.getHeadImgUrl with argument 2,
        // and the dark round placeholder is passed as the fallback drawable.
        ImageLoaderFactory.getInstance().loadImage(avatar, PathData.getHeadImgUrl(icon,2),com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

        String name = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getName();
        nameText.setText(name);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setText(getString(com.vellara.skin.R.string.setting_id_password));

        boolean isPhoneRegister =  ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().isPhoneRegister();

    }

    @Override
    public void setListener() {
        // This class does no validation of its own; any checks and the request itself belong to
        // the presenter.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().submitPassword();
            }
        });

        passwordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call so the helper receives the new state, not
                // the old one.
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
    }


    /**
     * Plain text is shown through HideReturnsTransformationMethod and masking through
     * PasswordTransformationMethod, and the eye icon is swapped to match the new state.
     */
    private void togglePasswordVisibility(boolean visible, EditText editText, ImageView eyeIcon) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageResource(com.vellara.skin.R.drawable.user_display_password);
        } else {
            eyeIcon.setImageResource(com.vellara.skin.R.drawable.user_hidden_password);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The caret goes to the trimmed length, so with "abc  " it lands at 3, before the two
        // trailing spaces, and with " abc" it also lands at 3, before the c; text that is empty or
        // only spaces leaves the selection untouched.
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
        // Code 0 shows the localized success string and closes the page; any other code toasts the
        // message carried by the event and keeps the page open so the user can try again.
        if (event.getCode() == 0) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.id_login_password_seccess));
            finish();
        } else {
            ToastUtils.show3(event.getMsg());
        }

    }

    @Override
    public EditText getPasswordEdit() {
        // The presenter reads the input through these getters instead of holding views of its own.
        return passwordEdit;
    }

    @Override
    public EditText getPasswordConfirmEdit() {
        return passwordConfirmEdit;
    }
}
