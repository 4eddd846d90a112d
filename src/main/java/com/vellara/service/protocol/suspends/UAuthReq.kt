/*
 * Sends the authentication calls of one remote servant as suspending functions. Each public method
 * fills a new nano protobuf request from its arguments, then passes it to sendRequest with an
 * empty response instance and a fixed function name. sendRequest wraps a ReqBuilder in
 * suspendCoroutine, so the caller stays suspended until the builder resumes the continuation with
 * a ResultBean. The phone login, ID/phone login, creation and third-party calls also attach a
 * ShuMeiInfo token taken from ShuMeiConfig.getDeviceId(). The two creation calls also add a "ua"
 * header. Calls share no state beyond the constant servant name and businessType.
 */
package com.vellara.service.protocol.suspends

import com.google.protobuf.nano.MessageNano
import com.dalsarel.util.StringUtil
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.cache.CacheType
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.Base642 as ByteUtil
import com.dalvenix.core.util.DeviceInfo
import proto.nano.common.ShuMeiInfo
import proto.nano.uauth.*
import auth.proto.AuthProto.IsFirstChargeResponse
import kotlin.coroutines.suspendCoroutine

object UAuthReq {
    /**
     * Every request in this object goes to this servant; only funName differs from call to call.
     */
    private const val SERVANT_NAME = "uauth.AuthExtObj"


    /**
     * The getter runs on every read but always returns 0, so every request that sets businessType
     * sends 0: phone login, phone create and third-party create.
     */
    private val businessType: Int
        get() {
            return 0
        }
    /**
     * 通用创建 request
     * @param o             请求的标识 o
     * @param req           请求实例
     * @param res           返回 实例
     * @param funName       接口名称
     * @param headers       模块头信息
     * @param shortLinkOnly 是否为短链接请求
     * @param <REQ>         请求模型
     * @param <RSP>         返回模型
     * @return 请求结果
     */
    private suspend fun <REQ : MessageNano, RSP : MessageNano> sendRequest(
            o: Any?,
            req: REQ,
            res: RSP,
            funName: String,
            headers: HashMap<String, String>? = null,
            shortLinkOnly: Boolean = true
    ): ResultBean<RSP> {
       // suspendCoroutine passes the continuation to ReqBuilder as it. The caller stays suspended
       // until that continuation is resumed and then returns whatever ResultBean it was resumed
       // with; if it is never resumed, the call never returns, and a second resume throws
       // IllegalStateException. No caller here overrides shortLinkOnly, so it is always true, and
       // only the two creation calls pass headers.
       return suspendCoroutine {
            ReqBuilder<REQ, RSP>(o, it)
                    .setReq(req)
                    .setRes(res)
                    .setFunName(funName)
                    .setHeaders(headers)
                    .setServantName(SERVANT_NAME)
                    .setShortLinkOnly(shortLinkOnly)
                    .execute2(CacheType.NetOnly)
        }
    }

    /**
     * 获取短信验证码
     * @param phone 手机号
     * @param o
     * @return suspendCoroutine result
     */
    suspend fun getSmsCode(
            phone: String,
            isVoice: Boolean,
            o: Any?
    ): ResultBean<GetSmsCodeResponse> {
        // The country code is fixed at 86 as an Int, as in every phone-based request here except
        // getLoginWithPhoneSMS, so callers cannot choose it. isVoice is passed through unchanged.
        val req = GetSmsCodeRequest()
        req.countryCode = 86
        req.phone = phone
        req.isVoice = isVoice
        return sendRequest(o, req, GetSmsCodeResponse(), "GetSmsCode")
    }

    /**
     * 获取重置密码短信验证码
     * @param phone 手机号
     * @param o
     * @return suspendCoroutine result
     */
    suspend fun getResetPasswordSmsCode(
            phone: String,
            o: Any?
    ): ResultBean<GetResetPasswordSmsCodeResponse>? {
        val req = GetResetPasswordSmsCodeRequest()
        req.countryCode = 86
        req.phone = phone
        return sendRequest(o, req, GetResetPasswordSmsCodeResponse(), "GetResetPasswordSmsCode")
    }

    /**
     * 校验验证码
     * @param phone 手机号
     * @param code 验证码
     * @param o
     * @return sendRequest
     */
    suspend fun getSmsToken(phone: String, code: String, o: Any?): ResultBean<GetSmsTokenResponse>? {
        // phone and code are sent exactly as given, with no trimming or format check before the
        // call.
        val req = GetSmsTokenRequest()
        req.countryCode = 86
        req.phone = phone
        req.code = code
        return sendRequest(o, req, GetSmsTokenResponse(), "GetSmsToken")
    }


