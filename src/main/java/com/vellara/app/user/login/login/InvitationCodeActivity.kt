/*
 * Final step of third-party registration: the user picks a gender, may enter an invite code, and
 * submits registration through the presenter. The router injects the login type, token, phone and
 * SMS code. An invite code can also come from the clipboard, which is read on every window focus
 * change. The clipboard text must be a JSON object, and its "ppxqcode" value is used. A typed code
 * takes precedence over the clipboard one. The presenter drives the screen back through
 * showLoading, onClose and showCaptcha, and a passing captcha result is sent back through
 * submitCaptcha.
 */
package com.vellara.app.user.login.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garradex.miya.service.report.Report
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.util.DialogUtils
import com.vellara.app.widgets.refresh.ClipboardUtils
import com.dalvenix.core.log.Logger
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.android.synthetic.main.activity_login_select_sex.*

/**
 * 填写邀请码页面
 */
@Route(path = "/login/login/InvitationCodeActivity")
class InvitationCodeActivity :
    SplitSupportMVPActivity<InvitationCodeView, InvitationCodePresenter>(), InvitationCodeView {

    private val tag: String =  InvitationCodeActivity::class.java.simpleName

    /**
     * 第三方登录类型
     */
    @JvmField
    @Autowired
    var thirdLoginType: Int = -1

    /**
     * 第三方登录凭证
     */
    @JvmField
    @Autowired
    var thirdLoginToken: String? = ""

    /**
     * 手机号
     */
    @JvmField
    @Autowired
    var phone: String? = ""

    /**
     * 短信验证码
     */
    @JvmField
    @Autowired
    var smsCode: String? = ""

    /**
     * 从剪切板内容中解析出的邀请码
     */
    private var inviteCode: String = ""

    // Last raw clipboard text. It stays null until the clipboard has been read, which lets btnNext
    // trigger a read on demand.
    private var clipText:String? = null

    override fun createPresenter(): InvitationCodePresenter {
        return this.newPresenter()
    }

    override fun newPresenter(): InvitationCodePresenter {
        return InvitationCodePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_login_select_sex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, true)
        val params = btnBack.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this@InvitationCodeActivity)
        // The button stays disabled until a gender is chosen or an invite code is typed.
        btnNext.isEnabled = false
        btnNext.text = "完成"
        Report.showInvtCdPage()
    }

    // Recent Android versions only allow clipboard reads while the app has focus. Reading here, on
    // both gaining and losing focus, keeps inviteCode in step with the latest clipboard.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        readClipboardCode()

    }

    private fun readClipboardCode(){
        clipText = ClipboardUtils.readText(this)
        Logger.debug("剪切板获取邀请码"+clipText)
        if(clipText.isNullOrEmpty()){
            inviteCode = ""
        }else{
            try {
                //使用Gson解析json内的参数
                val gson = Gson()
                // For example, {"ppxqcode":"ABC"} gives "ABC". A missing key gives an empty
                // string. Text that fails to parse as a string map lands in the catch and also
                // gives an empty string.
                val map = gson.fromJson<Map<String,String>>(clipText,object : TypeToken<Map<String,String>>(){}.type)
                inviteCode = map["ppxqcode"]?:""
            }catch (e:Exception){
                inviteCode = ""
            }
        }
    }

    override fun setListener() {
        super.setListener()
        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Selection is mutually exclusive, and either choice enables submission.
        ivMale.setOnClickListener {
            ivMale.isSelected = true
            ivFemale.isSelected = false
            tvMale.setTextColor(ColorUtil.parseColor("#6133F4"))
            tvFemale.setTextColor(ColorUtil.parseColor("#E5DEF9"))

            btnNext.isEnabled = true
        }

        ivFemale.setOnClickListener {
            ivFemale.isSelected = true
            ivMale.isSelected = false
            tvFemale.setTextColor(ColorUtil.parseColor("#FD06FF"))
            tvMale.setTextColor(ColorUtil.parseColor("#E5DEF9"))

            btnNext.isEnabled = true
        }

        // Any edit overrides the enabled state set by the gender taps. Typing and then deleting a
        // code disables the button again even if a gender is selected.
        tvClanCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typed text toggles the button. When present it is submitted in place of
                // inviteCode, which comes from the clipboard.
                btnNext.isEnabled = tvClanCode.text.toString().trim().isNotEmpty()
            }
        })

        btnNext.setOnClickListener {
            // The loading dialog stays up until the presenter calls showLoading(false) or the user
            // presses back.
            showLoading(true)
            // If only a code was typed and no gender was tapped, ivMale is unselected, so gender
            // falls through to 2.
            var gender = if (ivMale.isSelected) 1 else 2

            // Covers a tap that happens before any focus change has read the clipboard.
            if(clipText==null){
                readClipboardCode()
            }
            Logger.debug("第三方注册邀请码${inviteCode}")
            //第三方登录注册
            getPresenter().registerThirdLogin(
                phone ?: "",
                smsCode ?: "",
                tvClanCode.text.toString().trim().ifEmpty { inviteCode.trim() },
                thirdLoginToken ?: "",
                thirdLoginType,
                gender
            )
        }
    }

    // The presenter calls this to close the screen.
    override fun onClose() {
        this.finish()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            DialogUtils.showLoadingDialog(this, false)
        } else {
            DialogUtils.hideLoadingDialog(this)
        }
    }

    // Hides the loading dialog when the user leaves during a request.
    override fun onBackPressed() {
        super.onBackPressed()
        showLoading(false)
    }

    // A captcha result is forwarded only when it passes, together with the phone and eventId
    // supplied by the presenter. Errors and the ready callback are only logged.
    override fun showCaptcha(phone: String, eventId: String) {
        val loadCaptchaDialog = LoadCaptchaDialog(this)
        loadCaptchaDialog.showWithCallback(object : LoadCaptchaDialog.CaptchaCallback {
            override fun onReady() {
                Logger.info(tag, "onReady")
            }

            override fun onError(code: Int) {
                Logger.error(tag, "code ： $code")
            }

            override fun onResult(csq: CharSequence?, isPass: Boolean) {
                Logger.debug(tag, "onSuccess rid: $csq , pass : $isPass")
                if (isPass) {
                    getPresenter().submitCaptcha(phone, eventId, csq)
                }
            }
        })
    }
}
