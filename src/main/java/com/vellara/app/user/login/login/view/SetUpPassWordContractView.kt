package com.vellara.app.user.login.login.view

/** The password step of the inspect page, as SetUpPassWordPresenter drives it. */
interface SetUpPassWordContractView {
    fun setBtnNextType(smsToken: String)

    fun showResendCountdown(seconds: Long)

    fun onCountdownFinished()

    fun resetResendButton()
}
