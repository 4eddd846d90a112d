package com.vellara.app.user.login.login

import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import com.fenlario.jdnuwa.event.NuWaResultEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.user.login.login.data.event.LoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The first login page's presenter: the one-click login's token goes to the login manager's quick
 * login; the login and NuWa events go to the page.
 */
class LoginPresenter : BasePresenter<LoginView>() {
    /** The number the code login starts with. */
    private var phoneNumber: String = ""

    override fun onCreate() {
        super.onCreate()
        CoreEventBus.register(this)
    }

    override fun onDestroy() {
        CoreEventBus.unregister(this)
        super.onDestroy()
    }

    fun setPhoneNumber(phone: String) {
        phoneNumber = phone
    }

    fun loginWithToken(token: String) {
        SC.get(IUserService::class.java).loginManager.quickLogin(token, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        getView()?.onLoginEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNuWaEvent(event: NuWaResultEvent) {
        getView()?.onNuWaEvent(event)
    }
}
