/*
 * Runs a password-reset screen that verifies the user by an SMS code and then submits a new
 * password through the presenter. When started with the "isLogin" extra, it fills in the account's
 * bound phone, hides the phone input and requests a code at once; otherwise the user types the
 * phone. Each code request starts a 60-second countdown that disables both send buttons. A
 * successful, registered send records the phone in sentPhone, and Next only proceeds when the
 * phone field still equals it. The entered code then reaches onSmsCodeChecked, directly in login
 * mode or through the presenter's checkoutSmsCode, which re-checks the fields and asks the
 * presenter to reset.
 */
package com.vellara.app.user.login.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.user.IUserService
import com.dalsarel.util.PasswordRules
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.service.protocol.suspends.ProtocolResult
import com.vellara.service.protocol.suspends.ResultBean
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtils
import java.util.regex.Pattern
import proto.user.login.PhoneVerifyRes
import proto.nano.uauth.GetResetPasswordSmsCodeResponse

@Route(path = "/login/login/ResetPasswordActivity")
class ResetPasswordActivity : SplitSupportMVPActivity<ResetPasswordView, ResetPasswordPresenter>(), ResetPasswordView {

    /**
     * Created lazily on the first code request and reused for later ones; cancelled and cleared in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read once from the launching intent in onCreate; it picks both the phone setup in
     * initPhoneView and how Next verifies the code.
     */
    private var isLogin: Boolean = false
    /**
     * Whether the password is currently shown as plain text; false matches the closed-eye icon and
     * masking set in onCreate.
     */
    private var isVisibility: Boolean = false

    /**
     * Phone of the last code request that came back successful for a registered account. While it
     * is still empty, any phone typed in the field fails the Next comparison.
     */
    private var sentPhone: String = ""

    override fun createPresenter(): ResetPasswordPresenter = ResetPasswordPresenter()

    override fun getContentViewId(): Int = R.layout.activity_reset_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isLogin = intent.getBooleanExtra("isLogin", false)

        //状态栏颜色
        StatusBarUtils.setLightStatusBar(this, true)

