/*
 * Drives a login screen's network steps: each public request method starts a coroutine with
 * launch, calls a suspend LoginProtocol function, and either forwards the result to the view or to
 * the user service's login manager, or shows a toast on failure. Password login goes through
 * handleLoginResult, which can stop at a device-change dialog instead of logging in, and through
 * showLoginFailure, which maps known error codes to fixed messages. Two EventBus subscribers on
 * the main thread react to login completion and account-selection events. The view is read fresh
 * through getView() each time and may be null, so every view call is null-safe.
 */
package com.vellara.app.user.login.login

import android.text.TextUtils
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.garradex.miya.service.user.session.IUserSession
import com.vellara.service.protocol.suspends.LoginProtocol
import com.vellara.service.protocol.suspends.ProtocolResult
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import proto.user.login.LoginData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class LoginSelectPresenter : BasePresenter<LoginView2>() {

    private val userSession: IUserSession = ServiceLocator.get(IUserService::class.java).userSession

    public override fun onCreate() {
        super.onCreate()
    }

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @param voice 是否语音验证码
     */
    fun requestSmsCode(phone: String, voice: Boolean) {
        launch {
            // The presenter itself is passed as the last argument; what LoginProtocol does with it
            // is not shown here.
            val result = LoginProtocol.requestSmsCode(phone, voice, this@LoginSelectPresenter)
            val data = result.data()
            if (result.isSuccess() && data != null) {
                // The response value is parsed with toBoolean, so only the text "true" in any
                // letter case gives true; anything else, including null, gives false.
                getView()?.onPhoneChecked(data.value.toBoolean(), phone)
                ToastUtil.show("发送成功")
            } else {
                // Failure text is the server message with the numeric code appended and no
                // separator, for example message "fail" with code 7 shows "fail7".
                val msg = result.message() + result.code()
                ToastUtil.show(msg)
            }
        }
    }

    /**
     * 检查短信验证码
     *
     * @param phone   手机号
     * @param smsCode 验证码
     */
    fun getSmsToken(phone: String, smsCode: String) {
        launch {
            val result = LoginProtocol.getSmsToken(phone, smsCode, this@LoginSelectPresenter)
            // On success the loading state is left for the view to clear, while every failure path
            // hides it here.
            if (result.isSuccess() && result.data() != null) {
                getView()?.verifySmsCode(phone, smsCode)
            } else {
                getView()?.showLoading(false)
                val msg = result.message() + result.code()
                ToastUtil.show(msg)
            }
        }
    }

    /**
     * 短信验证登录
     *
     * @param phone           手机号
     * @param smsCode         验证码
     * @param multiAccountId  帐号
     */
    fun requestLoginFromSms(phone: String, smsCode: String, multiAccountId: Long? = null) {
        launch {
            // The device id is read on each call rather than cached, and is sent together with the
            // optional account id.
            val did = ServiceLocator.get(IAppService::class.java).appBasicMgr.deviceManager.deviceId
            val result = LoginProtocol.requestLoginFromSms(phone, smsCode, did, multiAccountId, this@LoginSelectPresenter)
            val data = result.data()
            if (result.isSuccess() && data != null) {
                ServiceLocator.get(IUserService::class.java).loginManager
                    .handleShortLoginSuccess(phone, data.isNewUser, data.loginType, data.token, data.userId)
            } else {
                getView()?.showLoading(false)
                val code = result.code()
                val msg = result.message() + code
                ToastUtil.show(msg)
            }
        }
    }

    /**
     * 发起登录请求
     *
     * @param account  帐号
     * @param password 密码
     */
    fun requestLogin(account: String, password: String) {
        launch {
            val result: ProtocolResult<LoginData?> = LoginProtocol.requestLogin(account, password, this@LoginSelectPresenter)
            val data = result.data()
            if (result.isSuccess() && data != null) {
                handleLoginResult(data)
            } else {
                showLoginFailure(result)
            }
        }
    }

    /**
     * 处理登录数据
     *
     * @param res 登录数据
     */
    private fun handleLoginResult(res: LoginData) {
        // Any "error" key in the extension map overrides a successful response; without one, the
        // login is completed with an empty phone string.
        val extra = res.extends_
        if (extra?.containsKey("error") == true) {
            getView()?.showLoading(false)
            // 250001：需要进行手机验证码校验
            if (extra.getValue("error") == "250001") {
                // Without a phone number the dialog cannot be filled, so only a toast is shown and
                // the method returns.
                if (!extra.containsKey("phone")) {
                    ToastUtil.show("请用手机号验证码登录")
                    return
                }

                var phone = extra.getValue("phone")

                // 去掉开头的86
                if (phone != null && phone.startsWith("86")) {
                    phone = phone.removePrefix("86")
                }

                getView()?.let {
                    val message = if (extra.containsKey("message")) {
                        extra.getValue("message")
                    } else {
                        "本次登录设备有变更，为确保帐号安全，<br/>请进行手机验证码校验"
                    }

                    // A missing account_id becomes 0L, while a present but null value stays null;
                    // toLong throws on non-numeric text.
                    val multiAccountId: Long? = if (extra.containsKey("account_id")) {
                        extra.getValue("account_id")?.toLong()
                    } else {
                        0L
                    }
                    it.showDeviceChangeDialog(message, phone, multiAccountId)
                }
            } else {
                // Any error code other than 250001 gets this generic message.
                ToastUtil.show("未知错误，请升级到最新版本")
            }
        } else {
            ServiceLocator.get(IUserService::class.java).loginManager
                .handleShortLoginSuccess("", res.isNewUser, res.loginType, res.token, res.userId)
        }
    }

    /**
     * 显示登录错误信息
     *
     * @param result 登录结果
     */
    private fun showLoginFailure(result: ProtocolResult<LoginData?>) {
        getView()?.showLoading(false)
        val code = result.code()
        // Codes not listed fall back to message plus code, the same format as the other request
        // methods.
        val msg: String = when (code) {
            10 -> "登录频率达到限制"
            239007 -> "密码错误，请重试"
            1 -> "账号或密码错误"
            239003 -> "账号信息获取失败，请再试一次"
            239005 -> "账号不存在，请检查输入是否有误"
            else -> result.message() + code
        }
        ToastUtil.show(msg)
    }

    /**
     * 校验手机号格式是否正确
     *
     * @param mobiles 手机号
     * @return true：手机号格式正确
     */
    fun isValidPhone(mobiles: String): Boolean {
        if (mobiles.isEmpty()) {
            return false
        }

        // 匹配以1开头的11位手机号码
        val pattern = "[1][3456789]\\d{9}"
        var matches = false
        try {
            val compile = Pattern.compile(pattern)
            val matcher = compile.matcher(mobiles)
            matches = matcher.matches()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return matches
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCompleteEvent(event: EventLogin.LoginCompleteEvent) {
        // Failed logins leave the page open so the user can retry.
        if (event.isLoginSuccess) {
            getView()?.finishPage()
        }
    }

    /**
     * return masked phone like 138****8888
     */
    fun maskPhone(phoneNumber: String?): String {
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)) {
            return ""
        }

        // Strings of four characters or fewer are returned as they are.
        if (phoneNumber.length <= 4) {
            return phoneNumber
        }

        // For "13812348888" this yields the first three and the last four characters around four
        // stars: "138****8888".
        return String.format("%s****%s",
                phoneNumber.substring(0, 3),
                phoneNumber.substring(phoneNumber.length - 4,
                        phoneNumber.length))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSelectAccountEvent(event: LoginEvents.AccountEvent) {
        // Runs on the main thread because the view is touched directly.
        getView()?.resetAccountView()
    }

    fun requestLoginFromToken(token: String) {
        launch {
            // A null device id is replaced by an empty string before the quick login call.
            ShuMeiConfig.getDeviceId().let {
                ServiceLocator.get(IUserService::class.java).loginManager.quickLogin(token,
                    it ?: ""
                )
            }
        }
    }
}
