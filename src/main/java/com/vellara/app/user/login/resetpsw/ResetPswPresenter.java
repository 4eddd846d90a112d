/*
 * Registers on the bus for the page's lifetime, forwards a password reset to the SMS service and
 * shows a toast with the answer.
 */
package com.vellara.app.user.login.resetpsw;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.user.login.login.model.event.ResetPasswordResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the new password of the phone through the SMS service, with the token of its checked code,
 * and tells the answer.
 */
public class ResetPswPresenter extends BasePresenter<ResetPswView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering in onCreate and unregistering in onDestroy bound the time in which
        // onResetResult can be delivered.
        CoreEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        CoreEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Returns nothing; the toast in onResetResult is this class's only report of an outcome.
     */
    public void resetPassword(String countryCode, String phoneNum, String smsToken, String password) {
        SC.get(IUserService.class).getUserBasicMgr().getSMSService()
                .resetPassword(countryCode, phoneNum, smsToken, password, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetResult(ResetPasswordResultEvent event) {
        // On success the toast shows a fixed message; on failure it shows the event's msg.
        ToastUtil.show(event.isSuccess ? "修改密码成功，请重新登录" : event.msg);
    }
}
