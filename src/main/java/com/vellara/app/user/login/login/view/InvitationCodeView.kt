/*
 * Collects one typed value in et_phone_number and passes it to the login manager's thirdCreat,
 * together with four values the host sets on this view. btn_next and login_pass_btn make the same
 * call. Each edit re-checks the field and shows an error tip when it is blank. setView logs the
 * page view, enables btn_next and opens the keyboard. A touch outside the field closes the
 * keyboard again, and onClose finishes the host Activity.
 */
package com.vellara.app.user.login.login.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.InvitationCodePresenter
import com.vellara.app.utils.InputUtils
import com.vellara.app.utils.ext.ErrorTipHelper
import com.dalvenix.core.service.SC
import kotlinx.android.synthetic.main.inspect_confirm_invitation.view.*

class InvitationCodeView : com.dalvenix.core.ui.mvp.BaseMvpLayout<com.vellara.app.user.login.login.InvitationCodeView, InvitationCodePresenter>,
        com.vellara.app.user.login.login.InvitationCodeView {
    // Passed unchanged as the first argument of thirdCreat. It stays empty unless the host sets it
    // before a button is tapped.
    var phone: String = ""
    // Second argument of thirdCreat. Like phone, it defaults to empty.
    var smsCode: String = ""
    // Fourth argument of thirdCreat, placed after the trimmed field text.
    var thirdValue: String = ""
    // Last argument of thirdCreat. It is 0 until setThirdLoginType is called and is read or
    // written only through the accessor pair below.
    private var thirdLoginType: Int = 0

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_invitation
    }

    protected override fun findView() {}

    // All three constructors call onCreate right after the superclass constructor, whichever one
    // inflation or code uses.
    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    override fun createPresenter(): InvitationCodePresenter {
        return newPresenter()
    }

    // A touch outside the input field hides the keyboard and drops the field's focus
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only the start of a gesture is tested, so later moves or ups in the same gesture never
        // hide the keyboard again.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Touches that InputUtils.isTouchOutside reports as inside the field leave the
            // keyboard and focus alone.
            if (InputUtils.isTouchOutside(et_phone_number, event)) {
                val inputMethodManager = this.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(et_phone_number.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
                if (et_phone_number != null) {
                    et_phone_number!!.clearFocus()
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event)
    }

    protected override fun setListener() {
        // Runs checkEmptyPhone after every edit, deletions included. The tip is only ever shown
        // from here; nothing in this class hides it.
        et_phone_number!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkEmptyPhone()
            }
        })

        // Sends the host's four values plus the trimmed field text, so " AB12 " goes out as
        // "AB12". A blank field sends an empty string, because nothing here blocks the call.
        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (SC.get(IUserService::class.java) as IUserService).loginManager.thirdCreat(phone, smsCode,
                        et_phone_number!!.text.toString().trim(), thirdValue, thirdLoginType)
            }

        })

        // Makes the same thirdCreat call with the same arguments as btn_next, so both buttons lead
        // to the same result.
        login_pass_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (SC.get(IUserService::class.java) as IUserService).loginManager.thirdCreat(phone, smsCode,
                        et_phone_number!!.text.toString().trim(), thirdValue, thirdLoginType)
            }

        })
    }

    private fun checkEmptyPhone() {
        val phone = et_phone_number!!.text.toString()
        // Trimming counts whitespace as empty: "   " gives length 0 and shows the tip.
        if (phone.trim().length == 0) {
            // error_tv is looked up on every check rather than kept in a field.
            val view = findViewById<TextView>(R.id.error_tv)
            ErrorTipHelper.show(view)
        }
    }

    protected fun newPresenter(): InvitationCodePresenter {
        return InvitationCodePresenter()
    }

    protected override fun setView() {
        Report.showInvtCdPage()
        // btn_next is enabled regardless of the field, so it can be tapped before anything is
        // typed.
        btn_next!!.isEnabled = true
        InputUtils.showKeyboard(et_phone_number)
    }

    fun getThirdLoginType(): Int {
        return thirdLoginType
    }

    fun setThirdLoginType(thirdLoginType: Int) {
        this.thirdLoginType = thirdLoginType
    }

    /** A finished login closes the page that shows this step. */
    override fun onClose() {
        (context as? Activity)?.finish()
    }

    // Loading and captcha requests have no visible effect on this screen.
    override fun showLoading(show: Boolean) {
    }

    override fun showCaptcha(phone: String, eventId: String) {
    }
}
