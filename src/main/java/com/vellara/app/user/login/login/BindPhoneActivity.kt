/*
 * Lets the user enter a phone number, request an SMS code and then bind that number, with one Next
 * button driving both steps. The Next click handler picks a step by the button's current text, and
 * onSmsSent or onBindResult switch that text to the bind label once a code has gone out. When
 * canSkip is true the presenter's requestSms and bindPhone are used and a skip link leads to the
 * invitation-code screen. Otherwise sendSmsCode is called with a numeric type, and onBindResult
 * handles both replies. The number recorded at send time must still be in the field before
 * binding, and one 60-second timer locks the resend button.
 */
package com.vellara.app.user.login.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.utils.ext.runSafely
import com.vellara.app.utils.ext.clickThrottledByTag
import com.vellara.app.widgets.view.ClearEditText
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils

@Route(path = "/login/login/BindPhoneActivity")
class BindPhoneActivity : SplitSupportMVPActivity<BindPhoneView, BindPhonePresenter>(), BindPhoneView {
    /**
     * Created on the first startTimer call and reused after that, then cancelled and cleared in
     * onDestroy so no tick updates a destroyed screen.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Passed on to the invitation-code screen; it stays -1 when the launch extra is absent.
     */
    @JvmField
    var thirdLoginType = -1

    @JvmField
    var thirdLoginToken: String? = ""

    /**
     * True shows the skip link and uses requestSms/bindPhone, while false hides it and uses
     * sendSmsCode with types.
     */
    @JvmField
    var canSkip = true

