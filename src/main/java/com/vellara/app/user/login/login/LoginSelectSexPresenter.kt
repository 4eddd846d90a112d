/*
 * Presenter for the screen that registers a new account from a phone number, SMS code, sex value
 * and clan code, and that can request an SMS code again. A successful registration is passed to
 * the user service's login manager, but the page is not closed here. The page finishes only when a
 * successful EventLogin.LoginCompleteEvent arrives on the main thread. Registration failures show
 * the server message and code, then hide the loading state.
 */
package com.vellara.app.user.login.login

import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.vellara.service.protocol.suspends.LoginProtocol
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.PreferenceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSelectSexPresenter : BasePresenter<LoginSelectSexView>() {

    /**
     * 手机验证码注册
     */
    fun registerWithPhoneSms(phone: String, smsCode: String, sex: Int, clanCode: String) {
        launch {
            val deviceId = SC.get(IAppService::class.java).appBasicMgr.deviceManager.deviceId
            val loginRsp = LoginProtocol.registerByPhone(phone, smsCode, sex, clanCode, "", "", deviceId, this@LoginSelectSexPresenter)
            if (loginRsp.isSuccess && loginRsp.data != null) {
                Report.onCreateSuccessEvent()
                // Records in preferences that a user was registered through this flow.
                PreferenceHelper.get(BaseApp.getContext()).putBoolean("GUIDE_REGISTER_USER", true)
                // Hands the response's user id, token, login type and new-user flag to the login
                // manager; closing the page waits for onLoginCompleteEvent.
                with(loginRsp.data!!) { SC.get(IUserService::class.java).loginManager.handleShortLoginSuccess(phone, isNewUser, loginType, token, userId) }
            } else {
                ToastUtil.show(loginRsp.message + loginRsp.code)
                // Loading is hidden only on failure; on success it stays until the page finishes.
                getView()?.showLoading(false)
            }
        }
    }

    /** Sends the code again once the captcha has passed. */
    fun sendSms(phone: String, eventId: String, rid: CharSequence?) {
        launch {
            val result = LoginProtocol.requestSmsCode(phone, false, this@LoginSelectSexPresenter)
            // Only failures are reported; a successful send shows nothing.
            if (!result.isSuccess) ToastUtil.show(result.message + result.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCompleteEvent(loginCompleteEvent: EventLogin.LoginCompleteEvent) {
        // A failed login event leaves the page open.
        if (loginCompleteEvent.isLoginSuccess) {
            getView()?.finishPage()
        }
    }
}
