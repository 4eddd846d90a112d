package com.vellara.app.user.login.login

/** The change-phone page, as its presenter drives it. */
interface ChangePhoneView {
    fun onVerifyResult(phone: String, smsCode: String, codeSource: Int, state: Boolean)
}
