/*
 * Keeps what the sex step registers with: the phone and code from SelectSexEvent, and the token
 * from a successful LoginResultEvent, each read back through its getter.
 */
package com.vellara.app.user.login.login.view

import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.vellara.app.user.login.login.model.event.SelectSexEvent
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The phone the sex step registers, its code, and the token the SMS service gave for the code. */
class SelectSexPresenter : BasePresenter<SelectSexContract>() {
    private var phone = ""
    private var smsCode = ""
    private var smsToken = ""

    fun getPhoneNumber(): String = phone

    fun getSmsCode(): String = smsCode

    fun getSmsToken(): String = smsToken

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsToken(event: LoginResultEvent) {
        // A failed answer keeps the previous token, which stays empty if no answer has succeeded.
        if (event.isSuccess) {
            smsToken = event.token
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSex(event: SelectSexEvent) {
        // Each SelectSexEvent replaces the phone and the code together.
        phone = event.phone
        smsCode = event.smsCode
    }
}
