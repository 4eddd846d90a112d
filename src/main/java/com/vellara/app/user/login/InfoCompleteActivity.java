/*
 * Screen where a user picks a sex and sets a password before entering the hall. Clicks on the two
 * sex layouts update the sex field and their selected state, and the password field's watcher
 * enables the enter button once it holds six or more trimmed characters. Pressing enter validates
 * the password, then asks the user service to update the password and modify the sex. The activity
 * stays registered on the event center from onCreate to onDestroy, so the ModifySexRsp result can
 * open the hall and close this screen.
 */
package com.vellara.app.user.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.EventCenter;
import com.dalvenix.core.service.ServiceFinder;
import com.dalvenix.core.ui.ToastUtil;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善个人信息
 */
@Route(path = "/login/InfoCompleteActivity")
public class InfoCompleteActivity extends SplitSupportActivity implements View.OnClickListener {

    LinearLayout boySelectLayout;
    LinearLayout girlSelectLayout;
    TextView enterHallButton;
    private EditText passwordEdit;
    private View passwordView;
    private ImageView openPasswordIcon;

    /**
     * 性别 男=1，女=2
     */
    private int sex = 1;
    private boolean passwordVisible = false; // 默认密码不可见
    public int loginFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_activity_info_complete);
        // Registration has to happen before any sex change request can complete, or the
        // ModifySexRsp reply that leads to the hall would be missed; onDestroy undoes it.
        EventCenter.register(this);
        initViews();
        initListeners();
        // Marks the boy layout as selected at start, matching the default sex of 1.
        updateSexSelection(); // 初始化性别选择状态
    }

    private void initViews() {
        boySelectLayout = findViewById(R.id.ll_boy_select);
        girlSelectLayout = findViewById(R.id.ll_girl_select);
        enterHallButton = findViewById(R.id.tv_enter_hall);
        passwordView = findViewById(R.id.view_password);
        passwordEdit = findViewById(R.id.edit_password);
        openPasswordIcon = findViewById(R.id.iv_open_password);
    }

    private void initListeners() {
        boySelectLayout.setOnClickListener(this);
        girlSelectLayout.setOnClickListener(this);
        enterHallButton.setOnClickListener(this);
        openPasswordIcon.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the enter button on every edit, so it follows the current text.
                updateEnterButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reflects sex in the layouts' selected state; any value other than 1 or 2 leaves both layouts
     * unchanged.
     */
    private void updateSexSelection() {
        if (sex == 1) {
            boySelectLayout.setSelected(true);
            girlSelectLayout.setSelected(false);
        } else if (sex == 2) {
            boySelectLayout.setSelected(false);
            girlSelectLayout.setSelected(true);
        }
        if (ServiceFinder.get(IAppService.class).getAppSession().getOnOffStatus(37)) {
            passwordView.setVisibility(View.VISIBLE);
        } else {
            passwordView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_boy_select) {
            sex = 1;

            updateSexSelection();
        } else if (id == R.id.ll_girl_select) {
            sex = 2;
            updateSexSelection();
        } else if (id == R.id.tv_enter_hall) {
            // The trimmed password is checked twice. Fewer than six characters is rejected first.
            // Then the pattern requires 6 to 20 ASCII letters or digits with at least one of each,
            // so "abc123" passes while "123456" and "abcdef" are rejected. Both failures show the
            // same toast.
            String password = passwordEdit.getText().toString().trim();
            if (password.length() < 6) {
                ToastUtil.show(getString(com.vellara.skin.R.string.id_login_password_error));
                return;
            }
            String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
            Pattern pattern = Pattern.compile(regex);
            boolean matches = Pattern.matches(regex, password);
            //1.判断密码是否 包含 6-20位数字与u大小写字母，
            if (!matches) {
                ToastUtil.show(getString(com.vellara.skin.R.string.id_login_password_error));
                return;
            }
            // Both requests go out together. Navigation waits only for the sex change reply
            // handled in onModifySexRsp, not for the password update.
            ServiceFinder.get(IUserService.class).getLoginManager().updatePassword("", password, password);
            ServiceFinder.get(IUserService.class).getUserBasicMgr().getProfileManager().modifySex(sex);
        } else if (id == R.id.iv_open_password) {
            togglePasswordVisibility();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifySexRsp(EventProfile.ModifySexRsp event) {
        // On failure nothing happens, and the user stays on this screen to retry.
        if (event.isSucceed()) {
            ARouter.getInstance().build("/hall/HallActivity")
                    .navigation(this);
            finish();
        }
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            openPasswordIcon.setImageResource(com.vellara.skin.R.drawable.user_display_password);
        } else {
            openPasswordIcon.setImageResource(com.vellara.skin.R.drawable.user_hidden_password);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        String inputText = passwordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the trimmed text.
            passwordEdit.setSelection(inputText.length());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave without completing this step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void updateEnterButtonState() {
        String phone = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            enterHallButton.setEnabled(false);
        } else if (phone.length() > 5) {
            enterHallButton.setEnabled(true);
        } else {
            enterHallButton.setEnabled(false);
        }
    }
}
