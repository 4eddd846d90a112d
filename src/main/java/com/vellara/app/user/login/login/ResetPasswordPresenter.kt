/*
 * Presenter for the reset-password flow: local phone-number check, SMS code request, code check,
 * then the reset itself. The code check returns an SMS token, and resetPassword needs that token,
 * so the check must succeed before the reset. The raw send response goes to the view. Failed
 * checks and resets show the server message and code instead.
 */
package com.vellara.app.user.login.login

import com.vellara.service.protocol.suspends.LoginProtocol
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import java.util.regex.Pattern

class ResetPasswordPresenter : BasePresenter<ResetPasswordView>() {
    /**
     * 检测手机号码是否是11位数
     *
     * @param mobiles 手机号码
     * @return 是否是手机号码
     */
    fun isMobileValid(mobiles: String): Boolean {
        // Empty input returns false before any pattern work.
        if (mobiles.isEmpty()) return false
        var flag = false
        try {
            // matches() needs the whole string to fit: a 1, then a digit from 3 to 9, then nine
            // digits, 11 in all. For example, "13812345678" passes, while "12812345678" fails on
            // its second digit.
            val matcher = Pattern.compile("[1][3456789]\\d{9}").matcher(mobiles)
            flag = matcher.matches()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flag
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    fun getSmsCode(phone: String) {
        launch {
            val smsCodeRsp = LoginProtocol.sendSmsCode(phone, false, this@ResetPasswordPresenter)
            // The response is passed on without checks, so the view decides success or failure.
            getView()?.onSmsCodeSent(smsCodeRsp, phone)
        }
    }

    /**
     * 校验手机验证码
     *
     * @param phone 手机号
     * @param smsCode 验证码
     */
    fun checkoutSmsCode(phone: String, smsCode: String) {
        launch {
            val rsp = LoginProtocol.checkSmsCode(phone, smsCode, this@ResetPasswordPresenter)
            if (rsp.isSuccess && rsp.data != null) {
                val smsToken = rsp.data!!.smsToken
                // The view gets the smsToken that resetPassword later needs.
                getView()?.onSmsCodeChecked(phone, smsCode, smsToken)
            } else {
                ToastUtil.show(rsp.message + rsp.code)
            }
        }
    }

    /**
     * 忘记密码(重置密码)接口
     */
    fun resetPassword(phone: String, smsToken: String, password: String) {
        launch {
            val loginRsp = LoginProtocol.resetPassword(phone, smsToken, password, this@ResetPasswordPresenter)
            if (loginRsp.isSuccess && loginRsp.data != null) {
                getView()?.onPasswordReset()
            } else {
                ToastUtil.show(loginRsp.message + loginRsp.code)
            }
        }
    }
}
