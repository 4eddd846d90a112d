package com.vellara.app.user.login.login

/**
 * The device check's code page as its presenter drives it (LoginSmsCodeActivity): the code was
 * sent, the code the server checked is the one typed, the login is done or failed.
 */
interface ApiRequest {
    fun onLoginSuccess(rid: String?, validate: String?, account: Long?)

    fun onSmsSent(success: Boolean, phone: String)

    fun onLoginFailed()

    fun verifyCode(phone: String, smsCode: String)

    fun finishPage()

    fun showLoading(show: Boolean)

    fun showCaptcha(phone: String, isNewUser: Boolean, appId: Int, evnetId: String)
}