    /**
     * Any non-empty value moves sendSmsCode from types 0/1 to 4/5.
     */
    @JvmField
    var changedPhone: String? = ""
    /**
     * Number the last code was sent to. Binding is refused unless the field still holds it, so a
     * code sent to one number can't bind another.
     */
    private var phone = ""
    override fun createPresenter(): BindPhonePresenter {
        return BindPhonePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, true)
        (findViewById<View>(R.id.btnBack).layoutParams as RelativeLayout.LayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(this)
        if (canSkip) {
            findViewById<View>(R.id.tvSkip).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tvSkip).visibility = View.GONE
        }
        // Next stays disabled until the text watcher counts exactly 11 characters.
        findViewById<View>(R.id.btnNext).isEnabled = false
    }

    override fun setView() {
        super.setView()
        Report.onShowPhoneBindPage()
    }

    override fun setListener() {
        super.setListener()
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<ClearEditText>(R.id.etPhone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Length is taken after trim, so 10 digits followed by a space still gives 10 and
                // keeps Next disabled.
                findViewById<View>(R.id.btnNext).isEnabled =
                    findViewById<ClearEditText>(R.id.etPhone).text
                        .toString().trim().length == 11
            }
        })
        // A failed check returns before startTimer, so an invalid number never locks the resend
        // button.
        findViewById<View>(R.id.btnSend).setOnClickListener {
            if (!presenter.isValidPhone(
                    findViewById<ClearEditText>(R.id.etPhone).text.toString().trim())
            ) {
                ToastUtils.show3("请输入正确手机号")
                return@setOnClickListener
            }
            presenter
                .requestSms(
                    findViewById<ClearEditText>(R.id.etPhone).text
                        .toString().trim())
            // The countdown begins as soon as the request is made, without waiting for
            // confirmation that the code was sent.
            startTimer()
        }
        findViewById<View>(R.id.btnNext).setOnClickListener {
            if (canSkip) {
                // Branches compare against literal labels, so the button text set in onSmsSent and
                // onBindResult must match these strings exactly.
                if ((findViewById<View>(R.id.btnNext) as TextView).text == "获取验证码") {
                    if (!presenter.isValidPhone(
                            findViewById<ClearEditText>(R.id.etPhone).text.toString().trim())
                    ) {
                        ToastUtils.show3("请输入正确手机号")
                        return@setOnClickListener
                    }
                    presenter
                        .requestSms(
                            findViewById<ClearEditText>(R.id.etPhone).text
                                .toString().trim())
                    findViewById<RelativeLayout>(R.id.fl_sms).visibility = View.VISIBLE
                    startTimer()
                } else if ((findViewById<View>(R.id.btnNext) as TextView).text == "绑定") {
                    Report.onBdBtnClick()
                    // Before any code is sent, phone is empty and never equals an 11-character
                    // entry, so this rejects binding.
                    if (phone != findViewById<ClearEditText>(R.id.etPhone).text
                            .toString().trim()) {
                        ToastUtils.show3("手机号错误")
                        return@setOnClickListener
                    }
                    // The code is read from the field here. submitBind later compares the values
                    // it receives against the fields again.
                    presenter
                        .bindPhone(
                            phone,
                            findViewById<ClearEditText>(R.id.etSmsCode).text
                                .toString().trim())
                }
            } else {
                if ((findViewById<View>(R.id.btnNext) as TextView).text == "获取验证码") {
                    if (!presenter.isValidPhone(
                            findViewById<ClearEditText>(R.id.etPhone).text.toString().trim())
                    ) {
                        ToastUtils.show3("请输入正确手机号")
                        return@setOnClickListener
                    }
                    // Type 4 requests a code for changing an already bound phone, 0 for a first binding
                    presenter
                        .sendSmsCode(
                            findViewById<ClearEditText>(R.id.etPhone).text
                                .toString().trim(), "",
                            if (changedPhone != null && changedPhone!!.isNotEmpty()) 4 else 0)
                    // Reveals the code entry row at the same moment the request goes out.
                    findViewById<RelativeLayout>(R.id.fl_sms).visibility = View.VISIBLE
                    startTimer()
                    Report.onLogonOnReqCodeBtnClick()
                } else if ((findViewById<View>(R.id.btnNext) as TextView).text == "绑定") {
                    if (phone != findViewById<ClearEditText>(R.id.etPhone).text
                            .toString().trim()) {
                        ToastUtils.show3("手机号错误")
                        return@setOnClickListener
                    }
                    // Type 5 binds a changed phone, 1 binds a first phone
                    presenter
                        .sendSmsCode(
                            phone,
                            findViewById<ClearEditText>(R.id.etSmsCode).text
                                .toString().trim(),
                            if (changedPhone != null && changedPhone!!.isNotEmpty()) 5 else 1)
                }
            }
        }
        val tvSkip = findViewById<TextView>(R.id.tvSkip)
        // Skipping forwards the third-party login data with an empty phone and code, reports a
        // bind result of 0 and closes this screen.
        tvSkip.clickThrottledByTag("BindPhoneActivity", 1000) {
            ARouter.getInstance().build("/login/login/InvitationCodeActivity")
                .withInt("thirdLoginType", thirdLoginType)
                .withString("thirdLoginToken", thirdLoginToken)
                .withString("phone", "")
                .withString("smsCode", "")
                .greenChannel().navigation()
            Report.onSkipBtnclick()
            Report.onBindPhone(0)
            finish()
        }
    }

    /**
     * Reuses the single instance instead of creating a second timer, so only one countdown object
     * ever drives the button.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
                override fun onTick(millis: Long) {
                    // Integer division truncates, so 59 400 ms left shows as 59s.
                    runSafely { setCountdownText(millis / 1000) }
                }

                override fun onFinish() {
                    runSafely { resetSendButton() }
                }
            }
        }
        countDownTimer?.start()
    }

    private fun setCountdownText(seconds: Long) {
        // Making resend unclickable during the countdown stops repeated SMS requests, and
        // resetSendButton restores it.
        findViewById<View>(R.id.btnSend).isClickable = false
        (findViewById<View>(R.id.btnSend) as TextView).setTextColor(ColorUtil.parseColor("#C3C3C3"))
        (findViewById<View>(R.id.btnSend) as TextView).text = "重新获取($seconds" + "s)"
    }

    private fun resetSendButton() {
        findViewById<View>(R.id.btnSend).isClickable = true
        (findViewById<View>(R.id.btnSend) as TextView).setTextColor(
            ContextCompat.getColor(
                BaseApp.getContext(), com.vellara.skin.R.color.color_text_0)
        )
        (findViewById<View>(R.id.btnSend) as TextView).text = "重新获取"
    }

    /**
     * Both values are checked against what the fields hold now, so editing either field after
     * sending makes this stop with an error toast.
     */
    override fun submitBind(phone: String, smsCode: String, smsToken: String) {
        if (phone != findViewById<ClearEditText>(R.id.etPhone).text.toString().trim()) {
            ToastUtils.show3("手机号错误")
            return
        }
        if (smsCode != findViewById<ClearEditText>(R.id.etSmsCode).text
                .toString().trim()) {
            ToastUtils.show3("验证码不正确～")
            return
        }
        ToastUtils.show3("绑定成功")
        Report.onBindPhone(1)
        // Only the skippable flow continues to the invitation-code screen, carrying the bound
        // phone and code. Both flows then close this screen.
        if (canSkip) {
            ARouter.getInstance().build("/login/login/InvitationCodeActivity")
                .withInt("thirdLoginType", thirdLoginType)
                .withString("thirdLoginToken", thirdLoginToken)
                .withString("phone", phone)
                .withString("smsCode", smsCode)
                .greenChannel().navigation()
        }
        finish()
    }

    /**
     * Storing phone and relabelling Next sends the following Next click into the bind branch.
     */
    override fun onSmsSent(phone: String) {
        ToastUtils.show3("发送成功")
        (findViewById<View>(R.id.btnNext) as TextView).text = "绑定"
        this.phone = phone
        findViewById<ClearEditText>(R.id.etSmsCode).requestFocus()
        findViewById<ClearEditText>(R.id.etSmsCode).onCleared()
    }

    /**
     * Both branches read the type passed in, and any other type value does nothing.
     */
    override fun onBindResult(phone: String, smsCode: String, type: Int, success: Boolean) {
        // Types 0 and 4 report a sent code, 1 and 5 report the bind result
        if (type == 0 || type == 4) {
            ToastUtils.show3("发送成功")
            (findViewById<View>(R.id.btnNext) as TextView).text = "绑定"
            // Same step as onSmsSent, so either send path leaves phone and the button label in the
            // same state.
            this.phone = phone
            findViewById<ClearEditText>(R.id.etSmsCode).requestFocus()
            findViewById<ClearEditText>(R.id.etSmsCode).onCleared()
        } else if (type == 1 || type == 5) {
            if (success) {
                ToastUtils.show3("绑定成功！")
                // An empty phone skips the local profile update, but the success event is still
                // posted and the screen still closes.
                if (phone.isNotEmpty()) {
                    ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.bindphone =
                        phone
                }
                // Posted before finish so listeners learn of the new binding.
                CoreEventBus.post(UserEvent.BindPhoneSuccessEvent())
                finish()
            } else {
                // On failure the screen stays open with the entered values, so the user can retry.
                ToastUtils.show3("绑定失败！")
            }
        }
    }
}
