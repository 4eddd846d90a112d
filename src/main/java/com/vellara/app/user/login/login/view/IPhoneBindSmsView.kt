package com.vellara.app.user.login.login.view

import com.vellara.app.user.login.login.model.event.LoginResultEvent

/** A code step of the inspect page (the bind step, the code step), as PhoneBindSmsPresenter drives it. */
interface IPhoneBindSmsView {
    fun showCountdown(second: Long)

    fun resetCountdown()

    fun enableResend()

    fun clearVerificationCode()

    fun setBtnNextType(btnStr: String)

    fun onLoginEvent(event: LoginResultEvent)
}
