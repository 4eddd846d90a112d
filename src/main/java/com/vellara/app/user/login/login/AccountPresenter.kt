package com.vellara.app.user.login.login

import android.app.Activity
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.garradex.miya.service.user.event.EventLogin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The presenter of the saved-account views; the views keep the list themselves. */
class AccountPresenter : MvpPresenter<AccountView>() {

    /** The account picked has logged in: the picker closes, as the other login pages do. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCompleteEvent(event: EventLogin.LoginCompleteEvent) {
        if (event.isLoginSuccess) (getView() as? Activity)?.finish()
    }
}
