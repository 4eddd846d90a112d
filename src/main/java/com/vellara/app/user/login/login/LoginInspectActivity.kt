/*
 * Runs a multi-step phone sign-in screen in which one activity switches between six step layouts:
 * SMS code, phone number, sex selection, password, phone binding and invitation code. Intent
 * extras seed the step index, entry mode, phone, SMS code and third-party data. Interface
 * callbacks then overwrite these fields and call setView. setView shows the chosen layout and
 * posts a bus event with the current values. Result callbacks end in a toast, a step change, a
 * presenter call or finish, and every view lookup goes through a lazily built id cache.
 */
package com.vellara.app.user.login.login

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.model.event.BindPhoneResultEvent
import com.vellara.app.user.login.login.model.event.ButtonTextEvent
import com.vellara.app.user.login.login.model.event.ResetPasswordResultEvent as PasswordResetResultEvent
import com.vellara.app.user.login.login.model.event.SelectSexEvent
import com.vellara.app.user.login.login.model.event.ShowBindPhoneEvent
import com.vellara.app.user.login.login.model.event.ShowInvitationCodeEvent
import com.vellara.app.user.login.login.model.event.ShowSmsCodeEvent
import com.vellara.app.user.login.login.model.event.SmsCodeResultEvent
import com.vellara.app.user.login.login.model.event.SmsCodeViewEvent
import com.vellara.app.user.login.login.model.event.VerifyInfoEvent
import com.vellara.app.user.login.login.model.event.VerifyResultEvent
import com.vellara.app.user.login.login.view.InvitationCodeView
import com.vellara.app.user.login.login.view.LoginLoadingView
import com.vellara.app.user.login.login.view.PhoneBindSmsView
import com.vellara.app.user.login.login.view.PhoneNumberView
import com.vellara.app.user.login.login.view.PhoneSMSCodeView
import com.vellara.app.user.login.login.view.SelectSexInfoView
import com.vellara.app.user.login.login.view.SetUpPassWordView
import com.vellara.app.utils.ext.ErrorTipHelper
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.UtilHelper
import com.lansabex.utils.StatusBarUtil
import java.util.HashMap

/**
 * Routed activity that serves as its own presenter view and click listener. Its fields hold the
 * flow's state across steps, and each step change is a field update followed by setView.
 */
@Route(path = "/login/login/LoginInspectActivity")
class LoginInspectActivity : SplitSupportMVPActivity<LoginInspectView, LoginInspectPresenter>(), View.OnClickListener, LoginInspectView {
    /**
     * Map from view id to found view. It is null until the first lookup and is emptied by the
     * clear method.
     */
    private var `_$_findViewCache`: HashMap<Int, View?>? = null
    /**
     * Step index read by setView: 0 is SMS code, 1 phone number, 2 sex selection, 3 password
     * layout, 4 phone binding and 5 invitation code. Any other value matches no branch, so no
     * visibility changes and no event is posted.
     */
    private var viewType = 0
    /**
     * Entry mode. It picks the SMS step's button label, and the value 6 triggers the extra work in
     * step 3. It defaults to 2 both here and in findView.
     */
    private var enterType = 2
    private var phone = ""
    /**
     * SMS code taken from the intent, showSelectSex or ShowInvitationCodeEvent, and forwarded in
     * SelectSexEvent.
     */
    private var smsCode = ""
    private var password = ""
    /**
     * Third-party token, pushed to the invitation layout only when non-empty.
     */
    private var thirdToken = ""
    private var thirdLoginType = 0
    /**
     * Stays empty until a successful onVerifyResult, and is sent to steps 3 to 5 in
     * VerifyInfoEvent.
     */
    private var verifyCode = ""
    /**
     * Set only from ShowSmsCodeEvent. onBindPhoneResult acts on a success only when this equals 1.
     */
    private var bindState = 0
    private val helper = UtilHelper()

    /**
     * Does nothing if no lookup has created the map yet. Otherwise the next lookups query the
     * hierarchy again.
     */
    fun `_$_clearFindViewByIdCache`() {
        val cache = `_$_findViewCache`
        if (cache != null) {
            cache.clear()
        }
    }

    /**
     * Calls findViewById only on a cache miss and stores what it finds.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        if (`_$_findViewCache` == null) {
            `_$_findViewCache` = HashMap()
        }

        var view = `_$_findViewCache`!![id]
        // A null result is stored but still counts as a miss, so an id absent from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            `_$_findViewCache`!![id] = view
        }

        return view
    }

    protected fun buildPresenter(): LoginInspectPresenter {
        return LoginInspectPresenter()
    }

    /**
     * This layout must contain every id cast below. An `as` cast throws if a view is missing or of
     * another type.
     */
    override fun getContentViewId(): Int {
        return R.layout.user_activity_login_inspect
    }

    override fun setListener() {
        (`_$_findCachedViewById`(R.id.ibt_back) as FrameLayout).setOnClickListener(this)
    }

