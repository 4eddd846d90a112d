/*
 * Checks a first ID login password typed into two fields and, if it passes, asks the login manager
 * to set it. The server's reply comes back as an EventBus event on the main thread and is handed
 * to the view as it is. submitPassword shows a toast for the first check that fails.
 */
package com.vellara.app.user.ui.setting.idsetting;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.dalsarel.DisplayUtil;
import com.vellara.skin.R;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ObjectUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IDPasswordInitPresenter extends BasePresenter<IDPasswordInitView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdLoginPswRsp(EventLogin.UpdateIdPassword updateIdPassword) {
        // Every UpdateIdPassword event is forwarded unchanged, and reading its result is left to
        // the view.
        getView().onUpdatePasswordResult(updateIdPassword);
    }

    /**
     * 初始化ID密码
     */
    public void submitPassword() {
        if (getView() != null) {
            String password = getView().getPasswordEdit().getText().toString();
            String confirmPassword = getView().getPasswordConfirmEdit().getText().toString();
            // Both fields are trimmed. For example, "abc123 " typed in both fields trims to
            // "abc123" in each, so they match.
            password = password.trim();
            confirmPassword = confirmPassword.trim();

            // Accepts 6 to 20 ASCII letters or digits but rejects all-digit and all-letter
            // strings. For example, "abc123" passes, "123456" and "abcdef" fail, and "abc 123"
            // fails because of the space.
            String regular = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";


            Pattern.compile(regular);

            boolean m = Pattern.matches(regular, password);
            // A regex match already implies at least six characters, so m alone decides this
            // branch.
            if (password.length() >= 6 && m) {
                if (!ObjectUtils.equals(password, confirmPassword)) {
                    ToastUtil.show(DisplayUtil.getString(R.string.id_login_password_error_equal));
                    return;
                }
                // An empty string goes in as the old password, and the trimmed new password fills
                // both remaining arguments.
                ServiceLocator.get(IUserService.class).getLoginManager().updatePassword("", password, password);
            } else {

                // Any format failure, including empty input, shows this toast, and the two fields
                // are compared only after the format passes.
                ToastUtil.show(DisplayUtil.getString(R.string.id_login_password_error_contaier));
            }
        }

    }
}
