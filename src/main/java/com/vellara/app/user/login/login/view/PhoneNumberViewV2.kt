/*
 * A second phone-entry view that shares PhoneNumberPresenter and PhoneNumberContractView with the
 * first. It uses the same keyboard hiding and the same 11-character rule for enabling the next
 * button. The next button does not go through the presenter: it fetches IUserService from SC and
 * calls its SMS service directly, passing type 4 when changePhone is true and 0 otherwise. Check
 * results are used only for loginType 3, and getPhone hands the raw text to callers.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.data.event.PhoneCheckEvent
import com.vellara.app.utils.InputUtils
import com.vellara.skin.R.drawable
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BaseMvpView
import kotlinx.android.synthetic.main.inspect_confirm_phone_v2.view.*

/**
 * 输入手机号码
 */
class PhoneNumberViewV2 : BaseMvpView<PhoneNumberContractView, PhoneNumberPresenter>, PhoneNumberContractView {

    // Set from outside this class and read only when the button is clicked, so changing it before
    // the click is enough to switch the SMS type.
    var changePhone: Boolean = false

    /**
     * 点击输入框以外区域时收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The event is inspected only on ACTION_DOWN and always passed on to super afterwards.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = et_phone_number
            val isOutSide = InputUtils.isTouchOutside(view, ev)
            if (isOutSide) {
                val manager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(et_phone_number.windowToken, 0)
                if (et_phone_number != null) et_phone_number.clearFocus()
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
                // Clicks within 1000 ms of the last accepted click are dropped.
                if (presenter.clickFilter.isFrequent(1000)) {
                    return
                }

                // The raw text is sent here without trim, unlike the values given to the
                // presenter, so any surrounding whitespace reaches sendOrConfirmPhoneSms. The
                // third argument is an empty string.
                if (changePhone) {
                    val userService = SC.get(IUserService::class.java)
                    userService.getUserBasicMgr().getSMSService().sendOrConfirmPhoneSms("86", et_phone_number.text.toString(), "", 4)
                } else {
                    val userService = SC.get(IUserService::class.java)
                    userService.getUserBasicMgr().getSMSService().sendOrConfirmPhoneSms("86", et_phone_number.text.toString(), "", 0)
                }
            }
        })
    }


    /**
     * 刷新下一步按钮状态
     */
    private fun refreshNextButton() {
        // The same trimmed length-11 rule as the button check. This variant shows no error tip, so
        // the else branch only disables the button and resets the icon.
        if (et_phone_number.text.toString().trim().isNotEmpty()
                && et_phone_number.text.toString().trim().length == 11) {
            // Each edit that leaves 11 characters starts a check, whose result arrives in
            // onPhoneCheckResult.
            presenter.checkPhone(et_phone_number.text.toString().trim())
            btn_next.setEnabled(true)
            character_iv.setImageResource(drawable.character_icon)
        } else {
            btn_next.setEnabled(false)
            character_iv.setImageResource(drawable.character_unchecked_icon)
        }
    }

    override fun findView() {

    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_phone_v2
    }

    override fun setView() {
        btn_next.setEnabled(false)
        InputUtils.focusInput(et_phone_number)
    }

    override fun setBtnNextType(btnText: String) {
        btn_next.text = btnText
    }

    // Does nothing here, so the title comes only from the layout.
    override fun setTitle(type: Int) {}

    override fun onPhoneCheckResult(event: PhoneCheckEvent) {
        // Only loginType 3 reacts, confirming the trimmed number regardless of whether the check
        // succeeded.
        when (presenter.loginType) {
            3 -> {
                presenter.confirmPhone(et_phone_number.text.toString().trim(), mPresenter.loginType)
            }
        }
    }

    // Returns the untrimmed text, matching what the next button sends.
    fun getPhone(): String {
        return et_phone_number.text.toString()
    }
}
