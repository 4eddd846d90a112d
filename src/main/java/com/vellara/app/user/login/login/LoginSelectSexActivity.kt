/*
 * A sign-up screen where the user picks a sex before registering with a phone number and SMS code.
 * The type, phone and smsCode fields are filled from the launch Intent by the generated injector.
 * An invite code is parsed from the clipboard each time window focus changes. Next stays disabled
 * until a sex icon is tapped. For types 1 and 3, Next sends the registration through the
 * presenter. The presenter can call back into showCaptchaDialog, whose passed result goes back to
 * presenter.sendSms.
 */
package com.vellara.app.user.login.login

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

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
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.log.Logger

@Route(path = "/login/login/LoginSelectSexActivity")
class LoginSelectSexActivity : SplitSupportMVPActivity<LoginSelectSexView, LoginSelectSexPresenter>(),LoginSelectSexView {
    private val tag = "LoginSelectSexActivity"
    /**
     * This stays null until readClipboard first runs, and the Next click rereads the clipboard
     * only in that case.
     */
    private var clipStr: String? = null
    @Autowired
    @JvmField
    var type: Int = -1
    @Autowired
    @JvmField
    var phone: String? = ""
    @Autowired
    @JvmField
    var smsCode: String? = ""
    /**
     * This is reset to "" on every read when the clipboard is empty, isn't a JSON string map, or
     * lacks the key.
     */
    private var inviteCode:String = ""

    override fun createPresenter(): LoginSelectSexPresenter = newPresenter()

    override fun newPresenter(): LoginSelectSexPresenter = LoginSelectSexPresenter()

    override fun getContentViewId(): Int = R.layout.activity_login_select_sex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this,true)
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val lp = btnBack.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the back button below the status bar, whose height is read at runtime.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this)
        // Enabled only by the male or female click handlers, so a sex is always chosen before Next
        // can fire.
        findViewById<TextView>(R.id.btnNext).isEnabled=false
        Report.onShowSexChoosePage()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // hasFocus isn't checked, so the clipboard is reread both when focus is gained and when it
        // is lost.
        readClipboard()
    }

    // The clipboard may hold a JSON map carrying the invite code under "ppxqcode"
    private fun readClipboard() {
        clipStr=ClipboardUtils.readText(this@LoginSelectSexActivity)
        Logger.info("剪切板获取邀请码$clipStr")
        // For example, {"ppxqcode":"AB12 "} yields "AB12 ", which is trimmed when sent, while
        // plain text throws inside Gson and yields "".
        inviteCode = if (!clipStr.isNullOrEmpty()){
            try {
                 val gsonMap = Gson().fromJson<Map<String,String>>(clipStr,SexMapTypeToken().type)
                gsonMap["ppxqcode"]?:""
            }catch (e:Exception){
                ""
            }
        } else {
            ""
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivMale).setOnClickListener {
            // The two icons are kept mutually exclusive because Next derives the sex from ivMale
            // alone.
            findViewById<ImageView>(R.id.ivMale).isSelected = true
            findViewById<ImageView>(R.id.ivFemale).isSelected = false

            findViewById<TextView>(R.id.tvMale).setTextColor(ColorUtil.parseColor("#6133F4"))
            findViewById<TextView>(R.id.tvFemale).setTextColor(ColorUtil.parseColor("#E5DEF9"))

            findViewById<TextView>(R.id.btnNext).isEnabled = true
            // Reports 1 for male, the same value that Next sends as sex.
            Report.onSexClick(1)
        }

        findViewById<ImageView>(R.id.ivFemale).setOnClickListener {
            findViewById<ImageView>(R.id.ivFemale).isSelected = true
            findViewById<ImageView>(R.id.ivMale).isSelected = false

            findViewById<TextView>(R.id.tvFemale).setTextColor(ColorUtil.parseColor("#FD06FF"))
            findViewById<TextView>(R.id.tvMale).setTextColor(ColorUtil.parseColor("#E5DEF9"))

            findViewById<TextView>(R.id.btnNext).isEnabled = true
            Report.onSexClick(2)
        }

        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            // Next is enabled only after a tap, so "not male" here means female was picked.
            val sex = if (findViewById<ImageView>(R.id.ivMale).isSelected) 1 else 2

            // Registration is only sent for these entry types
            when(type){
                1,3 -> {
                    // The loading dialog is hidden later through showLoading(false), called by the
                    // presenter or by onBackPressed.
                    DialogUtils.showLoading(this@LoginSelectSexActivity, false)
                    if (clipStr == null){
                        // This covers a click that arrives before any focus change has filled
                        // clipStr.
                        readClipboard()
                    }
                    Logger.info("手机号注册邀请码$inviteCode")
                    presenter.registerWithPhoneSms(phone?:"",smsCode?:"",sex,inviteCode.trim())
                }
            }
            // The choice is reported for every type, including those that send nothing.
            Report.onSexChosenCilck(sex)
        }
    }

    override fun finishPage() {
        finish()
    }

    override fun showLoading(show: Boolean) {
        if(show){
            DialogUtils.showLoading(this, false)
        }else{
            DialogUtils.hideLoading(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Hides any loading dialog left open by a pending registration.
        showLoading(false)
    }

    override fun showCaptchaDialog(phone: String, eventId: String) {
        // The rid from a passed captcha is sent, together with the phone and eventId given by the
        // presenter, to request the SMS.
        LoadCaptchaDialog(this).showWithCallback(object : LoadCaptchaDialog.CaptchaCallback {
            override fun onReady() {
               Logger.debug(tag,"onReady")
            }

            override fun onError(code: Int) {
                Logger.error(tag,"code ： $code")
            }

            override fun onResult(rid: CharSequence?, pass: Boolean) {
                Logger.info(tag,"onSuccess rid: $rid , pass : $pass")
                if (pass){
                    presenter.sendSms(phone,eventId,rid)
                }
            }
        })
    }

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson can build a
     * Map<String,String>.
     */
    class SexMapTypeToken : TypeToken<Map<String,String>>()
}
