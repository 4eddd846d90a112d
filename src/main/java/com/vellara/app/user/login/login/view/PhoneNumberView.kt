/*
 * A custom MVP view that collects a phone number and passes it to PhoneNumberPresenter. Each edit
 * runs refreshNextButton, which enables the next button and calls presenter.checkPhone once the
 * trimmed text is exactly 11 characters. The presenter reports back through onPhoneCheckResult,
 * which shows an error tip or calls confirmPhone depending on presenter.loginType. The next
 * button, limited by presenter.clickFilter, also branches on loginType: it either requests an SMS
 * code, posts PhoneSubmitEvent and rechecks the number, or calls login directly. Each constructor
 * calls onCreate after super.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garradex.miya.service.report.Report
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.data.event.LoginPassEvent
import com.vellara.app.user.login.login.data.event.PhoneSubmitEvent
import com.vellara.app.user.login.login.model.event.PhoneCheckEvent
import com.vellara.app.utils.ext.ErrorTipHelper
import com.vellara.app.utils.InputUtils
import com.vellara.skin.R.drawable
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.mvp.BaseMvpView
import kotlinx.android.synthetic.main.inspect_confirm_phone.view.*

/**
 * 输入手机号码
 */
class PhoneNumberView : BaseMvpView<PhoneNumberContractView, PhoneNumberPresenter>, PhoneNumberContractView {


    /**
     * 点击输入框以外区域时收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is inspected, so a gesture that starts outside the field hides the
        // keyboard once. The event is still handed to super afterwards, so child views receive the
        // touch as usual.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = et_phone_number
            val isOutSide = InputUtils.isTouchOutside(view, ev)
            if (isOutSide) {
                // The input method manager is looked up through the application context.
                val manager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(et_phone_number.windowToken, 0)
                if (et_phone_number != null)
                    et_phone_number.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun createPresenter(): PhoneNumberPresenter {
        return PhoneNumberPresenter()
    }

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    override fun setListener() {
        et_phone_number.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshNextButton()
            }

        })

        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // A click that comes within 1000 ms of the last accepted click is dropped.
                if(presenter.clickFilter.isFrequent(1000)){
                    return
                }

                // Types 1 and 3 differ only in the type argument and the boolean flag passed to
                // requestSmsCode. Type 4 logs in with 0 as the second argument. Any other
                // loginType makes the click do nothing.
                when (presenter.loginType) {
                    1 -> {
                        presenter.requestSmsCode("86",
                                et_phone_number.text.toString().trim(), 1, false)
                        CoreEventBus.post(PhoneSubmitEvent(et_phone_number.text.toString().trim()))
                        // This recheck produces another onPhoneCheckResult callback, in addition
                        // to the one the text watcher triggered.
                        presenter.checkPhone(et_phone_number.text.toString().trim())
                    }
                    3 -> {
                        presenter.requestSmsCode("86",
                                et_phone_number.text.toString().trim(),
                                3, true)
                        CoreEventBus.post(PhoneSubmitEvent(et_phone_number.text.toString().trim()))
                        presenter.checkPhone(et_phone_number.text.toString().trim())
                    }
                    4 -> {
                        presenter.login(et_phone_number.text.toString().trim(), 0, 4)
                    }
                }
            }
        })

        login_pass_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event carries presenter.account with an empty second value, and then the
                // skip click is reported.
                CoreEventBus.post(LoginPassEvent(presenter.account, ""))
                Report.onSkipBtnclick()
            }
        })


    }


    /**
     * 刷新下一步按钮状态
     */
    private fun refreshNextButton() {
        // trim removes only leading and trailing whitespace. For example, " 13800000000 " trims to
        // 11 characters and enables the button, while "1380000000" (10 characters) disables it.
        if (et_phone_number.text.toString().trim().isNotEmpty()
                && et_phone_number.text.toString().trim().length == 11) {
            // The check runs on every edit that leaves exactly 11 characters, so retyping one
            // digit starts a new check.
            presenter.checkPhone(et_phone_number.text.toString().trim())
            btn_next.setEnabled(true)
            character_iv.setImageResource(drawable.character_icon)
        } else {
            btn_next.setEnabled(false)
            character_iv.setImageResource(drawable.character_unchecked_icon)
            // Hiding error_tv when the number is incomplete clears the message left by an earlier
            // check.
            ErrorTipHelper.hide(error_tv)
        }
    }

    override fun findView() {
    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_phone
    }

    override fun setView() {
        // The button stays disabled until the text watcher sees 11 characters.
        btn_next.setEnabled(false)
        InputUtils.focusInput(et_phone_number)
    }

    override fun setBtnNextType(btnText: String) {
        btn_next.text = btnText
    }

    override fun setTitle(type: Int) {
        // For type 3, login_pass_btn and the tips are shown. For any other type the tips become
        // INVISIBLE, so they still take up layout space, and login_pass_btn keeps its layout
        // state.
        if (type == 3) {
            tv_phone_title.text = "绑定安全手机号"
            ErrorTipHelper.show(login_pass_btn)
            ErrorTipHelper.show(tv_phone_tips)
        } else {
            tv_phone_title.text = "请输入忘记密码的账号"
            tv_phone_tips.visibility = View.INVISIBLE
        }
    }

    override fun onPhoneCheckResult(event: PhoneCheckEvent) {
        // Type 1 acts on both success and registration status. Type 3 confirms whether or not the
        // check succeeded. Any other loginType ignores the result.
        when (presenter.loginType) {
            1 -> {
                if (!event.isSuccess) {
                    ErrorTipHelper.show(error_tv)
                    error_tv.text = event.errorMsg
                } else if (event.isSuccess && !event.isRegistered) {
                    ErrorTipHelper.show(error_tv)
                    error_tv.text = "账号未注册"
                } else if (event.isSuccess && event.isRegistered) {
                    ErrorTipHelper.hide(error_tv)
                    presenter.confirmPhone(et_phone_number.text.toString().trim(), mPresenter.loginType)
                }
            }
            3 -> {
                presenter.confirmPhone(et_phone_number.text.toString().trim(), mPresenter.loginType)
            }
        }
    }
}
