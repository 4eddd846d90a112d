/*
 * Sends phone, SMS code and type to GradeService.phoneSendOrConfirm in a coroutine and passes the
 * response data to the view. A failure or a null payload toasts the message followed by the code.
 */
package com.vellara.app.user.login.login

import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class ChangePhonePresenter : BasePresenter<ChangePhoneView>() {

    fun requestCode(phone: String, smsCode: String, type: Int) {
        launch {
            val result = GradeService.phoneSendOrConfirm(phone, smsCode, type, this@ChangePhonePresenter)
            if (result.isSuccess && result.res != null) {
                getView()?.onVerifyResult(phone, smsCode, type, result.res!!.data)
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }
}
