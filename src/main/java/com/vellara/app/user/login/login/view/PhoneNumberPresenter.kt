package com.vellara.app.user.login.login.view

import com.garradex.miya.service.user.IUserService
import com.vellara.app.user.login.login.model.event.ButtonTextEvent
import com.vellara.app.user.login.login.model.event.CallSmsEvent
import com.vellara.app.user.login.login.model.event.PhoneCheckEvent
import com.vellara.app.user.login.login.model.event.ShowSmsCodeEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.ClickFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The phone step: loginType is the page's entry type (1 forgotten password, 3 binding, 4 login);
 * the SMS service's answer to the code request (type 1: whether the phone has an account) is the
 * check's result (type 3: the answer of the bind code's request).
 */
class PhoneNumberPresenter : BasePresenter<PhoneNumberContractView>() {
    val clickFilter = ClickFilter()
    var loginType = 0
    var account = ""

    fun requestSmsCode(countryCode: String, phone: String, type: Int, isLogin: Boolean) {
        SC.get(IUserService::class.java).userBasicMgr.smsService.sendPhoneSms(countryCode, phone, type, isLogin)
    }

    fun checkPhone(phone: String) {
        account = phone
    }

    /** The number goes on to the code step; with type 3 the code binds it. */
    fun confirmPhone(phone: String, type: Int) {
        CoreEventBus.post(ShowSmsCodeEvent(type, phone, if (type == 3) 1 else 0))
    }

    /** A login by the number's code: the code step, whose code is requested now. */
    fun login(phone: String, bindState: Int, type: Int) {
        account = phone
        requestSmsCode("86", phone, 2, false)
        CoreEventBus.post(ShowSmsCodeEvent(type, phone, bindState))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onButtonText(event: ButtonTextEvent) {
        loginType = event.enterType
        getView()?.setBtnNextType(event.text)
        getView()?.setTitle(event.enterType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneCheck(event: PhoneCheckEvent) {
        getView()?.onPhoneCheckResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallSms(event: CallSmsEvent) {
        getView()?.onPhoneCheckResult(PhoneCheckEvent(event.errorMsg.isEmpty(), event.errorMsg, event.isRegistered))
    }
}