    /**
     * 获取用户邀请信息
     * @param o
     * @return sendRequest
     */
    suspend fun getUserInvite(o: Any? = null): ResultBean<UserInviteResponse> {
        // UserInviteRequest is sent with no fields set, so o is the only caller input that reaches
        // sendRequest.
        val req = UserInviteRequest()
        return sendRequest(o, req, UserInviteResponse(), "GetUserInvite")
    }


    /**
     * 手机号登录
     * @param phone         手机号
     * @param countryCode   国际区号
     * @param password      密码
     * @param timestamp     时间戳，为 null 时不设置
     * @return 请求结果
     */
    suspend fun getLoginWithPhoneSMS(
            phone: String,
            countryCode: String,
            password: String,
            timestamp: Long?,
            o: Any?
    ): ResultBean<GetLoginWithPhoneSmsResponse>? {
        val req = GetLoginWithPhoneSmsRequest()
        // countryCode is set from StringUtil.toText("86") here, not from the Int 86 the other
        // requests use. The caller's countryCode argument goes into areaCode instead.
        req.countryCode = StringUtil.toText("86")
        req.businessType = businessType
        req.password = password
        req.phone = phone
        req.areaCode = countryCode

        req.source = 20
        // When timestamp is null, the field keeps the default of the newly created request. For
        // example, timestamp = 1L sends 1, and null sends that default.
        if (timestamp != null) {
            req.timestamp = timestamp
        }

        // 登录前获取数美 token
        val shuMeiDeviceId = ShuMeiConfig.getDeviceId()
        // A new ShuMeiInfo is built on every call to wrap the device id, which is logged under the
        // ShuMeiConfig tag before it is attached. The same steps repeat in the create, ID/phone
        // and third-party calls.
        val shumeiInfo = ShuMeiInfo()
        shumeiInfo.token = shuMeiDeviceId
        Logger2.log("ShuMeiConfig", "getLoginWithPhoneSMS === $shuMeiDeviceId")
        req.shumeiInfo = shumeiInfo
        return sendRequest(o, req, GetLoginWithPhoneSmsResponse(), "GetLoginWithPhoneSMS")
    }


    /**
     * 免注册登录
     * @param phone 手机号
     * @param countryCode
     * @param code 验证码
     * @param password 密码
     */
    suspend fun getCreateWithPhoneSMS(
            phone: String,
            countryCode: String,
            code: Int,
            password: String,
            lastPhoneNo: String,
            ticket: String,
            mChannel: String,
            o: Any?
    ): ResultBean<GetLoginWithPhoneSmsResponse>? {
        val req = GetCreateWithPhoneSmsRequest()
        req.countryCode = 86
        req.phone = phone
        req.areaCode = countryCode
        // Parameters map onto differently named fields: code fills type, lastPhoneNo fills
        // timestamp, and mChannel fills channel.
        req.type = code
        req.password = password
        req.timestamp = lastPhoneNo
        // ticket is turned into bytes with Kotlin's default UTF-8 toByteArray() and passed through
        // ByteUtil.encode into encodedDeviceId. deviceId separately gets
        // DeviceInfo.getLegacyDeviceId for the app context.
        req.encodedDeviceId = ByteUtil.encode(ticket.toByteArray())
        req.channel = mChannel
        req.source = 20
        req.businessType = businessType
        req.deviceId = DeviceInfo.getLegacyDeviceId(BaseApp.getContext())
        val shuMeiDeviceId = ShuMeiConfig.getDeviceId()
        val shumeiInfo = ShuMeiInfo()
        shumeiInfo.token = shuMeiDeviceId
        Logger2.log("ShuMeiConfig", "getCreateWithPhoneSMS === $shuMeiDeviceId")
        req.shumeiInfo = shumeiInfo
        val headers = HashMap<String, String>()
        val ua = DeviceInfo.getUa(BaseApp.getContext())
        // A null user agent becomes an empty string, because the headers map holds only non-null
        // String values.
        headers["ua"] = ua ?: ""
        return sendRequest(o, req, GetLoginWithPhoneSmsResponse(), "GetCreateWithPhoneSMS", headers)
    }



