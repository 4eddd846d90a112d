package com.vellara.service.protocol.suspends

import proto.nano.uauth.GetLoginWithPhoneSmsResponse
import proto.nano.uauth.GetResetPasswordResponse
import proto.nano.uauth.GetResetPasswordSmsCodeResponse
import proto.nano.uauth.GetSmsCodeResponse
import proto.nano.uauth.GetSmsTokenResponse
import proto.user.login.LoginData

/**
 * The login and register calls of the login pages, on uauth.AuthExtObj through UAuthReq. Phone
 * numbers are sent with the area code 86. A login's answer reaches the pages as LoginData: the
 * key is the token; userId carries the new-player flag that LoginManager records.
 */
object LoginProtocol {
    private const val AREA_CODE = "86"

    suspend fun requestSmsCode(phone: String, voice: Boolean, tag: Any?): ProtocolResult<GetSmsCodeResponse?> =
            ProtocolResult.of(UAuthReq.getSmsCode(phone, voice, tag))

    suspend fun getSmsCode(phone: String, voice: Boolean, tag: Any?): ProtocolResult<GetSmsCodeResponse?> =
            requestSmsCode(phone, voice, tag)

    suspend fun getSmsToken(phone: String, smsCode: String, tag: Any?): ProtocolResult<GetSmsTokenResponse?> =
            ProtocolResult.of(UAuthReq.getSmsToken(phone, smsCode, tag)!!)

    suspend fun checkSmsCode(phone: String, smsCode: String, tag: Any?): ProtocolResult<GetSmsTokenResponse?> =
            getSmsToken(phone, smsCode, tag)

    /** The SMS code is sent as the password; multiAccountId picks one of several accounts of the phone. */
    suspend fun requestLoginFromSms(phone: String, smsCode: String, deviceId: String, multiAccountId: Long?, tag: Any?): ProtocolResult<LoginData?> =
            UAuthReq.getLoginWithPhoneSMS(phone, AREA_CODE, smsCode, multiAccountId, tag)!!.toLoginData()

    suspend fun requestLogin(account: String, password: String, tag: Any?): ProtocolResult<LoginData?> =
            UAuthReq.getIdOrPhoneLogin(account, password, tag)!!.toLoginData()

    suspend fun registerByPhone(phone: String, smsCode: String, sex: Int, clanCode: String, lastPhoneNo: String,
                                channel: String, deviceId: String, tag: Any?): ProtocolResult<LoginData?> =
            UAuthReq.getCreateWithPhoneSMS(phone, AREA_CODE, sex, smsCode, lastPhoneNo.ifEmpty { clanCode }, deviceId, channel, tag)!!.toLoginData()

    /** Registers the phone of a third-party login; its token goes where a device ticket would. */
    suspend fun createByThirdToken(phone: String, smsCode: String, clanCode: String, thirdLoginToken: String,
                                   deviceId: String, channel: Int, tag: Any?): ProtocolResult<LoginData?> =
            UAuthReq.getCreateWithPhoneSMS(phone, AREA_CODE, channel, smsCode, clanCode, thirdLoginToken, deviceId, tag)!!.toLoginData()

    suspend fun sendSmsCode(phone: String, voice: Boolean, tag: Any?): ProtocolResult<GetResetPasswordSmsCodeResponse?> =
            ProtocolResult.of(UAuthReq.getResetPasswordSmsCode(phone, tag)!!)

    suspend fun resetPassword(phone: String, smsToken: String, password: String, tag: Any?): ProtocolResult<GetResetPasswordResponse?> =
            ProtocolResult.of(UAuthReq.getResetPassword(phone, AREA_CODE, password, tag)!!)

    private fun ResultBean<GetLoginWithPhoneSmsResponse>.toLoginData(): ProtocolResult<LoginData?> {
        val rsp = res ?: return ProtocolResult(code, msg, null)
        val data = LoginData()
        data.token = rsp.key
        data.userId = rsp.isNewUser
        data.isNewUser = rsp.isNewUser
        data.loginType = rsp.loginType
        data.secret = rsp.secret
        data.extends_ = rsp.extends_
        return ProtocolResult(code, msg, data)
    }
}
