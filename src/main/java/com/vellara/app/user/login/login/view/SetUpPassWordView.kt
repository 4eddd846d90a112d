/*
 * A password-setup screen that takes a new password and an SMS verification code, then hands the
 * code to its presenter for checking. Listeners wired in setListener drive the flow: typing
 * enables the next button, the next button checks the input locally before calling verifyCode, and
 * the resend link asks the user service for another SMS. The presenter calls back through the
 * contract methods to show the masked phone number and to run the resend countdown. bindSmsToken
 * passes the token and the password as currently typed to the presenter.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garradex.miya.service.user.IUserService
import com.dalsarel.util.PasswordRules
import com.vellara.app.modules.user.R
import com.vellara.app.utils.InputUtils
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.skin.R.drawable
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MVPBaseLayout

class SetUpPassWordView : MVPBaseLayout<SetUpPassWordContractView,SetUpPassWordPresenter> , SetUpPassWordContractView
{
    // Starts false, so the first eye tap shows the password as plain text with the open-eye icon
    // and sets this to true; the next tap masks it again.
    private var passwordHidden  = false

    constructor(context:Context ) : super(context)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet? ) : super(context, attrs)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr)
    {
        onCreate()
    }

    // On each finger-down, InputUtils decides from the password field and the event whether to
    // close the keyboard; if so, the keyboard is hidden through that field's window token and the
    // field loses focus. The event is always passed on to super, so child views still get the
    // touch.
    override fun dispatchTouchEvent( ev:MotionEvent? ):Boolean
    {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN)
        {
            val v = findViewById<View>(R.id.et_password)
            if (InputUtils.isShouldHideInput(v, ev))
            {
                val manager = context.applicationContext.
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                manager.hideSoftInputFromWindow(
                        findViewById<ClearEditText>(R.id.et_password).windowToken, 0)

                findViewById<ClearEditText>(R.id.et_password)?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setView()
    {
        // The button starts disabled and is only enabled later by updateNextButtonState.
        findViewById<TextView>(R.id.btn_next).isEnabled  = false
    }

    override fun findView()
    {
    }


    override fun setListener()
    {
        findViewById<ClearEditText>(R.id.et_password).addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(s: Editable?)
            {
                updateNextButtonState()
            }

            override fun beforeTextChanged( p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {

            }

            override fun onTextChanged( p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {

            }
        })

        findViewById<TextView>(R.id.btn_next).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?)
            {
                // Taps are ignored when the presenter's click checker reports a fast click for the
                // 1000 passed here.
                if (presenter.getClickChecker().isFastClick(1000))
                {
                    return
                }

                var password = findViewById<ClearEditText>(R.id.et_password).getText().toString().trim()
                val code = findViewById<ClearEditText>(R.id.verification_code_view).getText().toString().trim()

                // An empty password or code returns with no message.
                if (password.isEmpty() || code.isEmpty())
                {
                    return
                }

                // The length check runs before PasswordRules, so a short password gets its own
                // toast rather than the general rule message.
                if (password.length < 6)
                {
                    ToastUtils.show("密码至少为6位")
                    return
                }

                if (!PasswordRules.isValid(password))
                {
                    ToastUtils.show("请输入6-20位至少含两种符号的密码")
                    return
                }

                // Only the code goes to the presenter here; the password reaches it later through
                // bindSmsToken.
                presenter.verifyCode(code)
            }
        })

        findViewById<TextView>(R.id.tv_resend).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?)
            {
                if (presenter.getClickChecker().isFastClick(1000))
                {
                    return
                }
                (SC.get(IUserService::class.java) as IUserService).userBasicMgr.smsService
                        .sendPhoneSms("86",
                                presenter.getPhone() , 1 , false)
            }
        })

        findViewById<FrameLayout>(R.id.fl_eye).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                if (passwordHidden)
                {
                    findViewById<ImageView>(R.id.ibt_eye).setBackgroundResource(drawable.skin_ic_login_eye_close)
                    findViewById<ClearEditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
                }
                else
                {

                    findViewById<ImageView>(R.id.ibt_eye).setBackgroundResource(drawable.skin_ic_login_eye_open)
                    findViewById<ClearEditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Redraws the field so the new transformation shows at once.
                findViewById<ClearEditText>(R.id.et_password).postInvalidate()
                passwordHidden = !passwordHidden
            }
        })

    }

    private fun updateNextButtonState()
    {
        // Reads the password field, although the local is named phone.
        val phone = findViewById<ClearEditText>(R.id.et_password).getText().toString().trim()

        // When the field is empty the method returns without touching the button, so it never
        // disables the button once it has been enabled.
        if(phone.isEmpty())
        {
            return
        }

        findViewById<TextView>(R.id.btn_next).isEnabled  = true

    }

    protected fun newPresenter(): SetUpPassWordPresenter
    {
        return SetUpPassWordPresenter()
    }


    override fun createPresenter(): SetUpPassWordPresenter
    {
        return  newPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_password
    }

    // The token argument is not used; the method only fills the title with the masked phone number
    // from the presenter.
    override fun   setBtnNextType(  smsToken: String)
    {
        findViewById<TextView>(R.id.tv_phone_title).text  = (maskPhoneNumber(presenter.getPhone()))
    }

    override fun showResendCountdown(  seconds: Long)
    {
        // Turns the resend link off and shows the seconds left; resetResendButton turns it back
        // on.
        findViewById<TextView>(R.id.tv_resend).isClickable = false
        findViewById<TextView>(R.id.tv_resend).text  ="重新获取(" + seconds + "s)"
    }

    // Returns an empty string for null or empty input. Numbers longer than 11 characters keep
    // their first 5 and last 4 characters. Otherwise the first 3 and characters 7 to 10 are kept,
    // so "12345678901" becomes "123****8901". Each result is prefixed with a fixed label.
    private fun maskPhoneNumber(phone: String?): String
    {
        if (phone == null || phone.isEmpty())
        {
            return ""
        }
        if(phone.length > 11)
        {
            return "验证码已发送至" + phone.substring(0, 5) + "****" + phone.substring(phone.length - 4, phone.length);

        }
        else
        {
            return "验证码已发送至"+phone.substring(0, 3) + "****" + phone.substring(7, 11)

        }
    }


    override fun onCountdownFinished()
    {
        resetResendButton()
    }

    override fun resetResendButton()
    {
        findViewById<TextView>(R.id.tv_resend).isClickable = true
        findViewById<TextView>(R.id.tv_resend).text  = "重新获取"
    }

    // The token is set before the password is read, and the password is whatever the field holds
    // when this is called.
    fun bindSmsToken(  smsToken: String)
    {
        presenter.setSmsToken(smsToken)
        presenter.setPassword(findViewById<ClearEditText>(R.id.et_password).getText().toString().trim())
    }

}
