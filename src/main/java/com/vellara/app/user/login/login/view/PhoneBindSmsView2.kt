package com.vellara.app.user.login.login.view

/** The code step under its own names for the countdown and the resend button. */
interface PhoneBindSmsView2 : IPhoneBindSmsView {
    fun startResendCountdown(seconds: Long)

    fun onCountdownFinished()

    fun resetResendButton()

    override fun showCountdown(second: Long) = startResendCountdown(second)

    override fun resetCountdown() = onCountdownFinished()

    override fun enableResend() = resetResendButton()
}
