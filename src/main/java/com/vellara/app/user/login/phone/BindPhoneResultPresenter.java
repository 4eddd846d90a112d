package com.vellara.app.user.login.phone;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.vellara.app.user.login.login.model.event.SendSmsEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Once the code to the bound phone is sent (the SMS service's answer to its type 2), the page
 * opens the code's confirmation.
 */
public class BindPhoneResultPresenter extends BasePresenter<BindPhoneResultView> {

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
    public void onSmsSent(SendSmsEvent event) {
        BindPhoneResultView view = getView();
        if (view != null) view.navigateToSmsConfirm();
    }
}