    /**
     * Called after every step change, so the immersive mode and title bar margin are reapplied
     * each time, before one step layout is shown and its event posted.
     */
    override fun setView() {
        StatusBarUtil.setImmersive(this, true)
        // The cast of the layout params to FrameLayout.LayoutParams depends on the title bar's
        // parent being a FrameLayout.
        val titleBarView = `_$_findCachedViewById`(R.id.title_bar_view) as RelativeLayout
        (titleBarView.layoutParams as FrameLayout.LayoutParams).topMargin = StatusBarUtil.getStatusBarHeight(this)

        // Only the layout of the current step is visible
        when (viewType) {
            0 -> {
                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                // Exactly one step layout is visible per branch.
                phoneNumberView.setVisibility(View.GONE)

                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.VISIBLE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.GONE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.GONE)

                // Entry modes 1 and 2 give "下一步", mode 3 gives "绑定", and any other mode, such as 0
                // or 6, gives "登录".
                val buttonText = if (enterType != 1 && enterType != 2) {
                    if (enterType != 3) "登录" else "绑定"
                } else {
                    "下一步"
                }

                // Posted after the layout is made visible, carrying the label, stored phone and
                // entry mode.
                EventBus.post(SmsCodeViewEvent(buttonText, phone, enterType))
            }
            // Phone number step, whose label is "下一步" whatever the entry mode.
            1 -> {
                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.GONE)

                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                phoneNumberView.setVisibility(View.VISIBLE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.GONE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.GONE)

                EventBus.post(ButtonTextEvent("下一步", enterType))
            }
            2 -> {
                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                phoneNumberView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.GONE)

                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.VISIBLE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.GONE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.GONE)

                // Carries the phone, SMS code and password gathered in earlier steps.
                EventBus.post(SelectSexEvent(phone, smsCode, password))
            }
            // Password layout step, which showBindPhone and a successful onSmsCodeResult also
            // reach.
            3 -> {
                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                phoneNumberView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.GONE)

                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.VISIBLE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.GONE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.GONE)

                // Only entry mode 6 sends an SMS for the stored phone with the fixed arguments
                // "86", 1 and false. It then hides the title error tip, retitles the screen "重置密码"
                // and relabels the button "确认".
                if (6 == enterType) {
                    val userBasicMgr: IUserBasicMgr = SC.get(IUserService::class.java).userBasicMgr
                    userBasicMgr.getSMSService().sendPhoneSms("86", phone, 1, false)

                    // Both lookups return the same cached title view, so its error tip is hidden
                    // before the new text is set.
                    val titleView = `_$_findCachedViewById`(R.id.title_tv) as TextView
                    ErrorTipHelper.hide(titleView)

                    val titleTextView = `_$_findCachedViewById`(R.id.title_tv) as TextView
                    titleTextView.setText("重置密码")

                    EventBus.post(ButtonTextEvent("确认", enterType))
                }

                // Steps 3, 4 and 5 all post this. The verify code is empty unless an earlier
                // onVerifyResult succeeded.
                EventBus.post(VerifyInfoEvent(phone, verifyCode))
            }
            4 -> {
                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                phoneNumberView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.GONE)

                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.GONE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.GONE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.VISIBLE)

                EventBus.post(VerifyInfoEvent(phone, verifyCode))
            }
            5 -> {
                val phoneNumberView = `_$_findCachedViewById`(R.id.layout_phone_number) as PhoneNumberView
                phoneNumberView.setVisibility(View.GONE)

                val smsCodeView = `_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView
                smsCodeView.setVisibility(View.GONE)

                val selectSexView = `_$_findCachedViewById`(R.id.layout_select_sex) as SelectSexInfoView
                selectSexView.setVisibility(View.GONE)

                val passWordView = `_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView
                passWordView.setVisibility(View.GONE)

                val invitationCodeView = `_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView
                invitationCodeView.setVisibility(View.VISIBLE)

                val bindPhoneView = `_$_findCachedViewById`(R.id.layout_bind_phone) as PhoneBindSmsView
                bindPhoneView.setVisibility(View.GONE)

                // An empty token is skipped so the view keeps any value it already holds, while
                // the login type is always pushed.
                if (thirdToken.length > 0) {
                    (`_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView).thirdValue = thirdToken
                }

                (`_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView).setThirdLoginType(thirdLoginType)

                EventBus.post(VerifyInfoEvent(phone, verifyCode))
            }
        }
    }

    /**
     * Returns a new presenter from buildPresenter on each call.
     */
    override fun createPresenter(): LoginInspectPresenter {
        return buildPresenter()
    }

    /**
     * Missing int extras fall back to step 0 and mode 2, and a missing phone becomes empty.
     * setView reads these fields, so if it ran before this it would show step 0 in mode 2.
     */
    override fun findView() {
        if (intent != null) {
            viewType = intent.getIntExtra("login_inspect_view_type", 0)
            enterType = intent.getIntExtra("login_inspect_enter_type", 2)
            phone = intent.getStringExtra("phoneNum") ?: ""
            // Unlike phone, smsCode and thirdToken keep their current values when the extra is
            // absent.
            if (intent.getStringExtra("phoneSms") != null) {
                smsCode = intent.getStringExtra("phoneSms") ?: ""
            }

            if (intent.getStringExtra("thirdToken") != null) {
                thirdToken = intent.getStringExtra("thirdToken") ?: ""
            }

            thirdLoginType = intent.getIntExtra("thirdLoginType", 0)
        }
    }

    /**
     * Keeps the stored phone and shows the phone number step with the given mode.
     */
    override fun showPhoneNumber(enterType: Int) {
        viewType = 1
        this.enterType = enterType
        setView()
    }

    /**
     * The only place bindState is set, so onBindPhoneResult's success path depends on this event
     * having arrived first.
     */
    override fun onUserInfoEvent(event: ShowSmsCodeEvent) {
        viewType = 0
        enterType = event.enterType
        phone = event.phone
        bindState = event.bindState
        setView()
    }

    /**
     * Leaves enterType unchanged, so step 3's SMS and retitle branch runs only if the mode is
     * already 6.
     */
    fun showBindPhone() {
        viewType = 3
        setView()
    }

    /**
     * The values are stored before setView so that the SelectSexEvent it posts carries them.
     */
    override fun showSelectSex(phone: String, smsCode: String, password: String) {
        this.phone = phone
        this.smsCode = smsCode
        this.password = password
        viewType = 2
        setView()
    }

    /**
     * On success, control passes to the presenter. On failure, the response message is toasted and
     * the step stays the same.
     */
    override fun onModifySexResult(res: EventProfile.ModifySexRsp) {
        if (res.isSucceed) {
            presenter.onSexModified()
        } else {
            ToastUtil.show(res.msg)
        }
    }

    /**
     * Stores the phone and mode, asks the presenter for a code, then redraws as step 0 so the
     * posted event carries the new values.
     */
    override fun showSmsCode(phone: String, enterType: Int) {
        this.phone = phone
        viewType = 0
        this.enterType = enterType
        presenter.requestSmsCode()
        setView()
    }

    /**
     * A success with bindState 1 either closes the screen, when the intent flag isBindPhoneDialog
     * is true, or calls the presenter, and then shows a toast. A success with any other bindState
     * does nothing, and a failure toasts the event message.
     */
    override fun onBindPhoneResult(event: BindPhoneResultEvent) {
        if (event.isSuccess) {
            if (bindState == 1) {
                if (intent.getBooleanExtra("isBindPhoneDialog", false)) {
                    finish()
                } else {
                    presenter.onBindPhoneSuccess()
                }

                ToastUtil.show("绑定手机成功")
            }
        } else {
            ToastUtil.show(event.msg)
        }
    }

    /**
     * A success moves to step 3 only when the event needs an SMS. A failure resets the resend
     * buttons on both the SMS and password layouts, visible or not.
     */
    override fun onSmsCodeResult(event: SmsCodeResultEvent) {
        if (event.isSuccess) {
            if (event.isNeedSms) {
                showBindPhone()
            }
        } else {
            (`_$_findCachedViewById`(R.id.layout_phone_sms_code) as PhoneSMSCodeView).resetResendButton()
            (`_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView).resetResendButton()
            ToastUtil.show(event.msg)
        }
    }

    /**
     * Stores the event phone, requests a code, then shows step 4, the phone binding layout.
     */
    override fun showInvitationCode(event: ShowBindPhoneEvent) {
        phone = event.phone
        viewType = 4
        presenter.requestSmsCode()
        setView()
    }

    /**
     * A success stores the returned code and phone. Only on step 3 is the code also handed to the
     * password layout right away; other steps receive it only when setView next posts
     * VerifyInfoEvent.
     */
    override fun onVerifyResult(event: VerifyResultEvent) {
        if (event.isSuccess) {
            verifyCode = event.verifyCode
            phone = event.phone
            if (3 == viewType) {
                (`_$_findCachedViewById`(R.id.layout_pass_word) as SetUpPassWordView).bindSmsToken(verifyCode)
            }
        } else {
            ToastUtil.show(event.msg)
        }
    }

    /**
     * A success closes the screen after the toast, while a failure keeps it open.
     */
    override fun onPasswordResetResult(event: PasswordResetResultEvent) {
        if (event.isSuccess) {
            ToastUtil.show("修改密码成功，请重新登录")
            finish()
        } else {
            ToastUtil.show(event.msg)
        }
    }

    /**
     * The overlay is set to GONE rather than INVISIBLE, so it takes no layout space when hidden.
     */
    override fun showLoading(show: Boolean) {
        val loadingView = `_$_findCachedViewById`(R.id.layout_loading) as LoginLoadingView
        loadingView.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * The fields take the event values even when empty. The invitation layout gets each value only
     * when it is non-empty, so it keeps what it held before.
     */
    override fun onLoginEvent(event: ShowInvitationCodeEvent) {
        phone = event.phone
        smsCode = event.smsCode
        viewType = 5
        if (event.phone.length > 0) {
            (`_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView).phone = event.phone
        }

        if (event.smsCode.length > 0) {
            (`_$_findCachedViewById`(R.id.layout_invitation_code) as InvitationCodeView).smsCode = event.smsCode
        }

        setView()
    }

    /**
     * setListener registers only the back button, and clicking it closes the activity.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.ibt_back) {
            finish()
        }
    }
}
