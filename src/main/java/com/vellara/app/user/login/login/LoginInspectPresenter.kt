/*
 * Holds the inspect page's phone and whether the SMS answer reported an account, and turns bus
 * events into calls on the view or the login manager. The phone comes from PhoneSubmitEvent or
 * ShowSmsCodeEvent, whichever arrived last, and requestSmsCode sends the code to it. A
 * SendSmsEvent sets the registered flag, which onLoginRequest reads to choose between logging in
 * and the sex step. The other handlers pass their event to the matching view method on the main
 * thread.
 */
package com.vellara.app.user.login.login

import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.garradex.miya.service.user.event.EventProfile
import com.vellara.app.user.login.login.data.event.LoginPassEvent
import com.vellara.app.user.login.login.data.event.LoginRequestEvent
import com.vellara.app.user.login.login.data.event.PhoneSubmitEvent
import com.vellara.app.user.login.login.model.event.BindPhoneResultEvent
import com.vellara.app.user.login.login.model.event.ResetPasswordResultEvent
import com.vellara.app.user.login.login.model.event.SendSmsEvent
import com.vellara.app.user.login.login.model.event.ShowInvitationCodeEvent
import com.vellara.app.user.login.login.model.event.ShowSmsCodeEvent
import com.vellara.app.user.login.login.model.event.SmsCodeResultEvent
import com.vellara.app.user.login.login.model.event.VerifyResultEvent
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Switches the inspect page's steps from the events of its step views and of the SMS service: a
 * checked code logs a phone with an account in, or goes on to the sex step that registers it; a
 * bind step's token goes on to the invitation step.
 */
class LoginInspectPresenter : BasePresenter<LoginInspectView>() {
    /**
     * Empty until a phone event arrives; requestSmsCode sends to whatever it holds at that moment.
     */
    private var phone = ""
    /**
     * False until a SendSmsEvent says otherwise, so a code checked before any such answer leads to
     * the sex step.
     */
    private var registered = false

    /** The code of the phone of the current step (the answer tells whether it has an account). */
    fun requestSmsCode() {
        SC.get(IUserService::class.java).userBasicMgr.smsService.sendPhoneSms("86", phone, 2, false)
    }

    /**
     * The end of the sex step and a bound phone both finish the same way, through the login
     * manager's bind-phone completion.
     */
    fun onSexModified() {
        SC.get(IUserService::class.java).loginManager.handleBindPhoneCompleted()
    }

    fun onBindPhoneSuccess() {
        SC.get(IUserService::class.java).loginManager.handleBindPhoneCompleted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneSubmit(event: PhoneSubmitEvent) {
        phone = event.phone
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsSent(event: SendSmsEvent) {
        registered = event.isRegistered
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsResult(event: EventLogin.SendSMSEvent) {
        // Wraps the service's success flag and message in the event the view takes, with its
        // second flag false.
        getView()?.onSmsCodeResult(SmsCodeResultEvent(event.success, false, event.msg))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSmsCode(event: ShowSmsCodeEvent) {
        phone = event.phone
        getView()?.onUserInfoEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequest(event: LoginRequestEvent) {
        // E.g. after a SendSmsEvent with isRegistered true, this event with code 1234 calls
        // loginPhoneSms("86", phone, "1234"); without that answer the view gets the phone, code
        // and password for the sex step. The phone used is the event's, not the stored field.
        if (registered) {
            SC.get(IUserService::class.java).loginManager.loginPhoneSms("86", event.phone, event.code)
        } else {
            getView()?.showSelectSex(event.phone, event.code, event.password)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginPass(event: LoginPassEvent) {
        getView()?.onLoginEvent(ShowInvitationCodeEvent(event.phone, event.token))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneResult(event: BindPhoneResultEvent) {
        getView()?.onBindPhoneResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyResult(event: VerifyResultEvent) {
        getView()?.onVerifyResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordReset(event: ResetPasswordResultEvent) {
        getView()?.onPasswordResetResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifySex(event: EventProfile.ModifySexRsp) {
        getView()?.onModifySexResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: LoginEvents.LoadingEvent) {
        getView()?.showLoading(event.show)
    }
}
