/*
 * Checks a change of ID login password made from the old, new and confirmation fields, then asks
 * the login manager to apply it. The server's reply arrives as an EventBus event on the main
 * thread. A reply with code 33047 only shows a fixed toast and never reaches the view; any other
 * reply is forwarded if a view is attached. submitPassword stops at the first failing check and
 * shows a toast for it.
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

public class IDPasswordUpdatePresenter extends BasePresenter<IDPasswordUpdateView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdLoginPswRsp(EventLogin.UpdateIdPassword updateIdPassword) {
        if(updateIdPassword.getCode() == 33047){
            ToastUtil.show(DisplayUtil.getString(R.string.id_login_password_error_orign));
            return;
        }
        if (getView()!= null){
            getView().onUpdatePasswordResult(updateIdPassword);
        }
    }

    /**
     * 设置密码
     */
    public void submitPassword() {
        if (getView() != null) {
            // Returns silently if any of the three fields is missing, before any text is read.
            if(getView().getOldPasswordEdit() == null || getView().getPasswordEdit() == null || getView().getPasswordConfirmEdit() == null){
                return;
            }

            // The old password is left untrimmed, unlike the new and confirmation values.
            String oldpassword = getView().getOldPasswordEdit().getText().toString();

            String password = getView().getPasswordEdit().getText().toString();
            String confirmPassword = getView().getPasswordConfirmEdit().getText().toString();
            password = password.trim();
            confirmPassword = confirmPassword.trim();

            String regular = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

            // This is the same rule as on the init screen: for example, "pass12" matches, while
            // "password" fails because it is all letters.
            boolean m = Pattern.matches(regular, password);

            // The old-password check runs before the format check, so an empty old password
            // reports its own error even when the new one is also invalid.
            if(ObjectUtils.isEmpty(oldpassword)){
                ToastUtil.show(DisplayUtil.getString(R.string.id_login_oldpassword_error_contaier));
                return;
            }
            if (password.length() >= 6 && m) {
                // On a match, the trimmed confirmation is sent, which by then equals the trimmed
                // new password.
                if (!ObjectUtils.equals(password, confirmPassword)) {
                    ToastUtil.show(DisplayUtil.getString(R.string.id_login_password_error_equal));
                    return;
                }
                ServiceLocator.get(IUserService.class).getLoginManager().updatePassword(oldpassword, password, confirmPassword);
            } else {
                ToastUtil.show(DisplayUtil.getString(R.string.id_login_password_error_contaier));
            }
        }

    }
}
