package com.vellara.app.user.login.login

/**
 * The invitation page of a third-party login's new account, as its presenter drives it. A
 * finished login closes the page.
 */
interface InvitationCodeView {
    fun onClose()

    fun showLoading(show: Boolean)

    fun showCaptcha(phone: String, eventId: String)

    fun onLoginSuccess() = onClose()
}
