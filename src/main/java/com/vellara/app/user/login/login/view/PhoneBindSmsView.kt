/*
 * Lets the user request an SMS code for an 11-character number typed in et_phone_id and submit the
 * code typed in verification_code_view. Resend and next taps pass through the presenter's click
 * checker. Resend then calls sendPhoneSms and next calls getSmsToken, both with country code "86".
 * The presenter supplies the phone, SMS type and token, while showCountdown, resetCountdown and
 * enableResend drive the resend label. Skipping, or a successful LoginResultEvent while visible,
 * posts a LoginPassEvent carrying the presenter's phone.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.data.event.LoginPassEvent
import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.vellara.app.utils.InputUtils
import com.dalvenix.core.EventBusHelper
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastHelper
import kotlinx.android.synthetic.main.inspect_confirm_bind_sms.view.*

class PhoneBindSmsView : com.dalvenix.core.ui.mvp.BaseMvpLayout<IPhoneBindSmsView, PhoneBindSmsPresenter>, IPhoneBindSmsView {

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_bind_sms
    }

    protected override fun findView() {}

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    override fun createPresenter(): PhoneBindSmsPresenter {
        return newPresenter()
    }

    protected override fun setListener() {
        tv_resend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps inside the isFastClick(1000) window are dropped before any check or
                // request.
                if (mPresenter.getClickChecker().isFastClick(1000)) {
                    return
                }
                val phone = et_phone_id!!.text.toString()
                // Only a trimmed length of exactly 11 passes, and that test alone decides. A
                // 10-character entry such as "1380013800" gets the toast instead.
                if (phone.trim().length != 0 && et_phone_id!!.text.toString().trim().length == 11) {
                    val countryCode = "86"
                    val mobilePhone = et_phone_id!!.text.toString()
                    val userService = SC.get(IUserService::class.java) as IUserService
                    // Sends the trimmed field text with the presenter's SMS type and a true flag.
                    userService.userBasicMgr.smsService.sendPhoneSms(countryCode, mobilePhone.trim(), mPresenter.getSmsType(), true)
                } else {
                    ToastHelper.showToast("请输入正确的手机号")
                }
            }

        })
        verification_code_view!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Six or more characters enable next and copy the code into the presenter.
                // Dropping below six disables next but leaves the last stored code in the
                // presenter.
                if (s!!.length >= 6) {
                    btn_next!!.isEnabled = true
                    mPresenter.setSmsCode(verification_code_view!!.text.toString())
                } else {
                    btn_next!!.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (mPresenter.getClickChecker().isFastClick(1000)) {
                    return
                }
                // The click is reported before the empty-field check, so blank submissions are
                // still counted.
                Report.onBdBtnClick()
                val phone = et_phone_id!!.text.toString()
                val mobilePhone = phone.trim()
                val code = verification_code_view!!.text.toString().trim()
                // A blank phone or code returns silently, with no toast.
                if (mobilePhone.length == 0 || code.length == 0) {
                    return
                }
                if (et_phone_id!!.text.toString().trim().length != 0
                        && et_phone_id!!.text.toString().trim().length == 11) {
                    val countryCode = "86"
                    // The number sent is the presenter's phone, not the field text just checked.
                    // setBtnNextType is what copies the presenter's phone into the field.
                    val smsToken = mPresenter.getPhone()
                    val userService = SC.get(IUserService::class.java) as IUserService
                    // The code sent is the trimmed field text, not the value stored through
                    // setSmsCode.
                    userService.userBasicMgr.smsService.getSmsToken(countryCode, smsToken, code)
                } else {
                    ToastHelper.showToast("请输入正确的手机号")
                }
            }

        })
        login_pass_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Skipping passes an empty token, unlike onLoginEvent, which passes the
                // presenter's token.
                EventBusHelper.post(LoginPassEvent(mPresenter.getPhone(), ""))
                Report.onSkipBtnclick()
            }

        })
    }

    protected fun newPresenter(): PhoneBindSmsPresenter {
        return PhoneBindSmsPresenter()
    }

    protected override fun setView() {
        // Next starts disabled until the watcher sees six characters.
        btn_next!!.isEnabled = false
        val userService = SC.get(IUserService::class.java) as IUserService
        val smsService = userService.userBasicMgr.smsService
        // A countdown still running from an earlier request keeps resend unclickable. The label is
        // left as it is until showCountdown or enableResend runs.
        if (smsService.isSmsCodeCounting()) {
            tv_resend!!.isClickable = false
        }
        InputUtils.showKeyboard(verification_code_view)
        Report.showMPBdPage()
    }

    override fun showCountdown(second: Long) {
        tv_resend!!.isClickable = false
        // For second = 45 the label reads 重新获取(45s).
        tv_resend!!.text = "重新获取(" + second + "s)"
    }

    override fun resetCountdown() {
        enableResend()
    }

    override fun enableResend() {
        tv_resend!!.isClickable = true
        tv_resend!!.text = "重新获取"
    }

    override fun clearVerificationCode() {
        val text = verification_code_view!!.text
        // Clearing fires the watcher with length 0, so next is disabled again.
        text?.clear()
    }

    override fun setBtnNextType(btnStr: String) {
        btn_next!!.text = btnStr
        // Besides setting the label, this fills the phone field from the presenter and overwrites
        // whatever was typed.
        et_phone_id.setText(mPresenter.getPhone())
    }

    override fun onLoginEvent(event: LoginResultEvent) {
        if (event.isSuccess()) {
            // Only a visible instance forwards a successful login; a hidden one posts nothing.
            if (visibility == View.VISIBLE) {
                EventBusHelper.post(LoginPassEvent(mPresenter.getPhone(), mPresenter.getToken()))
            }
        }
    }
}
