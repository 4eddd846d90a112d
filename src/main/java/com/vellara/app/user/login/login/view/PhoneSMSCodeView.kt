/*
 * Drives the SMS verification step: it watches the code field, offers resending, and on the next
 * button picks an SMS service call from the presenter's SMS type. The presenter holds the phone
 * number, the type and the last complete code, and the view reads these when a button is clicked.
 * The overridden countdown methods switch the resend label between clickable and counting states.
 * A successful login result that arrives while this view is visible is turned into a
 * LoginRequestEvent.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.garradex.miya.service.user.IUserService
import com.dalsarel.util.PasswordRules
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.data.event.LoginRequestEvent
import com.vellara.app.user.login.login.model.event.LoginResultEvent
import com.vellara.app.utils.InputUtils
import com.vellara.app.widgets.view.ClearEditText
import com.dalvenix.core.EventBusHelper
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BaseMvpView

/**
 * 短信验证码界面
 */
class PhoneSMSCodeView : BaseMvpView<IPhoneBindSmsView, PhoneBindSmsPresenter>, PhoneBindSmsView2
{
    // Every constructor ends in onCreate(), so the view is set up the same way whichever
    // constructor creates it.
    constructor(context: Context) : super(context)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        onCreate()
    }

    override fun setListener()
    {
        // For resend, the presenter's SMS type picks the call: type 4 goes through
        // sendOrConfirmPhoneSms with 0 as its last argument (the next button passes 1 to the same
        // call), and any other type goes through sendPhoneSms with the type and false.
        findViewById<TextView>(R.id.tv_resend).setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // Taps that the click checker reports as too soon after the previous one are
                // dropped, so a double tap does not send two requests; the next button uses the
                // same guard.
                if (presenter.getClickChecker().isFastClick(1000))
                {
                    return
                }

                if (mPresenter.getSmsType() == 4)
                {
                    SC.get(IUserService::class.java).userBasicMgr.getSMSService()
                        .sendOrConfirmPhoneSms("86", mPresenter.getPhoneNumber(), mPresenter.getSmsCode(), 0)
                }
                else
                {
                    SC.get(IUserService::class.java).userBasicMgr.getSMSService()
                        .sendPhoneSms("86", presenter.getPhoneNumber(), presenter.getSmsType(), false)
                }
            }
        })

        // Next stays disabled until the field holds at least six characters, and only then is the
        // field text copied into the presenter, which the next button and onLoginEvent later read.
        // Example: typing the sixth digit of 123456 enables next and stores 123456, and deleting
        // one digit disables next again.
        findViewById<ClearEditText>(R.id.verification_code_view).addTextChangedListener(object: android.text.TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                var isCodeComplete: Boolean = s?.length!! >= 6
                if (isCodeComplete)
                {
                    findViewById<TextView>(R.id.btn_next).setEnabled(true)
                    // 直接拿值 set 到 model
                    presenter.setSmsCode(findViewById<ClearEditText>(R.id.verification_code_view).text.toString())
                }
                else
                {
                    findViewById<TextView>(R.id.btn_next).setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?)
            {
            }
        })

        findViewById<TextView>(R.id.btn_next).setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                if (presenter.getClickChecker().isFastClick(1000))
                {
                    return
                }

                // SMS types other than 2, 3 and 4 make this button do nothing.
                when (presenter.getSmsType())
                {
                    // 校验密码后确认短信验证码
                    3 ->
                    {
                        // Type 3 reads both fields. Empty input returns with no message, then
                        // length and PasswordRules are checked with a toast, and only after that
                        // is the presenter's stored code confirmed.
                        val edPassword: ClearEditText = findViewById<ClearEditText>(R.id.et_password)
                        val password: String = edPassword.text.toString().trim()
                        val code: ClearEditText = findViewById<ClearEditText>(R.id.verification_code_view)
                        val smsCode: String = code.text.toString().trim()
                        if (password.isEmpty() || smsCode.isEmpty())
                        {
                            return
                        }
                        // Length is checked first so that a short password gets its own message,
                        // and a longer one must still pass PasswordRules.
                        if (password.length < 6)
                        {
                            ToastUtil.show("密码至少为6位")
                            return
                        }
                        else if (!PasswordRules.isValid(password))
                        {
                            ToastUtil.show("请输入6-20位至少含两种符号的密码")
                            return
                        }

                        SC.get(IUserService::class.java).userBasicMgr.getSMSService()
                            .sendOrConfirmPhoneSms("86", mPresenter.getPhoneNumber(), mPresenter.getSmsCode(), 1)
                    }
                    // 直接确认短信验证码
                    4 ->
                    {
                        // Type 4 confirms the stored code with no password step.
                        SC.get(IUserService::class.java).userBasicMgr.getSMSService()
                            .sendOrConfirmPhoneSms("86", presenter.getPhoneNumber(), presenter.getSmsCode(), 1)
                    }
                    // 校验密码后用验证码换取 token
                    2 ->
                    {
                        // Type 2 repeats the type 3 checks, but it exchanges the trimmed field
                        // text, not the presenter's stored code, for a token through getSmsToken.
                        val edPassword: ClearEditText = findViewById<ClearEditText>(R.id.et_password)
                        val password: String = edPassword.text.toString().trim()
                        val code: ClearEditText = findViewById<ClearEditText>(R.id.verification_code_view)
                        val smsCode: String = code.text.toString().trim()
                        if (password.isEmpty() || smsCode.isEmpty())
                        {
                            return
                        }

                        if (password.length < 6)
                        {
                            ToastUtil.show("密码至少为6位")
                            return
                        }
                        else if (!PasswordRules.isValid(password))
                        {
                            ToastUtil.show("请输入6-20位至少含两种符号的密码")
                            return
                        }
                        SC.get(IUserService::class.java).userBasicMgr.getSMSService()
                            .getSmsToken("86", mPresenter.getPhoneNumber(), smsCode)
                    }
                }
            }
        })
    }

    override fun getContentViewId(): Int
    {
        return R.layout.inspect_confirm_sms
    }

    override fun findView()
    {
    }

    override fun setView()
    {
        // Initial state: next is disabled until the watcher sees six characters, resend is made
        // unclickable if the shared SMS service reports a countdown already running, and the code
        // field gets focus.
        findViewById<TextView>(R.id.btn_next).setEnabled(false)
        if (SC.get(IUserService::class.java).userBasicMgr.smsService.isSmsCodeCounting)
        {
            findViewById<TextView>(R.id.tv_resend).setClickable(false)
        }
        InputUtils.focusInput(findViewById<ClearEditText>(R.id.verification_code_view))
    }

    override fun createPresenter(): PhoneBindSmsPresenter
    {
        return newPresenter()
    }

    protected fun newPresenter(): PhoneBindSmsPresenter
    {
        return PhoneBindSmsPresenter()
    }

    // The label shows the remaining seconds, so 42 gives 重新获取(42s), and the button stays
    // unclickable until resetResendButton runs.
    override fun startResendCountdown(seconds: Long)
    {
        findViewById<TextView>(R.id.tv_resend).setClickable(false)
        findViewById<TextView>(R.id.tv_resend).setText("重新获取(" + seconds + "s)")
    }

    override fun onCountdownFinished()
    {
        resetResendButton()
    }

    override fun resetResendButton()
    {
        findViewById<TextView>(R.id.tv_resend).setClickable(true)
        findViewById<TextView>(R.id.tv_resend).setText("重新获取")
    }

    override fun clearVerificationCode()
    {
        findViewById<ClearEditText>(R.id.verification_code_view).text?.clear()
    }

    // Besides setting the button label, this refreshes the masked phone title from the presenter,
    // so the presenter must already hold the phone number.
    override fun setBtnNextType(btnStr: String)
    {
        findViewById<TextView>(R.id.btn_next).setText(btnStr)
        // 显示手机号，中间四位用 **** 代替
        findViewById<TextView>(R.id.tv_phone_title).setText(maskPhone(presenter.getPhoneNumber()))
    }

    override fun onLoginEvent(event: LoginResultEvent)
    {
        // Only a successful result while this view is visible posts a LoginRequestEvent, with the
        // presenter's phone and code plus the trimmed password field, so a hidden instance posts
        // nothing.
        if (event.isSuccess() && getVisibility() == View.VISIBLE)
        {
            val phoneNumber = mPresenter.getPhoneNumber()
            val code: String = mPresenter.getSmsCode()
            val edPassword: ClearEditText = findViewById<ClearEditText>(R.id.et_password)
            val password: String = edPassword.text.toString().trim()
            EventBusHelper.post(LoginRequestEvent(phoneNumber, code, password))
        }
    }

    /**
     * 生成“验证码已发送至”提示，手机号第 4 到第 7 位用 "****" 代替。
     */
    private fun maskPhone(phone: String?): String
    {
        // Null or empty input gives an empty title. Otherwise the first three characters and those
        // at index 7 to 10 are kept, so 13812345678 becomes 验证码已发送至138****5678.
        if (phone.isNullOrEmpty())
        {
            return ""
        }
        return "验证码已发送至${phone.substring(0, 3)}****${phone.substring(7, 11)}"
    }
}