    /**
     * 登录
     * @param password 密码
     * @param account  账户，ID或者手机号
     */
    suspend fun getIdOrPhoneLogin(account: String, password: String, o: Any?): ResultBean<GetLoginWithPhoneSmsResponse>? {
        val req = GetIdOrPhoneLoginRequest()
        req.countryCode = 86
        req.account = account
        // The password is not sent as typed. Its UTF-8 bytes go through ByteUtil.encode, as in
        // getResetPassword, whereas getLoginWithPhoneSMS and the two create calls send their
        // password unchanged.
        req.password = ByteUtil.encode(password.toByteArray())
        val shuMeiDeviceId = ShuMeiConfig.getDeviceId()
        val shumeiInfo = ShuMeiInfo()
        shumeiInfo.token = shuMeiDeviceId
        Logger2.log("ShuMeiConfig", "getIdOrPhoneLogin === $shuMeiDeviceId")
        req.shumeiInfo = shumeiInfo
        return sendRequest(o, req, GetLoginWithPhoneSmsResponse(), "GetIdOrPhoneLogin")
    }

    /**
     * 修改密码
     * @param phone         手机号
     * @param phoneCode     手机验证码
     * @param password      密码
     * @return sendRequest
     */
    suspend fun getResetPassword(
            phone: String,
            phoneCode: String,
            password: String,
            o: Any?
    ): ResultBean<GetResetPasswordResponse>? {
        val req = GetResetPasswordRequest()
        req.countryCode = 86
        req.phone = phone
        // phoneCode fills both areaCode and accountAreaCode. token is set to an empty string here
        // rather than taken from any argument.
        req.areaCode = phoneCode
        req.password = ByteUtil.encode(password.toByteArray())
        req.token = ""
        req.accountAreaCode = phoneCode
        return sendRequest(o, req, GetResetPasswordResponse(), "GetResetPassword")
    }

    /**
     * 第三方登录
     * @param openId         openCode
     * @param thirdPartyName 标识
     * @param nickName       微信昵称 qq nickName 微信unionId
     * @param imgUrl         图片地址
     * @param accessToken    accessToken
     * @param gender         性别
     * @return sendRequest
     */
    suspend fun getThirdCreate(
            openId: String,
            thirdPartyName: String,
            nickName: String,
            imgUrl: String,
            accessToken: String,
            gender: Int,
            type: Int,
            o: Any?
    ): ResultBean<GetLoginWithPhoneSmsResponse>? {
        val req = GetThirdCreateRequest()
        req.countryCode = 86
        req.openId = openId //openId
        req.thirdPartyName = thirdPartyName//来源
        req.nickname = nickName//昵称

        req.avatarUrl = imgUrl //头像url
        req.accessToken = accessToken //accessToken

        req.sex = gender//性别
        req.type = type //是否注册
        // Like getCreateWithPhoneSMS, this sends businessType 0, source 20, the legacy device id,
        // the device token and a ua header. Only the third-party fields differ.
        req.businessType = businessType
        req.source = 20
        req.deviceId = DeviceInfo.getLegacyDeviceId(BaseApp.getContext())
        val shuMeiDeviceId = ShuMeiConfig.getDeviceId()
        val shumeiInfo = ShuMeiInfo()
        shumeiInfo.token = shuMeiDeviceId
        Logger2.log("ShuMeiConfig", "getThirdCreate === $shuMeiDeviceId")
        req.shumeiInfo = shumeiInfo
        val headers = HashMap<String, String>()
        val ua = DeviceInfo.getUa(BaseApp.getContext())
        headers["ua"] = ua ?: ""
        return sendRequest(o, req, GetLoginWithPhoneSmsResponse(), "GetThirdCreate", headers)
    }


    /**
     * 用户是否首次充值
     * @param flag  标志
     * @param uid   用户编号
     * @return      请求结果
     */
    suspend fun isFirstCharge(flag: Boolean, uid: Long, o: Any?): ResultBean<IsFirstChargeResponse>? {
        // flag and uid pass through unchanged. IsFirstChargeResponse comes from the auth.proto
        // package rather than from proto.nano.uauth like the other response types.
        val req = IsFirstChargeRequest()
        req.flag = flag
        req.uid = uid
        return sendRequest(o, req, IsFirstChargeResponse(), "IsFirstCharge")
    }

    suspend fun verifyRidNoToken(o: Any?, rid: String, token: CharSequence?): ResultBean<VerifyRidNoTokenResponse>? {
        val req = VerifyRidNoTokenRequest()
        req.rid = rid
        // A null token is sent as an empty string, and any other CharSequence is sent as its
        // toString(). The call goes out under the function name ShuMeiVerifyRidNoToken.
        req.token = token?.toString() ?: ""
        return UAuthReq.sendRequest(o,req, VerifyRidNoTokenResponse(),"ShuMeiVerifyRidNoToken")
    }
}
