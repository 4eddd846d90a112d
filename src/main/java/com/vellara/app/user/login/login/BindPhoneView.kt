package com.vellara.app.user.login.login

/** The bind-phone page, as its presenter drives it. */
interface BindPhoneView {
    fun onSmsSent(phone: String)

    fun submitBind(phone: String, smsCode: String, smsToken: String)

    fun onBindResult(phone: String, smsCode: String, type: Int, success: Boolean)
}
