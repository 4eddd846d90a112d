package com.vellara.app.user.login.phone;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.user.login.login.model.event.BindPhoneResultEvent;
import com.vellara.app.user.login.login.model.event.SendCodeResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands the SMS service's answers to the SMS confirm page: the resend countdown, a checked code,
 * a confirmed phone (the old one, 3, or the new one of a change, 5), after which the page moves
 * on, and the end of a login or a binding (1), which closes the page.
 */
public class SMSConfirmPresenter extends BasePresenter<SMSConfirmView> {

    @Override
    public void onCreate() {
        super.onCreate();
        CoreEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        CoreEventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountdown(EventLogin.SendCodeAction event) {
        SMSConfirmView view = getView();
        if (view != null) view.onCountdownTick(event.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountdownFinish(EventLogin.SendCodeFinish event) {
        SMSConfirmView view = getView();
        if (view != null) view.onCountdownReset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsCodeQueried(EventProfile.QuerySMSCodeEvent event) {
        SMSConfirmView view = getView();
        if (view != null) view.onSmsCodeQueried(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsConfirmed(SendCodeResultEvent event) {
        SMSConfirmView view = getView();
        if (view != null && event.isSuccess && (event.optionType == 3 || event.optionType == 5)) {
            // The page's step is done: it opens the next one and closes.
            view.navigateAfterCheck();
            view.onCloseRequested();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindResult(BindPhoneResultEvent event) {
        SMSConfirmView view = getView();
        if (view != null && event.isSuccess()) view.onCloseRequested();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(EventLogin.LoginCompleteEvent event) {
        SMSConfirmView view = getView();
        if (view != null && event.isLoginSuccess()) view.onCloseRequested();
    }
}
