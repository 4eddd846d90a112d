package com.vellara.app.user.login.login

/** The sex page of a new phone, as its presenter drives it. */
interface LoginSelectSexView {
    fun finishPage()

    fun showLoading(show: Boolean)

    fun showCaptchaDialog(phone: String, eventId: String)
}
