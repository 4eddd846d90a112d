package com.vellara.app.user.login.login

/**
 * The login page as its presenter drives it: the code was sent (and whether the phone has an
 * account), the code was checked, the login needs the phone verified, the login is done, a saved
 * account was chosen, the spinner closed on an answer that leaves the page in place.
 */
interface LoginView2 {
    fun onPhoneChecked(isRegistered: Boolean, phone: String)

    fun verifySmsCode(phone: String, smsCode: String)

    fun showDeviceChangeDialog(content: String?, phoneNo: String?, playerId: Long?)

    fun finishPage()

    fun resetAccountView()

    fun showLoading(show: Boolean)
}
