/*
 * Runs the login screen. One phone field serves two modes: SMS-code login (loginType 1) and
 * password login (loginType 0). A privacy checkbox gates every login path, and third-party and
 * one-click login go through sv_login_third_type. setView builds the views, loads saved accounts
 * from ConfigStore and switches to password mode when any exist. The text watchers then keep
 * btn_next's colour and enabled state in step with the inputs. Taps go to LoginSelectPresenter,
 * results come back through the LoginView2 overrides such as onPhoneChecked, verifySmsCode and
 * resetAccountView, and the privacy state is mirrored into ConfigStore under PRIVACY_KEY.
 */
package com.vellara.app.user.login.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.lansabex.utils.TextUtil
import com.fenlario.jdnuwa.NuWaManager
import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.dalsarel.data.SharedData
import com.vellara.app.common.SystemMaintenanceDialog
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.common.color.KeyboardUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.bean.AccountBean2
import com.vellara.app.user.login.view.listener.PrivacyCheckListener
import com.vellara.app.user.login.view.listener.ThirdLoginType
import com.vellara.app.util.dismissLoadingDialog
import com.vellara.app.util.showLoadingDialog
import com.vellara.app.utils.EditTextTouchUtil
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.utils.ext.clickThrottled
import com.vellara.app.utils.ext.clickThrottledByTag
import com.vellara.app.utils.ext.runSafely
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.LoginProtocolDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.OnBtnClickListener
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.service.protocol.suspends.HallProtocol
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.config.AppConfig
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig
import com.talrelin.miya.lib_shanyan.view.OneClickController
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.cache.CacheType
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.ConfigStore

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.user_activity_login_select.*

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered with ARouter at the path shown. It is both the click listener for the main buttons
 * and the LoginView2 view of LoginSelectPresenter, and it receives EasyPermissions callbacks.
 */
