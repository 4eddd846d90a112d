/*
 * Holds the state of a code step and relays bus events to its view, each delivered on the main
 * thread. SmsCodeViewEvent and VerifyInfoEvent both set the phone, so the later of the two wins,
 * and SmsCodeViewEvent also sets the entry type and the button text. A LoginResultEvent either
 * stores its token and passes the event on, or clears the typed code. The countdown events only
 * drive the view's resend timer, and the typed code is kept through setSmsCode.
 */
package com.vellara.app.user.login.login.view

import com.garradex.miya.service.user.event.EventLogin
import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.vellara.app.user.login.login.model.event.SmsCodeViewEvent
import com.vellara.app.user.login.login.model.event.VerifyInfoEvent
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.ClickFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A code step: the phone and entry type the inspect page shows it with, the code typed, and the
 * token the SMS service gives for a checked code.
 */
class PhoneBindSmsPresenter : BasePresenter<IPhoneBindSmsView>() {
    private val clickChecker = ClickFilter()
    /**
     * Empty until one of the two phone events arrives; getPhone and getPhoneNumber both return it.
     */
    private var phone = ""
    private var smsType = 0
    private var smsCode = ""
    private var token = ""

    fun getClickChecker(): ClickFilter = clickChecker

    fun getSmsType(): Int = smsType

    fun getPhone(): String = phone

    fun getPhoneNumber(): String = phone

    fun getSmsCode(): String = smsCode

    fun setSmsCode(smsCode: String) {
        this.smsCode = smsCode
    }

    fun getToken(): String = token

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsCodeView(event: SmsCodeViewEvent) {
        phone = event.phone
        smsType = event.enterType
        getView()?.setBtnNextType(event.buttonText)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyInfo(event: VerifyInfoEvent) {
        phone = event.phone
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsToken(event: LoginResultEvent) {
        // A failed answer keeps the previous token and only clears the typed code, so the user
        // types it again.
        if (event.isSuccess) {
            token = event.token
            getView()?.onLoginEvent(event)
        } else {
            getView()?.clearVerificationCode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountdown(event: EventLogin.SendCodeAction) {
        getView()?.showCountdown(event.time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountdownFinish(event: EventLogin.SendCodeFinish) {
        getView()?.resetCountdown()
    }
}
