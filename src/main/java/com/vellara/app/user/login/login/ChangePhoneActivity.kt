/*
 * Screen that re-verifies the currently bound phone number by SMS before opening the bind-phone
 * screen. The injected number is shown in etPhone. The first tap on btnNext asks the presenter for
 * a code with source 2, reveals the SMS field and starts the resend countdown. The presenter
 * answers through onVerifyResult: a source-2 success relabels btnNext to "下一步" and records
 * sentPhone. The second tap verifies the code with source 3. A source-3 success opens
 * BindPhoneActivity with the number and closes this screen. One CountDownTimer is shared by the
 * first send and by resends, and it is cancelled in onDestroy.
 */
package com.vellara.app.user.login.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.utils.ext.ContextUtils
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.android.synthetic.main.activity_change_phone.*

/**
 * @Description: 更换绑定手机号
 */
@Route(path = "/login/login/ChangePhoneActivity")
class ChangePhoneActivity : SplitSupportMVPActivity<ChangePhoneView, ChangePhonePresenter>(), ChangePhoneView{

    @JvmField
    @Autowired(name = "changedPhone")
    var phone: String? = ""
    // Number confirmed by the presenter on a successful send. Verification is refused unless
    // etPhone still holds exactly this value.
    private var sentPhone: String = ""
    // Created lazily in startTimer and reused. It is cancelled and cleared in onDestroy.
    private var countdownTimer: CountDownTimer? = null

    override fun createPresenter(): ChangePhonePresenter {
        return this.newPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_change_phone
    }

    override fun newPresenter(): ChangePhonePresenter {
        return ChangePhonePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, true)

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val backLayoutParams = btnBack.layoutParams as RelativeLayout.LayoutParams
        backLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this@ChangePhoneActivity)

        //设置手机号
        phone?.let {
            // Strips a leading "86" prefix, so "86" followed by 11 digits is displayed as the 11
            // digits alone. The stripped value is also what gets forwarded to BindPhoneActivity.
            if (it.isNotEmpty() && it.startsWith("86")){
                phone = it.substring(2)
            }
            // Tests the original injected value, so a value that was exactly "86" still sets the
            // text, and that text is empty.
            if (it.isNotEmpty()) {
                val etPhone = findViewById<TextView>(R.id.etPhone)
                etPhone.text = phone
            }
        }
    }

    override fun setListener() {
        super.setListener()
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener {
            onBackPressed()
        }

        val btnSend = findViewById<TextView>(R.id.btnSend)
        btnSend.setOnClickListener {
            //重新发送验证码
            getPresenter()
                .requestCode(etPhone.text.toString().trim(), "", 2)
            startTimer()
        }

        val btnNext = findViewById<TextView>(R.id.btnNext)
        btnNext.setOnClickListener {
            // The button label is the step state. onVerifyResult switches it from "获取验证码" to
            // "下一步", so changing either literal breaks the flow.
            if (btnNext.text == "获取验证码") {
                //发送验证码
                getPresenter()
                    .requestCode(etPhone.text.toString().trim(), "", 2)
                fl_sms.visibility = View.VISIBLE
                startTimer()

            } else if (btnNext.text == "下一步") {
                //验证验证码
                if (sentPhone != etPhone.text.toString().trim()) {
                    ToastUtils.show("手机号错误")
                    return@setOnClickListener
                }

                // Source 3 means "verify code". Only this source looks at the state flag in
                // onVerifyResult.
                getPresenter().requestCode(
                    etPhone.text.toString().trim(),
                    etSmsCode.text.toString().trim(),
                    3
                )
            }
        }
    }

    /**
     * 开始定时器
     */
    private fun startTimer() {
        if (countdownTimer == null) {
            // The timer runs for 60 000 ms with a tick every 1000 ms, so the label counts down
            // from about 60s to 0s.
            countdownTimer = object : CountDownTimer(1 * 60 * 1000.toLong(), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    ContextUtils.runSafely(this) {
                        showCountdown(millisUntilFinished / 1000)
                    }
                }

                override fun onFinish() {
                    ContextUtils.runSafely(this) {
                        enableResend()
                    }
                }
            }
        }
        countdownTimer?.start()
    }

    // Restores the resend button once the countdown finishes.
    private fun enableResend() {
        val btnSend = findViewById<TextView>(R.id.btnSend)
        btnSend.isClickable = true
        btnSend.setTextColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_text_0))
        btnSend.text = "重新获取"
    }

    // Integer division drops the fraction: for example, 45 999 ms shows as 45s. The button is
    // unclickable while the countdown runs.
    private fun showCountdown(second: Long) {
        val btnSend = findViewById<TextView>(R.id.btnSend)
        btnSend.isClickable = false
        btnSend.setTextColor(ColorUtil.parseColor("#C3C3C3"))
        btnSend.text = "重新获取(${second}s)"
    }

    // codeSource echoes the value given to requestCode. For source 2 this branch runs without
    // checking state.
    override fun onVerifyResult(phone: String, smsCode: String, codeSource: Int, state: Boolean) {
        when (codeSource) {
            2 -> { //发送验证码
                ToastUtils.show("发送成功")
                val btnNext = findViewById<TextView>(R.id.btnNext)
                btnNext.text = "下一步"
                sentPhone = phone
                etSmsCode.requestFocus()
                etSmsCode.onCleared()
            }
            3 -> { //验证通过后跳转绑定手机号页面
                if (state){
                    // Passes this.phone, the value without the "86" prefix, under "changedPhone",
                    // the same key this screen reads. It also sets canSkip to false, and finish()
                    // removes this screen from the back stack.
                    ARouter.getInstance()
                        .build("/login/login/BindPhoneActivity")
                        .withInt("thirdLoginType", -1)
                        .withString("thirdLoginToken", "")
                        .withString("changedPhone", this.phone)
                        .withBoolean("canSkip", false)
                        .greenChannel()
                        .navigation()
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching views after destroy. Nulling the field lets
        // a later startTimer build a fresh timer.
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }
}
