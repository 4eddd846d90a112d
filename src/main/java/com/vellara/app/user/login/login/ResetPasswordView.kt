package com.vellara.app.user.login.login

import com.vellara.service.protocol.suspends.ProtocolResult
import proto.nano.uauth.GetResetPasswordSmsCodeResponse

/** The password reset page as its presenter reports to it. */
interface ResetPasswordView {
    /** The code was asked for the phone; the answer says whether the phone has an account. */
    fun onSmsCodeSent(rsp: ProtocolResult<GetResetPasswordSmsCodeResponse?>, phone: String)

    /** The code was checked; the token stands for it in the reset. */
    fun onSmsCodeChecked(phone: String, smsCode: String, smsToken: String)

    fun onPasswordReset()
}
