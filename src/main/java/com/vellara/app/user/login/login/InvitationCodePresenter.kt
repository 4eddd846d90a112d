/*
 * Registers an account from a phone number, SMS code, clan code and third-party login token, then
 * hands the returned session to the user service's login manager. Each protocol call runs inside
 * launch and receives this presenter. A failed call shows a toast with the error and hides the
 * view's loading state. A successful call does not notify the view directly; that happens only
 * when a login-complete event arrives on the main thread.
 */
package com.vellara.app.user.login.login

import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.vellara.service.protocol.suspends.LoginProtocol
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.PreferenceHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvitationCodePresenter : BasePresenter<InvitationCodeView>() {

    /**
     * The device id is looked up through the service locator on every read and is not cached.
     */
    private val deviceId: String
        get() {
            val appService = ServiceLocator.get(IAppService::class.java)
            val deviceManager = appService.appBasicMgr.deviceManager
            return deviceManager.deviceId
        }

    fun createByThirdToken(phone: String, smsCode: String, clanCode: String, thirdLoginToken: String,
                           channel: Int) {
        launch {
            val result = LoginProtocol.createByThirdToken(phone, smsCode, clanCode, thirdLoginToken,
                    deviceId, channel, this@InvitationCodePresenter)
            // Both checks are needed, because the non-null assertions below rely on data having
            // passed this test.
            if (result.isSuccess && result.data != null) {
                Report.onCreateSuccessEvent()//成功注册时
                val preferenceHelper = PreferenceHelper.getInstance(BaseApp.getContext())
                preferenceHelper.putBoolean("GUIDE_REGISTER_USER", true)
                val loginManager = ServiceLocator.get(IUserService::class.java).loginManager
                loginManager.handleShortLoginSuccess(phone, result.data!!.isNewUser, result.data!!.loginType,
                        result.data!!.token, result.data!!.userId)
            } else {
                // The message and code are joined with no separator, so a message "fail" with code
                // 7 shows "fail7".
                ToastUtil.show(result.errorMessage + result.errorCode)
                getView()?.showLoading(false)
            }
        }
    }

    /** The page's call: the sex picked is what the register call takes in that place. */
    fun registerThirdLogin(phone: String, smsCode: String, clanCode: String, thirdLoginToken: String,
                           thirdLoginType: Int, gender: Int) =
        createByThirdToken(phone, smsCode, clanCode, thirdLoginToken, gender)

    /** A passed captcha asks again for the phone's code. */
    fun submitCaptcha(phone: String, eventId: String, rid: CharSequence?) {
        launch { LoginProtocol.requestSmsCode(phone, false, this@InvitationCodePresenter) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程运行
    fun onLoginCompleteEvent(event: EventLogin.LoginCompleteEvent) {
        // Failed logins are ignored here, so the view stays as it is.
        if (event.isLoginSuccess) {
            getView()?.onLoginSuccess()
        }
    }

}
