/*
 * The steps the inspect page shows and the results it is handed. LoginInspectPresenter calls these
 * from its main-thread bus handlers.
 */
package com.vellara.app.user.login.login

import com.garradex.miya.service.user.event.EventProfile
import com.vellara.app.user.login.login.model.event.BindPhoneResultEvent
import com.vellara.app.user.login.login.model.event.ResetPasswordResultEvent
import com.vellara.app.user.login.login.model.event.ShowBindPhoneEvent
import com.vellara.app.user.login.login.model.event.ShowInvitationCodeEvent
import com.vellara.app.user.login.login.model.event.ShowSmsCodeEvent
import com.vellara.app.user.login.login.model.event.SmsCodeResultEvent
import com.vellara.app.user.login.login.model.event.VerifyResultEvent

/** The inspect page's steps, as LoginInspectPresenter switches them. */
interface LoginInspectView {
    fun showPhoneNumber(enterType: Int)

    fun onUserInfoEvent(event: ShowSmsCodeEvent)

    /**
     * Reached from the presenter when the phone was not reported as having an account; the code
     * and password go on to the sex step's registration.
     */
    fun showSelectSex(phone: String, smsCode: String, password: String)

    fun onModifySexResult(res: EventProfile.ModifySexRsp)

    fun showSmsCode(phone: String, enterType: Int)

    fun onBindPhoneResult(event: BindPhoneResultEvent)

    fun onSmsCodeResult(event: SmsCodeResultEvent)

    fun showInvitationCode(event: ShowBindPhoneEvent)

    fun onVerifyResult(event: VerifyResultEvent)

    fun onPasswordResetResult(event: ResetPasswordResultEvent)

    fun showLoading(show: Boolean)

    /**
     * Receives the phone and the token of a passed phone step, which the presenter wraps in a
     * ShowInvitationCodeEvent.
     */
    fun onLoginEvent(event: ShowInvitationCodeEvent)
}
