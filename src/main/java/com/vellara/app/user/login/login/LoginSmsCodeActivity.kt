/*
 * Runs the SMS-code login screen. setView checks phoneNum, asks the presenter for a code and
 * starts a 60 s countdown that locks the resend button. The next button throttles taps, checks the
 * input length and submits it with a loading dialog shown. verifyCode compares a code against the
 * input and logs in with playerId. showCaptcha resends the code once a captcha passes, and
 * onDestroy cancels the shared timer.
 */
package com.vellara.app.user.login.login

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.util.DialogUtils
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.skin.R as SkinR
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.ClickFilter

@Route(path = "/login/login/LoginSMSCodeActivity")
class LoginSmsCodeActivity : SplitSupportMVPActivity<ApiRequest, LoginSmsPresenter>(),
    ApiRequest {

    /**
     * Created on first use in startCountdown and reused by every resend, then cancelled and
     * cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    @JvmField
    var phoneNum: String? = null

    private val clickThrottle = ClickFilter()

    /**
     * 填了TAG以后，可以在日志中根据TAG来过滤出需要的日志，便于排查问题。
     */
    private val logTag = LoginSmsCodeActivity::class.java.simpleName

    @JvmField
    var playerId: Long? = 0L


    override fun createPresenter(): LoginSmsPresenter {
        return LoginSmsPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_login_smscode
    }

    override fun setView() {
        // A null or empty number closes the page before any request, so the !! uses later cannot
        // fail from a missing number.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("无法获取手机号码，请重试")
            finish()
            return
        }
        // Sends the first code and starts the countdown as soon as the page opens.
        requestSmsCode()
        (findViewById<View>(R.id.tv_title_login) as TextView).text = "验证码已发送至" + presenter.maskPhone(phoneNum)
    }

    override fun setListener() {
        (findViewById<View>(R.id.btn_next) as TextView).setOnClickListener{
            // Drops taps that come within 1000 ms of the previous tap on this button.
            if (clickThrottle.isFastClick((findViewById<View>(R.id.btn_next) as TextView), 1000)) {
                return@setOnClickListener
            }
            val editText = findViewById<ClearEditText>(R.id.verification_code_view)
            val smsCode = editText.text.toString().trim()
            // Any trimmed input of six or more characters passes, so "12345" shows a toast and
            // "123456" is submitted.
            if (smsCode.isNullOrEmpty() || smsCode.length < 6) {
                ToastUtils.show("验证码不正确")
                return@setOnClickListener
            }
            // Stays open until showLoading(false) or onBackPressed dismisses it.
            DialogUtils.showLoadingDialog(this, false, 0f)
            presenter.submitSmsCode(phoneNum!!, smsCode)
        }
        (findViewById<View>(R.id.btn_send_sms) as TextView).setOnClickListener{
            // Resend taps use a shorter 500 ms throttle, and the countdown also makes the button
            // unclickable.
            if (clickThrottle.isFastClick(500)) {
                return@setOnClickListener
            }
            requestSmsCode()
        }
        (findViewById<View>(R.id.back_btn) as ImageView).setOnClickListener{ this.finish() }
    }

    private fun requestSmsCode() {
        presenter.sendSmsCode(phoneNum!!, false)
        // The countdown restarts on every request, whatever the presenter's result.
        startCountdown()
    }


    override fun onLoginSuccess(
        rid: String?,
        validate: String?,
        account: Long?
    ) {

    }

    override fun onSmsSent(success: Boolean, phone: String) {

    }

    override fun onLoginFailed() {

    }

    /**
     * Only an exact match with the trimmed input goes on to loginBySms, which is also given
     * playerId.
     */
    override fun verifyCode(phone: String, smsCode: String) {
        val editText: ClearEditText = findViewById(R.id.verification_code_view)
        val inputCode: String = editText.text.toString().trim()
        if (smsCode == inputCode) {
            presenter.loginBySms(phone, smsCode, playerId)
        } else {
            ToastUtils.show("验证码不正确")
        }
    }

    override fun finishPage() {
        finish()
    }


    override fun showLoading(show: Boolean) {
        if (show) {
            DialogUtils.showLoadingDialog(this, false, 0f)
        } else {
            DialogUtils.dismissLoadingDialog(this)
        }
    }

    /**
     * Only a passing result triggers a new send with the returned rid. Readiness and errors are
     * just logged.
     */
    override fun showCaptcha(phone: String, isNewUser: Boolean, appId: Int, evnetId: String) {
        LoadCaptchaDialog(this).showWithCallback(object : LoadCaptchaDialog.CaptchaCallback {
            override fun onReady() {
                Logger.info(logTag, "onReady")
            }

            override fun onError(code: Int) {
                Logger.error(logTag, "code ： $code")
            }

            override fun onResult(rid: CharSequence?, pass: Boolean) {
                Logger.debug(logTag, "onSuccess rid: $rid , pass : $pass")
                if (pass) presenter.sendSmsCodeWithCaptcha(phone, isNewUser, appId, evnetId, rid)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dismisses any loading dialog still open after the back press is handled.
        showLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }



    private fun startCountdown() {
        if (countDownTimer == null) {
            // Counts down 60000 ms with one tick per second.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division shows whole seconds, so 45300 ms left reads "(45s)".
                    ContextUtils.runSafely(this) { updateCountdown(millisUntilFinished / 1000) }
                }

                override fun onFinish() {
                    ContextUtils.runSafely(this) { resetSendButton() }
                }
            }
        }
        // Calling start on the reused timer starts the countdown again from 60 s.
        countDownTimer?.start()
    }

    private fun updateCountdown(secondsRemaining: Long) {
        val sendButton: TextView = findViewById(R.id.btn_send_sms)
        // Disables resend while the countdown runs and greys the label.
        sendButton.isClickable = false
        sendButton.setTextColor(ColorUtil.parseColor("#C3C3C3"))
        sendButton.text = "重新获取($secondsRemaining" + "s)"
    }

    private fun resetSendButton() {
        val sendButton: TextView = findViewById(R.id.btn_send_sms)
        // Re-enables resend and restores the skin text colour when the countdown ends.
        sendButton.isClickable = true
        sendButton.setTextColor(ContextCompat.getColor(BaseApp.getContext(), SkinR.color.color_text_0))
        sendButton.text = "重新获取"
    }

}
