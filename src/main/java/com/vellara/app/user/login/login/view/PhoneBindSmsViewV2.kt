/*
 * A phone-binding form view that sends an SMS code to a typed mainland number and then submits
 * that number with the typed code through the user service's SMS service. The view handles input
 * checks, button state and the resend countdown text, while the presenter holds the phone number,
 * the last code entered and the click checker. After a successful login result, a visible instance
 * posts the stored phone number and code as a pass event.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.model.event.LoginPassEvent
import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.dalvenix.core.EventDispatcher
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BaseMvpView
import kotlinx.android.synthetic.main.inspect_confirm_bind_sms_v2.view.*

class PhoneBindSmsViewV2 : BaseMvpView<PhoneBindSmsView2, PhoneBindSmsPresenter>, PhoneBindSmsView2 {

    // Chooses the mode codes for both sending and confirming the SMS, and is false unless set from
    // outside.
    var isChangePhone: Boolean = false

    // Each constructor calls onCreate after super, so setup runs the same way whichever
    // constructor inflates the view.
    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        onCreate()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    override fun createPresenter(): PhoneBindSmsPresenter = newPresenter()

    override fun setListener() {
        tv_resend.setOnClickListener {
            // When the presenter's click checker reports a fast click for a 1000 ms window, the
            // tap is dropped before any request is sent.
            if (mPresenter.getClickChecker().isFastClick(1000)) {
                return@setOnClickListener
            }
            // Only the trimmed length is checked, so any 11 characters pass, and a 10-digit entry
            // gets the toast.
            if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                ToastUtil.show("请输入正确的手机号")
            } else {
                // 4 is sent when changing the bound phone, 0 otherwise
                if (isChangePhone) {
                    SC.get(IUserService::class.java).userBasicMgr.smsService.sendOrConfirmPhoneSms("86", et_phone_id.text.toString().trim(), "", 4)
                } else {
                    SC.get(IUserService::class.java).userBasicMgr.smsService.sendOrConfirmPhoneSms("86", et_phone_id.text.toString().trim(), "", 0)
                }
            }
        }
        verification_code_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The button is enabled and the code is stored at six or more characters. Deleting
                // back to five disables the button, but the presenter keeps the last stored code.
                if (s?.length!! >= 6) {
                    btn_next.isEnabled = true
                    mPresenter.setSmsCode(verification_code_view.text.toString())
                } else {
                    btn_next.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btn_next.setOnClickListener {
            if (mPresenter.getClickChecker().isFastClick(1000)) {
                return@setOnClickListener
            }
            val phone = et_phone_id.text.toString().trim()
            val code = verification_code_view.text.toString().trim()
            // nothing happens until both phone and code are filled in
            if (phone.isNotEmpty() && code.isNotEmpty()) {
                // This repeats the 11-character check from resend, because confirming can happen
                // without pressing resend first.
                if (et_phone_id.text.toString().trim().isEmpty() || et_phone_id.text.toString().trim().length != 11) {
                    ToastUtil.show("请输入正确的手机号")
                } else {
                    if (isChangePhone) {
                        SC.get(IUserService::class.java).userBasicMgr.smsService
                                .sendOrConfirmPhoneSms("86", phone, code, 5)
                    } else {
                        SC.get(IUserService::class.java).userBasicMgr.smsService
                                .sendOrConfirmPhoneSms("86", phone, code, 1)
                    }
                }
            }
        }
    }

    override fun findView() {
    }

    protected fun newPresenter(): PhoneBindSmsPresenter = PhoneBindSmsPresenter()

    override fun getContentViewId(): Int = R.layout.inspect_confirm_bind_sms_v2

    override fun setView() {
        btn_next.isEnabled = false
        // A countdown that is still running in the SMS service keeps resend blocked when this view
        // is shown again.
        if (SC.get(IUserService::class.java).userBasicMgr.smsService.isSmsCodeCounting) {
            tv_resend.isClickable = false
        }
        verification_code_view.showKeyboard()

    }


    override fun showResendCountdown(secondsLeft: Long) {
        tv_resend.isClickable = false
        // For example, 42 seconds left shows 重新获取(42s), and the button stays unclickable until
        // enableResend runs.
        tv_resend.text = "重新获取(" + secondsLeft + "s)"
    }


    override fun onCountdownFinished() {
        enableResend()
    }


    override fun enableResend() {
        tv_resend.isClickable = true
        tv_resend.text = "重新获取"
    }

    override fun clearVerificationCode() {
        verification_code_view.text?.clear()
    }

    override fun setBtnNextType(btnStr: String) {
        btn_next.text = btnStr
        // Changing the button label also refills the phone field from the presenter.
        et_phone_id.setText(mPresenter.getPhoneNum())
    }

    // The value is stored in the presenter and then read back into the field, so both always show
    // the same number.
    fun setPhoneNum(btnStr: String) {
        mPresenter.setPhoneNum(btnStr)
        et_phone_id.setText(mPresenter.getPhoneNum())
    }

    override fun onPageVisibleEvent(event: LoginResultEvent) {
        // A hidden instance ignores the event, so only the page on screen posts the pass event.
        if (event.isSuccess() && this.visibility == View.VISIBLE) {
            EventDispatcher.post(LoginPassEvent(mPresenter.getPhoneNum(), mPresenter.getSmsCode()))

        }

    }

}
