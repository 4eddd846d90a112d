/*
 * Presenter that checks a phone number's format, requests an SMS code, trades a phone and code for
 * an SMS token, and sends or confirms a phone through GradeService. Each request runs in its own
 * launch block and reports success to the attached view, skipping it if none is attached. A
 * failure or a null payload shows a toast of the message followed directly by the code.
 */
package com.vellara.app.user.login.login

import com.vellara.service.protocol.suspends.GradeService
import com.vellara.service.protocol.suspends.LoginProtocol
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import java.util.regex.Matcher
import java.util.regex.Pattern

class BindPhonePresenter : BasePresenter<BindPhoneView>() {

    fun isValidPhone(mobiles: String): Boolean {
        if (mobiles.isEmpty()) {
            return false
        }
        return try {
            var p: Pattern
            // Whole-string match of 11 digits, a 1 then 3 to 9: "13812345678" passes,
            // "12812345678" fails on its second digit.
            val regExp = "[1][3456789]\\d{9}"
            p = Pattern.compile(regExp)
            val m: Matcher = p.matcher(mobiles)
            m.matches()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun requestSms(phone: String) {
        launch {
            val result = LoginProtocol.getSmsCode(phone, true, this@BindPhonePresenter)
            if (result.isSuccess && result.res != null) {
                getView()?.onSmsSent(phone)
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }

    fun bindPhone(phone: String, smsCode: String) {
        launch {
            val result = LoginProtocol.getSmsToken(phone, smsCode, this@BindPhonePresenter)
            if (result.isSuccess && result.res != null) {
                // The view gets the token with phone and code and does the binding itself.
                getView()?.submitBind(phone, smsCode, result.res!!.smsToken)
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }

    fun sendSmsCode(phone: String, smsCode: String, type: Int) {
        launch {
            val result = GradeService.phoneSendOrConfirm(phone, smsCode, type, this@BindPhonePresenter)
            if (result.isSuccess && result.res != null) {
                getView()?.onBindResult(phone, smsCode, type, result.res!!.data)
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }
}