        val backBtn: ImageView = findViewById(R.id.back_btn)
        // The cast requires the back button's parent to be a RelativeLayout. The margin pushes the
        // button below the status bar and takes effect at the first layout.
        val params = backBtn.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)

        val btnNext: TextView = findViewById(R.id.btn_next)
        // Stays disabled until the password watcher sees at least 6 non-blank-trimmed characters.
        btnNext.isEnabled = false

        initPhoneView()

        val ibtEye: ImageView = findViewById(R.id.ibt_eye)
        ibtEye.setBackgroundResource(drawable.skin_ic_login_eye_close)
        val etPassword: ClearEditText = findViewById(R.id.et_password)
        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun initPhoneView() {
        if (isLogin) {
            val userService = ServiceLocator.findService(IUserService::class.java)
            val bindPhone = userService.userSession.masterProfile.bindphone
            var phone = bindPhone

            // Drops a leading country prefix, e.g. "8613812345678" becomes "13812345678", before
            // validation.
            if (bindPhone.startsWith("86")) {
                phone = bindPhone.substring(2)
            }
            if (isValidPhone(phone)) {
                val phoneView: LinearLayout = findViewById(R.id.layout_phone)
                phoneView.visibility = View.GONE
                // The pattern guarantees 11 digits, so both substrings are in range, e.g.
                // "13812345678" gives "138****5678".
                val maskedPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)

                val tvTitleLogin: TextView = findViewById(R.id.tv_title_login)
                tvTitleLogin.text = "验证码已发送至$maskedPhone"

                val etPhoneId: ClearEditText = findViewById(R.id.et_phone_id)
                // The hidden field still holds the phone so that requestSmsCode and the Next and
                // onSmsCodeChecked comparisons read it.
                etPhoneId.setText(phone)

                requestSmsCode()
            } else {
                // The second send button is shown only when the phone was prefilled; here the
                // phone input stays visible for manual entry.
                findViewById<TextView>(R.id.btn_send_sms_1).visibility = View.GONE
                ToastUtils.show("请输入正确手机号")
            }
        } else {
            findViewById<TextView>(R.id.btn_send_sms_1).visibility = View.GONE
        }
    }

    private fun isValidPhone(phone: String): Boolean {
        if (phone.isEmpty()) {
            return false
        }

        try {
            // matches() needs the whole string: a 1, then one of 3–9, then nine more digits, 11 in
            // total.
            val pwd = Pattern.compile("[1][3456789]\\d{9}")
            return pwd.matcher(phone).matches()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun setListener() {
        super.setListener()

        val etPassword: ClearEditText = findViewById(R.id.et_password)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val btnNext: TextView = findViewById(R.id.btn_next)
                val password = etPassword.text.toString()
                // Reads the field itself rather than the Editable argument; trimming means spaces
                // alone never enable Next.
                btnNext.isEnabled = password.trim().length >= 6
            }
        })

        val backBtn: ImageView = findViewById(R.id.back_btn)
        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        val btnSendSms: TextView = findViewById(R.id.btn_send_sms)
        btnSendSms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requestSmsCode()
            }
        })

        findViewById<TextView>(R.id.btn_send_sms_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requestSmsCode()
            }
        })

        val btnNext: TextView = findViewById(R.id.btn_next)
        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                val etPassword: ClearEditText = findViewById(R.id.et_password)
                val newPassword = etPassword.text.toString().trim()
                val verificationCodeView: ClearEditText = findViewById(R.id.verification_code_view)
                val smsCode = verificationCodeView.text.toString().trim()

                val updatePasswordPresenter = getPresenter()

                // If either field is empty, the click does nothing and shows no message.
                if (newPassword.isNotEmpty() && smsCode.isNotEmpty()) {
                    if (newPassword.length < 6) {
                        ToastUtils.show("密码至少为6位")
                        return
                    } else {
                        if (!PasswordRules.isValid(newPassword)) {
                            ToastUtils.show("请输入6-20位至少含两种符号的密码")
                        } else {
                            val etPhone: ClearEditText = findViewById(R.id.et_phone_id)
                            val phone = etPhone.text.toString().trim()
                            // Guards against the phone being edited after the code was sent to a
                            // different number.
                            if (sentPhone != phone) {
                                ToastUtils.show("手机号好像不对哦～")
                            } else {
                                if (isLogin) {
                                    // In login mode no server check happens here; the code itself
                                    // is passed as the reset token.
                                    onSmsCodeChecked(sentPhone, smsCode, smsCode)
                                } else {
                                    updatePasswordPresenter.checkoutSmsCode(sentPhone, smsCode)
                                }
                            }
                        }
                    }
                }
            }
        })

        val flEye: FrameLayout = findViewById(R.id.fl_eye)
        flEye.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (isVisibility) {
                    findViewById<ImageView>(R.id.ibt_eye).setBackgroundResource(drawable.skin_ic_login_eye_close)
                    findViewById<ClearEditText>(R.id.et_password).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    findViewById<ImageView>(R.id.ibt_eye).setBackgroundResource(drawable.skin_ic_login_eye_open)
                    findViewById<ClearEditText>(R.id.et_password).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }

                etPassword.postInvalidate()

                isVisibility = !isVisibility
            }
        })
    }

    private fun requestSmsCode() {
        val phone: ClearEditText = findViewById(R.id.et_phone_id)
        val phoneNum = phone.text.toString().trim()
        // On an invalid number, focus goes back to the phone field and no request or countdown
        // starts.
        if (!getPresenter()!!.isMobileValid(phoneNum)) {
            phone.requestFocus()
            phone.onCleared()
            ToastUtils.show("请输入正确手机号")
        } else {
            if (isLogin) {
                getPresenter().getSmsCode(phoneNum)
            } else {
                getPresenter().getSmsCode(phoneNum)
            }
            // The countdown starts right after the request is issued, without waiting for the send
            // result.
            startCountdownTimer()
        }
    }

    private fun startCountdownTimer() {
        if (null == countDownTimer) {
            // Runs 60000 ms with 1000 ms ticks. Calling start() again on the reused instance
            // restarts it, which can only be triggered after it finishes because the buttons are
            // unclickable while it runs.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    ContextUtils.runSafely(this) {
                        // Integer division truncates, e.g. 59400 ms remaining shows as 59.
                        val secDisplay = millisUntilFinished / 1000
                        showCountdown(secDisplay)
                    }
                }

                override fun onFinish() {
                    ContextUtils.runSafely(this) {
                        resetCountdownButtons()
                    }
                }
            }
        }

        countDownTimer?.start()
    }

    /**
     * Restores clickability, colour and the retry label on both send buttons, since either one may
     * be visible.
     */
    private fun resetCountdownButtons() {
        val sendSms: TextView = findViewById(R.id.btn_send_sms)
        sendSms.isClickable = true
        sendSms.setTextColor(ContextCompat.getColor(BaseApp.getContext(), color.color_text_0))
        sendSms.text = "重新获取"

        val sendSms1: TextView = findViewById(R.id.btn_send_sms_1)
        sendSms1.isClickable = true
        sendSms1.setTextColor(ContextCompat.getColor(BaseApp.getContext(), color.color_text_0))
        sendSms1.text = "重新获取"
    }

    /**
     * Disables both send buttons and shows the remaining seconds, e.g. 42 renders as "(42s)" after
     * the label.
     */
    private fun showCountdown(secDisplay: Long) {
        val sendSms: TextView = findViewById(R.id.btn_send_sms)
        sendSms.isClickable = false
        sendSms.setTextColor(ColorUtil.parseColor("#C3C3C3"))
        sendSms.text = "重新获取(${secDisplay}s)"

        val sendSms1: TextView = findViewById(R.id.btn_send_sms_1)
        sendSms1.isClickable = false
        sendSms1.setTextColor(ColorUtil.parseColor("#C3C3C3"))
        sendSms1.text = "重新获取(${secDisplay}s)"
    }

    /**
     * Only a successful response with data marking the number as registered sets sentPhone. A
     * failure shows the server message joined directly with its code.
     */
    override fun onSmsCodeSent(req: ProtocolResult<GetResetPasswordSmsCodeResponse?>, phone: String) {
        val tokenInfo: GetResetPasswordSmsCodeResponse? = req.data
        if (req.isSuccess && tokenInfo != null) {
            if (tokenInfo.registered) {
                val vcView: ClearEditText = findViewById(R.id.verification_code_view)
                vcView.requestFocus()
                vcView.onCleared()

                sentPhone = phone
            } else {
                ToastUtils.show("账号未注册")
            }
        } else {
            ToastUtils.show(req.msg + req.code)
        }
    }

    /**
     * Same handling as onSmsCodeSent for a ResultBean response: success with a non-null payload
     * focuses the code field and records the phone.
     */
    fun onPhoneVerifyResult(req: ResultBean<PhoneVerifyRes>, phone: String) {
        if (req.isSuccess && req.res != null) {
            val vcView: ClearEditText = findViewById(R.id.verification_code_view)
            vcView.requestFocus()
            vcView.onCleared()

            sentPhone = phone
        } else {
            ToastUtils.show(req.msg + req.code)
        }
    }

    /**
     * Re-reads the phone and code fields and compares them with the values that were checked, so
     * edits made in the meantime stop the reset. smsToken, not smsCode, is what resetPassword
     * receives.
     */
    override fun onSmsCodeChecked(phone: String, smsCode: String, smsToken: String) {
        val etPhone: ClearEditText = findViewById(R.id.et_phone_id)
        val phone2 = etPhone.text.toString().trim()
        if (phone != phone2) {
            ToastUtils.show("手机号不正确")
            return
        } else {
            val etSmsCode: ClearEditText = findViewById(R.id.verification_code_view)
            val smsCode2 = etSmsCode.text.toString().trim()
            if (smsCode != smsCode2) {
                ToastUtils.show("验证码好像不对哦...")
                return
            } else {
                val etPassword: ClearEditText = findViewById(R.id.et_password)
                getPresenter().resetPassword(phone, smsToken, etPassword.text.toString().trim())
            }
        }
    }

    /**
     * Closes the screen after the success toast, so the user returns to the previous screen.
     */
    override fun onPasswordReset() {
        ToastUtils.show("密码重置成功，请重新登陆")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching views after destruction; nulling lets a new
        // instance be built if ever needed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