@Route(path = "/login/login/LoginSelectActivity")
class LoginSelectActivity :
  SplitSupportMVPActivity<LoginView2, LoginSelectPresenter>(),
  View.OnClickListener, LoginView2, EasyPermissions.PermissionCallbacks {
  /**
   * When true, setView shows a one-button notice that the account was signed in on another device.
   * It is filled by ARouter autowiring, so it stays false without that extra.
   */
  @Autowired
  @JvmField
  var showPop = false

  /**
   * Whether the privacy box is ticked. Each change is pushed to sv_login_third_type and written
   * under PRIVACY_KEY, and btn_next and the third-party buttons demand it before logging in.
   */
  private var privacyChecked = false
  private var maintenanceDialog: SystemMaintenanceDialog? = null
  private var protocolDialog: LoginProtocolDialog? = null
  /**
   * Protocol dialog used by the one-click login callbacks. ensureProtocolDialog builds it on the
   * top activity, and otherDeviceDialogOwner tracks that activity weakly so that a finished owner
   * forces a rebuild.
   */
  private var otherDeviceDialog: LoginProtocolDialog? = null
  private var otherDeviceDialogOwner: WeakReference<Activity>? = null
  /**
   * Built by initNuWa during setView and released in onDestroy, so setView must have run before
   * the activity is destroyed.
   */
  private lateinit var mNuWaManager: NuWaManager
  private var passwordVisible = false
  /**
   * Mirrors layout_account's visibility. The selector icon flips both together, and
   * resetAccountView puts it back to false.
   */
  private var accountListShown = false
  /**
   * Counts taps on the root view in debug mode. LoginHandler reads it and resets it.
   */
  var clickCount: Int = 0
  /**
   * Set by onPhoneChecked. verifySmsCode uses it to choose between the sign-up route and logging
   * in with the code.
   */
  private var isRegistered = false
  /**
   * Number confirmed by onPhoneChecked. An SMS login is refused when the phone field no longer
   * matches it.
   */
  private var phone = ""
  private var countDownTimer: CountDownTimer? = null
  private val TAG = "LoginSelectActivity"
  /**
   * 0 is password login and 1 is SMS-code login, which is the starting mode. Only the two switch
   * methods change it, and refreshLoginButton and doLogin branch on it.
   */
  var loginType = 1
    private set

  override fun createPresenter(): LoginSelectPresenter {
    return LoginSelectPresenter()
  }

  /**
   * 预加载大厅导航数据
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //将AppStartTime复位
    BaseApp.appStartTime = 0L
    // Fetches hall navigation data from the network in the background. Only a successful result is
    // handed to the HallPageApi service; a failure is ignored here.
    launch {
      HallProtocol.getHomeNav(0, 0, true, this@LoginSelectActivity, CacheType.NETWORK).also {
        if (it.isSuccess()){
          val hallSvr = SC.get(HallPageApi::class.java)
          hallSvr.setPreloadHallNavData(it.getData())
        }
      }
    }
  }


  override fun onDestroy() {
    super.onDestroy()
    mNuWaManager.release()
    OneClickController.INSTANCE.finish()
    // Stops the SMS countdown and drops the timer, so no later tick or finish touches this
    // activity's views after it is gone.
    countDownTimer?.let {
      it.cancel()
      countDownTimer = null
    }
  }

  /**
   * On each ACTION_DOWN, a touch outside the phone or password field hides the keyboard for that
   * field and removes its focus. The event is then always passed to super, so the tapped view
   * still receives it. Example: tapping btn_next while typing the password closes the keyboard and
   * still presses the button.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      if (EditTextTouchUtil.instance.isTouchOutside(et_phone_id, ev)) {
        val inputMethodManager =
          application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(et_phone_id.windowToken, 0)
        if (et_phone_id != null) {
          et_phone_id.clearFocus()
        }
      }
      if (EditTextTouchUtil.instance.isTouchOutside(et_password, ev)) {
        val inputMethodManager =
          application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(et_password.windowToken, 0)
        if (et_password != null) {
          et_password.clearFocus()
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * Wires the main buttons to onClick, both text watchers to refreshLoginButton, the privacy row
   * and the account selector. In debug mode only, it also wires the root view's long press and tap
   * counter.
   */
  override fun setListener() {
    tv_code_type.setOnClickListener(this)
    btn_next.setOnClickListener(this)
    fl_eye.setOnClickListener(this)
    tvFeedback.setOnClickListener(this)
    btn_send_sms.setOnClickListener(this)
    tv_password_type.setOnClickListener(this)

    // 监听密码输入
    et_password.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(editable: Editable?) {
        // The password field only affects the button in password mode. In SMS mode the password
        // layout is hidden and its text is ignored.
        if (loginType == 0) {
          refreshLoginButton()
        }
      }
    })

    // 监听手机输入
    et_phone_id.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(editable: Editable?) {
        // Runs in both modes, because the phone field drives btn_next either way.
        refreshLoginButton()
      }
    })

    requireViewById<View>(R.id.login_root_view).setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
          // Returning false outside debug mode leaves the long press unhandled.
          if(!CoreValue.isDebugMode()) return false

          ARouter.getInstance().build("/server/ServerChoiceActivity").greenChannel().navigation(this@LoginSelectActivity)
          return true
        }
      })

    ll_privacy.clickThrottled(500) {
      // Each tap flips the box rather than setting it. Code elsewhere ticks the box by calling
      // ll_privacy.callOnClick, which therefore only ticks it when it is currently unticked.
      privacyChecked = !privacyChecked
      iv_privacy.setImageResource(if (privacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
      sv_login_third_type.setCheckPrivacy(privacyChecked)
      ConfigStore.getDefault(this@LoginSelectActivity).putBoolean(PRIVACY_KEY, privacyChecked)
    }

    iv_login_account_select.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (accountListShown) {
          layout_account.visibility = View.GONE
        } else {
          layout_account.visibility = View.VISIBLE
        }
        accountListShown = !accountListShown
      }
    })
    setupClickCounter()
  }

  /**
   * 调试模式下统计根布局点击次数，达到阈值后进入服务器选择页
   */
  private fun setupClickCounter() {
    // Outside debug mode no tap listener is installed, so clickCount stays 0.
    if (!CoreValue.isDebugMode()) return

    requireViewById<View>(R.id.login_root_view).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        // Every tap raises the count and posts its own delayed check. Example with clickInterval
        // 500: taps at 0 and 200 ms make clickCount 2. The check at 500 ms sees 2, meets
        // clickThreshold, opens the server page and resets the count to 0, so the check at 700 ms
        // finds 0 and does nothing.
        clickCount += 1
        eventHandler.sendEmptyMessageDelayed(0x1234, clickInterval)
      }
    })
  }

  /**
   * Saved accounts parsed by loadAccountList. Index 0 fills the greeting, the avatar and the phone
   * field in password mode.
   */
  private var accountList: ArrayList<AccountBean2> = ArrayList()

  override fun getContentViewId(): Int {
    return R.layout.user_activity_login_select
  }

  /**
   * Order matters here. initMaintenanceAndShareView creates protocolDialog, which btn_next needs
   * while the box is unticked. loadAccountList must fill accountList before the password-mode
   * switch reads it.
   */
  override fun setView() {
    Report.showLoginPage()
    initViews()
    initMaintenanceAndShareView()
    showOtherDevicePop()
    loadAccountList()

    if (accountList.isNotEmpty()) {
      switchToPasswordLogin() // 切换到密码登录方式
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A result without data returns before super, so the base class never sees it.
    if (data == null) return
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tvFeedback -> {
        // 意见反馈
        ARouter.getInstance().build("/user/ui/setting/FeedActivity")
          .withBoolean("isLogin", false)
          .navigation(this)
      }

      R.id.tv_code_type -> {
        // 选择验证码登录
        et_phone_id.requestFocus()
        // Switching clears the phone, code and password fields. Tapping while already in SMS mode
        // therefore only focuses the phone field and keeps what was typed.
        if (loginType != 1) {
          // 非验证码登录
          switchToSmsLogin()
        }
      }

      R.id.tv_password_type -> {
        // 选择密码登录
        et_phone_id.requestFocus()
        // As with the SMS tab, only a real mode change resets the fields and reports the click.
        if (loginType != 0) {
          // 非密码登录
          switchToPasswordLogin()
          Report.onAccLoginBtnClick()
        }
      }

      R.id.btn_next -> {
        // With the box unticked, login waits for the protocol dialog; confirming ticks the box
        // through ll_privacy and then runs doLogin. Until protocolDialog exists, the tap does
        // nothing.
        if (!privacyChecked) {
          protocolDialog?.showWithListener(object : OnBtnClickListener {
            override fun onConfirm() {
              protocolDialog?.dismiss()
              ll_privacy.callOnClick()
              doLogin()
            }
          })
        } else {
          doLogin()
        }
      }

      R.id.fl_eye -> {
        // 密码可可视
        if (clickFilter.isFastClick(500)) return
        // passwordVisible is flipped after the change, so it describes the state being left. True
        // means the text is visible now and this tap masks it.
        if (passwordVisible) {
          ibt_eye.setBackgroundResource(drawable.skin_ic_login_eye_close)
          et_password.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
          ibt_eye.setBackgroundResource(drawable.skin_ic_login_eye_open)
          et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_password.postInvalidate()
        passwordVisible = !passwordVisible
      }

      R.id.btn_send_sms -> {
        // 获取短信验证码
        val loginPresenter = presenter
        val phone = et_phone_id.text.toString()
        // The presenter checks the trimmed number. On success the code input appears cleared and
        // focused and the 60-second countdown starts; otherwise focus returns to the phone field
        // with a toast.
        if (loginPresenter.isValidPhone(phone.trim())) {
          presenter.requestSmsCode(et_phone_id.text.toString().trim(), false)
          Report.onReqCodeBtnClick()
          fl_sms.visibility = View.VISIBLE
          verification_code_view.requestFocus()
          verification_code_view.onCleared()
          startCountDown()
        } else {
          et_phone_id.requestFocus()
          ToastUtils.show3("请输入正确手机号")
        }
      }
    }
  }

  private fun doLogin() {
    // btn_next's label chooses the action. The get-code label requests a code and the login label
    // logs in. switchToSmsLogin sets the first label, while onPhoneChecked and
    // switchToPasswordLogin set the second, so in SMS mode the label marks the step reached.
    if (btn_next.text == "获取验证码") {
      // A second tap within 500 ms sends no second code request.
      if (clickFilter.isFastClick(500)) return
      // 获取验证码
      // 验证手机号是否正确
      val phone = et_phone_id.text.toString()
      if (presenter.isValidPhone(phone.trim())) {
        presenter.requestSmsCode(et_phone_id.text.toString().trim(), false)
        Report.onReqCodeBtnClick()
        fl_sms.visibility = View.VISIBLE
        verification_code_view.requestFocus()
        verification_code_view.onCleared()
        startCountDown()
      } else {
        et_phone_id.requestFocus()
        ToastUtils.show3("请输入正确手机号")
      }
    } else if (btn_next.text == "登录") {
      // 点击登录
      if (clickFilter.isFastClick(btn_next, 1000)) {
        return
      }
      if (loginType == 0) {
        // 密码登录
        loginByPassword()
        Report.onAccLoginBtnClick()
      } else if (loginType == 1) {
        // 验证码登录
        if (phone != et_phone_id.text.toString().trim()) {
          ToastUtils.show3("手机号错误")
          return
        }
        val smsCode = verification_code_view.text.toString().trim()
        // Codes shorter than 6 characters after trimming are refused before any request is made.
        if (smsCode.isEmpty() || smsCode.length < 6) {
          ToastUtils.show3("验证码不正确")
          return
        }
        showLoadingDialog(false)
        presenter.getSmsToken(phone, smsCode)
      }
    }
  }

  //开始计时
  private fun startCountDown() {
    // Shows the resend button, which password mode hides.
    ViewUtils.show(btn_send_sms)
    // One timer is created on first use and reused by every later request. Ticks pass whole
    // seconds left, so 59,000 ms left shows 59s, and the finish makes the button tappable again.
    if (countDownTimer == null) {
      countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(l: Long) {
          this.runSafely {
            updateSendSmsCountdown(l / 1000)
          }
        }

        override fun onFinish() {
          this.runSafely {
            resetSendSmsButton()
          }
        }
      }
    }
    countDownTimer?.start()
  }



  /**
   * 密码登录
   */
  private fun loginByPassword() {
    // Both checks use trimmed text, and the same trimmed values are sent, so surrounding spaces
    // never reach the presenter. The field accepts either a phone number or an account ID.
    if (et_phone_id.text.toString().trim().isEmpty()) {
      ToastUtils.show3("请输入手机号或者ID")
      return
    }
    if (et_password.text.toString().trim().isEmpty()) {
      ToastUtils.show3("请填写密码")
      return
    }
    showLoadingDialog(false)
    KeyboardUtil.hideKeyboard(et_password, false)
    presenter.requestLogin(et_phone_id.text.toString().trim(), et_password.text.toString().trim())
  }


  /**
   * 切换到密码登录方式
   */
  private fun switchToPasswordLogin() {
    // Resets the form for password login. With saved accounts, the first one fills the greeting,
    // the avatar and its ID in the phone field, with the cursor at the end. Without any, the
    // greeting is generic and the account dropdown is closed. Code and password are cleared either
    // way and the button state is recomputed.
    loginType = 0
    et_phone_id.setHint("请输入手机号/账号")
    ViewUtils.hide(btn_send_sms)
    ViewUtils.hide(tv_login_phone_tips)
    ViewUtils.show(fl_password)
    ViewUtils.hide(fl_sms)
    ViewUtils.show(layout_password)
    ViewUtils.hide(tv_password_type)
    if (accountList.isNotEmpty()) {
      ViewUtils.show(layout_user_account)
      tv_title_login.text = "Hi，" + accountList[0].name + "～"
      et_phone_id.setText(accountList[0].id.toString())
      et_phone_id.setSelection(et_phone_id.text.toString().trim().length)

      iv_user_head.with(this).load(PathData.getHeadImgUrl(accountList[0].headImg, 0))
    } else {
      ViewUtils.hide(layout_user_account)
      tv_title_login.text = "Hi，你来啦～"
      et_phone_id.setText("")
      layout_account.visibility = View.GONE
    }
    btn_next.text = "登录"
    verification_code_view.setText("")
    et_password.setText("")
    refreshLoginButton()
  }

  /**
   * 切换到验证码登录方式
   */
  private fun switchToSmsLogin() {
    // Starts SMS login from scratch. The phone field is emptied and the button returns to the
    // get-code label, so onPhoneChecked must run again before a login is possible.
    loginType = 1
    tv_title_login.text = "Hi，你来啦～"
    et_phone_id.setText("")
    et_phone_id.setHint("请输入手机号")
    ViewUtils.show(tv_login_phone_tips)
    ViewUtils.hide(fl_password)
    ViewUtils.hide(fl_sms)
    ViewUtils.hide(layout_password)
    ViewUtils.show(tv_password_type)
    ViewUtils.hide(layout_user_account)
    btn_next.text = "获取验证码"
    verification_code_view.setText("")
    et_password.setText("")
    refreshLoginButton()
  }

  // 恢复短信获取
  fun resetSendSmsButton() {
    // Called when the countdown finishes. It makes the button tappable again, in the normal text
    // colour, with the resend label.
    btn_send_sms.isClickable = true
    btn_send_sms.setTextColor(ContextCompat.getColor(BaseApp.getContext(), color.color_text_0))
    btn_send_sms.text = "重新获取"
  }

  // 更新倒计时显示
  fun updateSendSmsCountdown(second: Long) {
    // Called on each countdown tick. The button stays untappable and greyed while it shows the
    // seconds left.
    btn_send_sms.isClickable = false
    btn_send_sms.setTextColor(ColorUtil.parseColor("#C3C3C3"))
    btn_send_sms.text = "重新获取(" + second + "s)"
  }


  /**
   * @param isRegistered 是否已经注册过了
   * @param phone 手机号
   */
  override fun onPhoneChecked(isRegistered: Boolean, phone: String) {
    // Stores the number that later SMS logins are checked against and moves btn_next to its login
    // label.
    this.isRegistered = isRegistered
    this.phone = phone
    btn_next.text = "登录"
  }

  /**
   * 验证码输入正确之后去登录或注册
   * @param phone 手机号
   * @param smsCode 验证码
   */
  override fun verifySmsCode(phone: String, smsCode: String) {
    // The phone field and the code field must both still match the values passed in. An
    // unregistered number goes to the LoginSelectSexActivity route with the mode, phone and code;
    // a registered one logs in with the code.
    if (phone != et_phone_id.text.toString().trim()) {
      ToastUtils.show3("手机号不正确")
    } else if (smsCode != verification_code_view.text.toString().trim()) {
      ToastUtils.show3("验证码不正确")
    } else if (!isRegistered) {
      showLoading(false)
      ARouter.getInstance().build("/login/login/LoginSelectSexActivity").withInt("type", loginType).withString("phone", phone).withString("smsCode", smsCode).greenChannel().navigation()
    } else {
      presenter.requestLoginFromSms(phone, smsCode)
    }
  }

  override fun finishPage() {
    finish()
  }

  override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    // Denying any requested permission closes the login screen.
    finish()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards results so that EasyPermissions can call onPermissionsGranted or
    // onPermissionsDenied on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun showDeviceChangeDialog(
    content: String?,
    phoneNo: String?,
    playerId: Long?
  ) {
    // Dialog at 80% width that back presses and outside taps cannot dismiss. The message is
    // rendered as HTML and the phone is shown masked by the presenter. The get-code button opens
    // the SMS code page with the phone and the player ID, using 0 when the ID is null.
    object : ShowDialog(this) {
      override fun getLayoutResId() = R.layout.login_device_change_dialog
      override fun onUpdate(helper: DialogHolder) {
        content?.let {
          helper.getView<TextView>(R.id.tvContent).text = Html.fromHtml(it)
        }
        helper.getView<TextView>(R.id.tvPhoneNo).text = "请校验手机号 ${presenter.maskPhone(phoneNo)}"
        helper.getView<View>(R.id.btnGetCode).setOnClickListener {
          ARouter.getInstance().build("/login/login/LoginSMSCodeActivity").withString("phoneNum", phoneNo).withLong("playerid", playerId ?: 0L).navigation()
          dismiss()
        }
        helper.getView<View>(R.id.tvCancel).setOnClickListener {
          dismiss()
        }
      }
    }.apply {
      widthScale(0.8f)
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      show()
    }
  }

  fun showCaptchaDialog(
    phone: String,
    isSms: Boolean,
    type: Int,
    eventId: String
  ) {
    // Only a passed captcha leads to the code request, with the same phone and isSms flag.
    // Readiness and errors are only logged.
    LoadCaptchaDialog(this).showWithCallback(object : LoadCaptchaDialog.CaptchaCallback {
      override fun onReady() {
        Logger.info(TAG, "onReady")
      }

      override fun onError(code: Int) {
        Logger.error(TAG, "code ： $code")
      }

      override fun onResult(
        rid: CharSequence?,
        pass: Boolean
      ) {
        Logger.debug(TAG, "onSuccess rid: $rid , pass : $pass")
        if (pass) {
          presenter.requestSmsCode(phone, isSms)
        }
      }
    })
  }

  private fun showOtherDevicePop() {
    Logger.info(TAG, "showPop = " + showPop + "   ,LoginSelectActivity = " + hashCode())
    if (showPop) {
      // The notice appears 200 ms after setup, cannot be dismissed by back or outside taps and has
      // only a confirm button. It is a local NormalTip, separate from the otherDeviceDialog field.
      launch(time = 200L) {
        val otherDeviceDialog = NormalTip(this@LoginSelectActivity)
        otherDeviceDialog.setCanceledOnTouchOutside(false)
        otherDeviceDialog.setCancelable(false)
        otherDeviceDialog.setContent("您的账号已在其他设备登录，如非本人操作，请尽快修改登录密码。")
        otherDeviceDialog.setOnlySure(true)
        otherDeviceDialog.setTextSure("确定")
        otherDeviceDialog.show()
      }
    }
  }


  private fun loadAccountList() {
    // The list is cleared and then replaced with whatever the stored JSON holds. An empty stored
    // string leaves it empty and hides the saved-account header. The dropdown receives the list
    // either way.
    accountList.clear()
    val gson = Gson()
    val configString = ConfigStore.get(this, "LoginPlayerInfoList").getString("LoginPlayerInfo", "")
    if (configString.length > 0) {
      accountList = gson.fromJson(configString, object : TypeToken<ArrayList<AccountBean2>>() {}.type)
    } else {
      layout_user_account.visibility = View.GONE
    }
    layout_account.setLoginData(accountList)
  }

  override fun resetAccountView() {
    // Reloads saved accounts before switching, so the prefill uses the current list. It then
    // closes the dropdown and resets its flag.
    loadAccountList()
    switchToPasswordLogin()
    layout_account.visibility = View.GONE
    accountListShown = false
  }

  override fun showLoading(show: Boolean) {
    if (show) {
      showLoadingDialog(false)
    } else {
      dismissLoadingDialog()
    }
  }

  private fun initMaintenanceAndShareView() {
    // Writes the field's current value under PRIVACY_KEY before the rest of the setup; the stored
    // value is read back further down.
    ConfigStore.getDefault(this).putBoolean(PRIVACY_KEY, privacyChecked)
    protocolDialog = LoginProtocolDialog(this, 0)
    val maintainInfo = SC.get(IAppService::class.java).appSession.maintainInfo
    val notice = maintainInfo.content
    // The maintenance notice is shown at most once per activity. It needs notice text, an activity
    // that is not finishing and no existing dialog.
    if (!TextUtil.isEmpty(notice) && !isFinishing && maintenanceDialog == null) {
      maintenanceDialog = SystemMaintenanceDialog(this, notice)
      maintenanceDialog?.show()
    }
    sv_login_third_type.setupThirdLogin(
      SharedData.getInstance().getBoolean("INIT_SHANYAN_SUCCESS", false),
      true, true,
      false, false)
    // Reads the stored flag and syncs the checkbox icon and the third-party view with it.
    privacyChecked = ConfigStore.getDefault(this).getBoolean(PRIVACY_KEY, false)
    iv_privacy.setImageResource(if (privacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
    sv_login_third_type.setCheckPrivacy(privacyChecked)
    sv_login_third_type.setPrivacyCheckListener(object : PrivacyCheckListener {
      /**
       * 用户未勾选隐私协议时监听
       * @param privacyChecked 隐私协议是否勾选
       * @param type 登录类型（微信、QQ、手机号）
       */
      override fun onPrivacyRequired(
        privacyChecked: Boolean,
        type: Int
      ) {
        // Acts only while the box is unticked. Confirming ticks it through ll_privacy and then
        // replays the tap on the WeChat, QQ or phone button that asked, so the user need not tap
        // again. Other types only tick the box.
        if (privacyChecked) return
        if (!isDestroyed) {
          protocolDialog?.showWithListener(object : OnBtnClickListener {
            override fun onConfirm() {
              protocolDialog?.dismiss()
              ll_privacy.callOnClick()
              if (type == ThirdLoginType.WECHAT) {
                sv_login_third_type.requireViewById<View>(R.id.btn_login_wechat).callOnClick()
              } else if (type == ThirdLoginType.QQ) {
                sv_login_third_type.requireViewById<View>(R.id.btn_login_qq).callOnClick()
              } else if (type == ThirdLoginType.PHONE_LOGIN) {
                sv_login_third_type.requireViewById<View>(R.id.iv_phone).callOnClick()
              }
            }
          })
        }
      }

    })

    sv_login_third_type.setOneClickListener(object : OneClickCommonUiConfig.UiListener {
      override fun otherLoginClickListener(weixin: View, qq: View) {

      }

      override fun verificationCodeLoginClickListener(verificationCodeTv: View) {
        verificationCodeTv.clickThrottledByTag(OneClickCommonUiConfig.TAG, 3000) {  }
      }

      override fun agreementWebClickListener(agreement: View, backIv: View) {
        // Taps on both the agreement link and the back icon are throttled to one second under the
        // one-click tag.
        agreement.clickThrottledByTag(OneClickCommonUiConfig.TAG, 1000) {
          ARouter.getInstance().build("/user/ui/setting/FeedActivity").withBoolean("isLogin", false).navigation(this@LoginSelectActivity)
        }

        backIv.clickThrottledByTag(OneClickCommonUiConfig.TAG, 1000) {
          OneClickController.INSTANCE.finish()
        }
      }

      override fun onCheckBoxChangeListener(checked: Boolean) {
        // Keeps this screen's flag, icon, third-party view and stored value in step with the
        // one-click page's checkbox.
        privacyChecked = checked
        iv_privacy.setImageResource(if (privacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
        sv_login_third_type.setCheckPrivacy(privacyChecked)
        ConfigStore.getDefault(this@LoginSelectActivity).putBoolean(PRIVACY_KEY, privacyChecked)
      }

      override fun onLoginClickListener(checked: Boolean) {
          // An unticked box shows the protocol dialog on the top activity. Confirming ticks the
          // one-click page's checkbox, since !checked is true here, and stores privacy as
          // accepted.
          if (!checked) {
            ensureProtocolDialog()
            // Posted through mHandler, so the dialog is shown after the current callback returns,
            // and only when mHandler is non-null.
            mHandler?.post {
              otherDeviceDialog?.showWithListener(object : OnBtnClickListener {
                override fun onConfirm() {
                  otherDeviceDialog?.dismiss()
                  OneKeyLoginManager.getInstance().setCheckBoxValue(!checked)
                  ConfigStore.getDefault(this@LoginSelectActivity).putBoolean(PRIVACY_KEY, true)
                }
              })
            }
          }
      }

      override fun onLoginSuccess(token: String) {
        // The callback's argument is a JSON object. Only its token entry is passed to the
        // presenter, and only when Logger.isFrequent reports false for the one-click tag.
        if (OneClickCommonUiConfig.isChecked) {
          val map: Map<String, String> = Gson().fromJson(token, object : TypeToken<Map<String, String>>() {}.type)
          if (!Logger.isFrequent(OneClickCommonUiConfig.TAG, 500)) {
            presenter.requestLoginFromToken(map["token"].toString())
            OneKeyLoginManager.getInstance().setLoadingVisibility(false)
            Report.onQuickLoginClick()
          }
        } else {
          // With the box unticked, the token is kept by the listener and used only after the user
          // confirms the dialog. Confirming also ticks the one-click checkbox and stores privacy
          // as accepted.
          ensureProtocolDialog()
          if (isDestroyed) return
          otherDeviceDialog?.showWithListener(object : OnBtnClickListener {
            override fun onConfirm() {
              otherDeviceDialog?.dismiss()
              ConfigStore.getDefault(this@LoginSelectActivity).putBoolean(PRIVACY_KEY, true)
              OneKeyLoginManager.getInstance().setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
              val map: Map<String, String> = Gson().fromJson(token, object : TypeToken<Map<String, String>>() {}.type)
              if (!Logger.isFrequent(OneClickCommonUiConfig.TAG, 500)) {
                presenter.requestLoginFromToken(map["token"].toString())
                OneKeyLoginManager.getInstance().setLoadingVisibility(false)
              }
            }
          })
        }
      }

      override fun onPageShowListener(isShow: Boolean) {
        // Tracks whether the one-click page is showing. ensureProtocolDialog clears it when it
        // closes that page.
        protocolPopShown = isShow
      }

    })
  }

  /**
   * 确保协议弹窗可用
   */
  private fun ensureProtocolDialog() {
    // A new dialog is built when there is none yet or when its owner is gone, finishing or
    // destroyed.
    val owner = otherDeviceDialogOwner?.get()
    if (otherDeviceDialog == null || owner == null || owner.isFinishing || owner.isDestroyed) {
      // Built on whichever activity is on top, which need not be this one, so the dialog can
      // appear over a screen covering this one. Once created, the instance is reused while the
      // activity it was built on is alive.
      // With no top activity, the one-click page is closed and its shown flag cleared.
      val topActivity = BaseApp.gStack.getTopActivity()
      if (topActivity != null) {
        otherDeviceDialog = LoginProtocolDialog(topActivity, 0)
        otherDeviceDialogOwner = WeakReference<Activity>(topActivity)
      } else {
        otherDeviceDialog = null
        OneClickController.INSTANCE.finish()
        protocolPopShown = false
      }
    }
  }

  //======================================私有方法========================================
  private fun initViews() {
    // loginType is still 1 here, so the first refreshLoginButton applies the 11-character rule.
    // The password field starts masked, matching passwordVisible being false.
    StatusBarUtils.setLightStatusBar(this, true)
    refreshLoginButton()
    ibt_eye.setBackgroundResource(drawable.skin_ic_login_eye_close)
    et_password.transformationMethod = PasswordTransformationMethod.getInstance() //设置密文显示
    // 设置手机号输入框自动获取焦点
    et_phone_id.requestFocus()
    setupPrivacySpan()
    initNuWa()
  }

  private fun initNuWa() {
    val builder = NuWaManager.Builder().setContext(this).setProductId(1)
    // A custom URL is set only when AppConfig returns a non-empty one. The built manager then
    // checks for an update straight away.
    if (!TextUtils.isEmpty(AppConfig.getNuWaUrl())) {
      builder.setCustomUrl(AppConfig.getNuWaUrl())
    }
    mNuWaManager = builder.build()
    mNuWaManager.checkUpdate()
  }

  /**
   * The spans live in the companion, so one instance is shared by every LoginSelectActivity and
   * holds no reference to any of them. Each click looks up the current top activity instead.
   */
  companion object LoginSelectCompanion{
    private val userAgreementSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        // Navigates from the top activity when it is alive, or else from the widget's own context.
        // This span sends 0 as user, and privacyPolicySpan below sends 1.
        val activity = BaseApp.gStack.getTopActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(activity)
        } else {
          ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(widget.context)
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        // Draws the link in its own colour with no underline, overriding the default link style.
        ds.color = ColorUtil.parseColor("#149EFE")
        ds.isUnderlineText = false
      }
    }

    private val privacyPolicySpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        val activity = BaseApp.gStack.getTopActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel().navigation(activity)
        } else {
          ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel().navigation(widget.context)
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.color = ColorUtil.parseColor("#149EFE")
        ds.isUnderlineText = false
      }
    }
  }

  private fun setupPrivacySpan() {
    val agreementText = SpannableStringBuilder(getString(string.user_login_privacy))
    // The offsets are fixed character positions in the user_login_privacy string, with exclusive
    // ends. The resource text must keep those positions, or the links cover the wrong characters.
    agreementText.setSpan(userAgreementSpan, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    agreementText.setSpan(privacyPolicySpan, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    tv_privacy_content.text = agreementText
    // LinkMovementMethod is needed for taps to reach the ClickableSpans.
    tv_privacy_content.movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * 刷新登录button
   */
  private fun refreshLoginButton() {
    // SMS mode enables the button only when the trimmed phone has exactly 11 characters, so 10
    // digits keep it disabled and greyed. Password mode needs both fields non-empty. With saved
    // accounts, the avatar and named greeting show only while the phone field equals the first
    // account's ID, so editing one digit hides the avatar.
    if (loginType == 1) {
      if (et_phone_id.text.toString().trim().isNotEmpty()) {
        if (et_phone_id.text.toString().trim().length == 11) {
          btn_next.setTextColor(ColorUtil.parseColor("#BE3E11"))
        } else {
          btn_next.setTextColor(ColorUtil.parseColor("#B3FFFFFF"))
        }
      } else {
        btn_next.setTextColor(ColorUtil.parseColor("#B3FFFFFF"))
      }
      btn_next.isEnabled = et_phone_id.text.toString().trim().isNotEmpty() && et_phone_id.text.toString().trim().length == 11
    } else if (loginType == 0) {
      if (et_phone_id.text.toString().trim().isNotEmpty()) {
        if (et_password.text.toString().trim().isNotEmpty()) {
          btn_next.setTextColor(ColorUtil.parseColor("#BE3E11"))
        } else {
          btn_next.setTextColor(ColorUtil.parseColor("#B3FFFFFF"))
        }
      } else {
        btn_next.setTextColor(ColorUtil.parseColor("#B3FFFFFF"))
      }
      btn_next.isEnabled = et_phone_id.text.toString().trim().isNotEmpty() && et_password.text.toString().trim().isNotEmpty()
      if (accountList.isNotEmpty()) {
        if (et_phone_id.text.toString().trim() != accountList[0].id.toString()) {
          iv_user_head.visibility = View.GONE
          tv_title_login.text = "Hi，你来啦～"
        } else {
          iv_user_head.visibility = View.VISIBLE
          tv_title_login.text = "Hi，" + accountList[0].name + "～"
        }
      }
    }
  }

  val clickInterval = 500L    // 点击间隔闲置时间
  val clickThreshold = 2      // 点击阈值
  /**
   * A no-argument Handler binds to the looper of the thread that constructs the activity.
   */
  private val eventHandler = LoginHandler(this)
  /**
   * Holds the activity weakly, so a pending delayed check does not keep it reachable, and it skips
   * an activity that is finishing. Every check message resets clickCount, whether or not it
   * navigated.
   */
  class LoginHandler(activity: LoginSelectActivity) : Handler() {
    private val activityRef = WeakReference(activity)
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg.what == 0x1234) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing) {
          if (activity.clickCount >= activity.clickThreshold && !activity.isFinishing) {
            Logger.info("LoginSelectActivity", "into serverChoice ")
            ARouter.getInstance().build("/server/ServerChoiceActivity").greenChannel().navigation(activity)
          }
          activity.clickCount = 0
        }
      }
    }
  }

  private var protocolPopShown = false // 一键登录页面是否展示

  /**
   * Key of the privacy flag in the default ConfigStore. It is written on every change of the box,
   * from either this screen or the one-click page.
   */
  private val PRIVACY_KEY = "check_privacy"

  // 共享点击过滤器
  private val clickFilter = ClickFilter()
}
