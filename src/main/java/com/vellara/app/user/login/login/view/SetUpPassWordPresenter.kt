/*
 * Drives the password step in two rounds. verifyCode stores the typed code, sets verifying and
 * asks the SMS service for a token, and the next LoginResultEvent is turned into a
 * VerifyResultEvent for the page. The page then calls setSmsToken and setPassword, which resets
 * the password for the phone from the last VerifyInfoEvent, using the stored code and token. The
 * countdown events drive the view's resend timer.
 */
package com.vellara.app.user.login.login.view

import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.vellara.app.user.login.login.model.event.VerifyInfoEvent
import com.vellara.app.user.login.login.model.event.VerifyResultEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.ClickFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The password step: the code typed is checked by the SMS service (VerifyResultEvent to the page);
 * the page hands back the token and the password, which then resets the phone's password.
 */
class SetUpPassWordPresenter : BasePresenter<SetUpPassWordContractView>() {
    private val clickChecker = ClickFilter()
    private var phone = ""
    private var code = ""
    private var smsToken = ""
    /**
     * True only between verifyCode and the next LoginResultEvent, so token answers this step did
     * not ask for are not forwarded.
     */
    private var verifying = false

    fun getClickChecker(): ClickFilter = clickChecker

    fun getPhone(): String = phone

    fun verifyCode(code: String) {
        this.code = code
        verifying = true
        SC.get(IUserService::class.java).userBasicMgr.smsService.getSmsToken("86", phone, code)
    }

    fun setSmsToken(smsToken: String) {
        this.smsToken = smsToken
    }

    fun setPassword(password: String) {
        // Uses the code from the last verifyCode and the token from setSmsToken; each is empty if
        // its call has not come first.
        SC.get(IUserService::class.java).userBasicMgr.smsService.resetPassword("86", phone, code, password, smsToken)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyInfo(event: VerifyInfoEvent) {
        phone = event.phone
        getView()?.setBtnNextType(event.verifyCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsToken(event: LoginResultEvent) {
        if (verifying) {
            // Cleared before posting, so only the first answer after a verifyCode is forwarded,
            // whether it succeeded or failed.
            verifying = false
            CoreEventBus.post(VerifyResultEvent(event.isSuccess, event.token, event.phone, event.errorMsg))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountdown(event: EventLogin.SendCodeAction) {
        getView()?.showResendCountdown(event.time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountdownFinish(event: EventLogin.SendCodeFinish) {
        getView()?.onCountdownFinished()
    }
}
