/*
 * Drives the device check's code page through coroutine requests and a login-complete handler.
 * sendSmsCode asks for the code, and submitSmsCode checks it and hands the phone and code back to
 * the view's verifyCode. loginBySms logs in with the device id and the chosen account, and a
 * successful LoginCompleteEvent closes the page. Each failure shows the server's message followed
 * by its code as a toast.
 */
package com.vellara.app.user.login.login

import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.vellara.service.protocol.suspends.LoginProtocol
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The device check of a login (LoginSmsCodeActivity): sends the phone a code, checks the code
 * typed, then logs in by it as the account the login was for.
 */
class LoginSmsPresenter : BasePresenter<ApiRequest>() {

    fun sendSmsCode(phone: String, voice: Boolean) {
        launch {
            val result = LoginProtocol.requestSmsCode(phone, voice, this@LoginSmsPresenter)
            // The view gets onSmsSent for failures as well as successes, after the toast.
            if (!result.isSuccess()) ToastUtil.show(result.message() + result.code())
            getView()?.onSmsSent(result.isSuccess(), phone)
        }
    }

    /** The captcha's pass only asks again for the code. */
    fun sendSmsCodeWithCaptcha(phone: String, isNewUser: Boolean, appId: Int, eventId: String, rid: CharSequence?) =
        sendSmsCode(phone, false)

    fun submitSmsCode(phone: String, smsCode: String) {
        launch {
            val result = LoginProtocol.getSmsToken(phone, smsCode, this@LoginSmsPresenter)
            // A success without data counts as a failure; the token itself is not passed on, only
            // the phone and code.
            if (result.isSuccess() && result.data() != null) {
                getView()?.verifyCode(phone, smsCode)
            } else {
                getView()?.showLoading(false)
                ToastUtil.show(result.message() + result.code())
            }
        }
    }

    fun loginBySms(phone: String, smsCode: String, playerId: Long?) {
        launch {
            val did = ServiceLocator.get(IAppService::class.java).appBasicMgr.deviceManager.deviceId
            val result = LoginProtocol.requestLoginFromSms(phone, smsCode, did, playerId, this@LoginSmsPresenter)
            val data = result.data()
            // Loading is hidden before either branch, so on success no spinner stays up while the
            // login manager finishes.
            getView()?.showLoading(false)
            if (result.isSuccess() && data != null) {
                ServiceLocator.get(IUserService::class.java).loginManager
                    .handleShortLoginSuccess(phone, data.isNewUser, data.loginType, data.token, data.userId)
            } else {
                ToastUtil.show(result.message() + result.code())
                getView()?.onLoginFailed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCompleteEvent(event: EventLogin.LoginCompleteEvent) {
        // Only a successful login closes the page; a failed one leaves it open for another try.
        if (event.isLoginSuccess) getView()?.finishPage()
    }

    /** 138****8888 */
    fun maskPhone(phone: String?): String =
        if (phone == null || phone.length <= 4) phone ?: "" else phone.take(3) + "****" + phone.takeLast(4)
}
