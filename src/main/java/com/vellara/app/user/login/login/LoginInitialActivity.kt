/*
 * Runs the first login screen: a looping animation, phone-login button, third-party row, privacy
 * checkbox with two clickable agreement links, and a marker beside the last-used login method.
 * setView wires these up, shows any maintenance notice, starts NuWaManager and, if one-click login
 * was initialized, opens a one-click page whose callbacks land back here. isPrivacyChecked is
 * mirrored to the checkbox image, the ShareView row and SharedData; when it is off, login paths
 * show a protocol dialog whose confirm agrees and then continues. isShowing tracks the one-click
 * page and hides the native controls while it is up; a NuWa success sets isQuickLoginSuccess,
 * which closes that page.
 */
package com.vellara.app.user.login.login

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.IAppSession
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.UserConstant
import com.lansabex.utils.TextUtil
import com.lansabex.utils.lottie.LottieUtils
import com.fenlario.jdnuwa.NuWaManager
import com.fenlario.jdnuwa.event.NuWaResultEvent
import com.dalsarel.data.SharedData
import com.vellara.app.common.SystemMaintenanceDialog
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.data.event.LoginEvent
import com.vellara.app.user.login.view.ShareView
import com.vellara.app.user.login.view.listener.PrivacyCheckListener
import com.vellara.app.user.login.view.listener.ThirdLoginType
import com.vellara.app.utils.ext.clickThrottled
import com.vellara.app.utils.ext.clickThrottledByTag
import com.vellara.app.utils.ext.ErrorTipHelper
import com.vellara.app.utils.view.AnimatorUtil
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.LoginProtocolDialog
import com.vellara.app.widgets.dialog.OnBtnClickListener
import com.vellara.skin.R.drawable
import com.vellara.skin.R.mipmap
import com.vellara.skin.R.string
import com.talrelin.miya.config.AppConfig
import com.talrelin.miya.config.AppConfig2
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig
import com.talrelin.miya.lib_shanyan.view.OneClickController
import com.dalvenix.core.AppEnv
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.DensityUtil
import java.lang.ref.WeakReference
import pub.devrel.easypermissions.EasyPermissions

/**
 * Reached through ARouter at this path; acts as LoginView for LoginPresenter and receives
 * EasyPermissions results, which onRequestPermissionsResult forwards to the two permission
 * callbacks below.
 */
@Route(path = "/login/login/LoginInitialActivity")
class LoginInitialActivity : SplitSupportMVPActivity<LoginView, LoginPresenter>(), LoginView,
    EasyPermissions.PermissionCallbacks {
    /**
     * In milliseconds; the one-click page callbacks throttle at three times this, 3000 ms, shared
     * across every click registered with the same tag.
     */
    private val clickDelay = 1 * 1000 //1s内不可连续点击
    /**
     * Set only on a successful NuWa result; while true, initOneKeyLogin opens nothing and
     * onPageShowListener closes the page as soon as it is shown.
     */
    private var isQuickLoginSuccess = false // 执微登录成功后置为 true，不再展示闪验页面
    /**
     * Updated by onPageShowListener and cleared whenever this activity finishes the one-click
     * page; onActivityResult and updateLastLoginView read it to decide what to show.
     */
    private var isShowing = false // 闪验一键登录页面是否正在展示
    private var mLoginReportEntry: ReportEntry? = null  // 用户登录上报实体
    /**
     * The field is the source for the checkbox image and the ShareView row; the places that flip
     * it also write it to SharedData under privacyCheck.
     */
    private var isPrivacyChecked = false //  用户隐私协议记录
    /**
     * Assigned in initNuWaManager during setView and released in onDestroy.
     */
    private lateinit var nuwaManager: NuWaManager
    private var systemMaintenanceDialog: SystemMaintenanceDialog? = null
    /**
     * Protocol dialog built on this activity, shown for the phone-login button and the ShareView
     * row.
     */
    private var protocolDialog: LoginProtocolDialog? = null
    /**
     * Protocol dialog for the one-click page, built by createBackupDialog on whatever activity was
     * then on top; the weak owner reference lets createBackupDialog check whether that activity
     * still exists.
     */
    private var protocolDialog2: LoginProtocolDialog? = null
    private var protocolDialog2Owner: WeakReference<Activity>? = null
    /**
     * SharedData key for the agreed flag; the one-click callbacks also write true here directly
     * when the user confirms a dialog.
     */
    private val privacyCheck = "check_privacy"

    /**
     * Delegates to newPresenter, so both paths build the same fresh LoginPresenter.
     */
    override fun createPresenter(): BasePresenter<*> {
        return newPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent format and a transparent status bar let the window draw under the status
        // bar; the margin below moves the container down by the status bar height so content
        // starts beneath it.
        window.setFormat(PixelFormat.TRANSLUCENT)
        StatusBarUtil.setTransparentForWindow(this, true)
        findViewById<ConstraintLayout>(R.id.container).apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = StatusBarUtil.getStateBarHeight(this@LoginInitialActivity)
        }
        // setListener looks views up with findViewById, so the content view has to be set by the
        // time it runs.
        setListener()
    }

    /**
     * Order matters: isPrivacyChecked is restored before initOneKeyLogin copies it into
     * OneClickCommonUiConfig, and protocolDialog exists before any listener here can show it.
     */
    override fun setView() {
        Report.showLoginPage()
        // 1.设置静态布局动画
        val animationLoading = findViewById<CommonLottieAnimationView>(R.id.loginAnimationView)
            LottieUtils.playAnimation(
                animationLoading,
                "login_lottie_main/data.json", -1
            )

        // Built on this activity; protocolDialog2, built on the top activity, serves the one-click
        // page instead.
        protocolDialog = LoginProtocolDialog(this, 0)
        // Stores the field's current value, false on a fresh instance, so the read further down
        // returns that same value.
        SharedData.getInstance().putBoolean(privacyCheck, isPrivacyChecked)
        val appService: IAppService = ServiceManager.getService(IAppService::class.java)
        val appSession: IAppSession = appService.getAppSession()
        //2. 用户登录页开放系统维护处理
        val maintainInfo = appSession.getMaintainInfo()
        val announcement = maintainInfo.getContent()
        // Shown at most once per activity instance, only for a non-empty announcement and while
        // the activity is not finishing; onDestroy dismisses it.
        if (!TextUtil.isEmpty(announcement) && !isFinishing) {
            if (systemMaintenanceDialog == null) {
                systemMaintenanceDialog = SystemMaintenanceDialog(this, announcement)
                systemMaintenanceDialog?.show()
            }
        }
        findViewById<GlideImageView>(R.id.icon_iv).with(this).load(mipmap.ic_launcher)

        // 3.初始化第三方登录
        initThirdPartyLogin()

        //添加隐私策略是否打勾展示
        isPrivacyChecked = SharedData.getInstance().getBoolean(privacyCheck, false)
        // The image and the ShareView row are set from the flag just read, so both start in step
        // with it.
        findViewById<ImageView>(R.id.iv_privacy).setImageResource(if (isPrivacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
        findViewById<ShareView>(R.id.sv_login_third_type).setCheckPrivacy(isPrivacyChecked)
        // Called by the row with its check state and a login type; only the unchecked case does
        // anything, through protocolDialog.
        findViewById<ShareView>(R.id.sv_login_third_type).setPrivacyCheckListener(object : PrivacyCheckListener {
            override fun onPrivacyRequired(isCheck: Boolean, loginType: Int) {
                    if (!isCheck && !isDestroyed) {
                        protocolDialog?.showWithListener(object : OnBtnClickListener {
                            
                            override fun onConfirm() {
                                protocolDialog?.dismiss()
                                // Clicking ll_privacy flips the flag; this is reached only while
                                // it is unchecked, so it turns on and is persisted before the
                                // login is replayed.
                                findViewById<LinearLayout>(R.id.ll_privacy).callOnClick()

                                // ThirdLoginType.WECHAT maps to event type 3 and ThirdLoginType.QQ
                                // to type 2, which onLoginEvent turns into a click on the matching
                                // button; any other type stops after agreeing.
                                if (loginType == ThirdLoginType.WECHAT) {
                                    onLoginEvent(LoginEvent(3))
                                } else if (loginType == ThirdLoginType.QQ) {
                                    onLoginEvent(LoginEvent(2))
                                }
                            }

                        })
                    }

            }

        })
        // Waits for layout so getLocationInWindow returns real positions; places the last-login
        // marker like updateLastLoginView, minus its isShowing check, then removes itself.
        findViewById<GradientButton>(R.id.tvPhoneLogin).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the activity is destroyed or the marker view is missing, nothing runs and the
                // listener stays registered for the next layout pass.
                if (!isDestroyed && findViewById<ImageView>(R.id.lastLoginView) != null) {
                    var lastLoginType: Int =
                        SharedData.getInstance().getInt(UserConstant.LAST_ACCOUNT_LOGIN_TYPE, -1)
                    var outLocation = IntArray(2)
                    if (lastLoginType != -1) {
                        when (lastLoginType) {
                            // Left marker over the third-party row. With a 1080 px screen,
                            // dp2px(100)=300 and dp2px(20)=60: x = 300 + (540 - 300) / 2 - 60 =
                            // 360; y is the row's window top minus dp2px(25).
                            2 -> {
                                ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                                findViewById<ShareView>(R.id.sv_login_third_type).getLocationInWindow(outLocation)
                                findViewById<ImageView>(R.id.lastLoginView).apply {
                                    AnimatorUtil.alignViewWith(
                                        this,
                                        DensityUtil.dp2px(100f) + (DensityUtil.getScreenWidth(BaseApp.getApplication()) / 2 - DensityUtil.dp2px(100f)) / 2 - DensityUtil.dp2px(20f),
                                        (outLocation.get(1) - DensityUtil.dp2px(25f)),
                                        0, 0
                                    )
                                }
                            }
                            // Mirror of the case above on the right: the same numbers give x =
                            // 1080 - 300 - 120 - 60 = 600.
                            3 -> {
                                ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                                findViewById<ShareView>(R.id.sv_login_third_type).getLocationInWindow(outLocation)
                                findViewById<ImageView>(R.id.lastLoginView).apply {
                                    AnimatorUtil.alignViewWith(
                                        this,
                                        DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dp2px(100f) - (DensityUtil.getScreenWidth(BaseApp.getApplication()) / 2 - DensityUtil.dp2px(100f)) / 2 - DensityUtil.dp2px(
                                            20f
                                        ),
                                        (outLocation.get(1) - DensityUtil.dp2px(25f)),
                                        0, 0
                                    )
                                }
                            }
                            else -> {

                                // Any other stored type puts the marker at 74% of screen width,
                                // 799 px on a 1080 px screen after truncation, dp2px(42) above the
                                // phone-login button.
                                ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                                findViewById<GradientButton>(R.id.tvPhoneLogin).getLocationInWindow(outLocation)
                                findViewById<ImageView>(R.id.lastLoginView).apply {
                                    AnimatorUtil.alignViewWith(
                                        this,
                                        (DensityUtil.getScreenWidth(BaseApp.getApplication()) * 0.74).toInt(),
                                        (outLocation.get(1) - DensityUtil.dp2px(42f)),
                                        0, 0
                                    )
                                }
                            }
                        }
                        // Removed after the first pass that ran, so later layouts do not move the
                        // marker; later updates come from updateLastLoginView.
                        findViewById<GradientButton>(R.id.tvPhoneLogin).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } else {
                        // -1 means no recorded login, so the marker is hidden and the listener
                        // removed.
                        ErrorTipHelper.hide(findViewById<ImageView>(R.id.lastLoginView))
                        findViewById<GradientButton>(R.id.tvPhoneLogin).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
        // 4.给服务协议设置颜色
        setupPrivacyText()
        // 5.初始化 执微 相关接口
        initNuWaManager()
        // 6.闪验一键登录
        initOneKeyLogin()

    }

    /**
     * Returning from another screen re-applies native view visibility from isShowing, which also
     * refreshes the marker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setLoginViewsVisible(isShowing)
    }

    /**
     * NuWaManager, the maintenance dialog, the animation and the one-click page are all released
     * before super.onDestroy runs.
     */
    override fun onDestroy() {
        //1.销毁执微相关接口
        nuwaManager.release()
        systemMaintenanceDialog?.dismiss()
        findViewById<CommonLottieAnimationView>(R.id.loginAnimationView).cancelAnimation()
        //2.一键登录，释放闪验资源
        OneClickController.INSTANCE.finish()
        super.onDestroy()
    }

    override fun findView() {

    }

    // 获取到权限之后执行的代码
    override fun onPermissionsGranted(requestcode: Int, perms: MutableList<String>) {
    }

    // 权限被拒绝执行的代码
    override fun onPermissionsDenied(requestcode: Int, perms: MutableList<String>) {
        // Any denied permission closes the login page.
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun newPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_login_initial
    }


    /**
     * 关闭闪验页面，并触发对应的第三方登录按钮
     *
     * @param event
     */
    override fun onLoginEvent(event: LoginEvent) {
        // isShowing is cleared right after, so later visibility updates treat the page as closed.
        OneClickController.INSTANCE.finish() // 关闭闪验一键登录界面
        isShowing = false
        // Type 3 clicks btn_login_wechat inside the ShareView and restores the native controls;
        // type 2 clicks btn_login_qq without touching visibility; any other type only closes the
        // page.
        if (3 == event.getType()) {
            val btnWechat = findViewById<ShareView>(R.id.sv_login_third_type).findViewById<View>(R.id.btn_login_wechat)
            btnWechat.callOnClick()
            setLoginViewsVisible(isShowing)
        } else if (2 == event.getType()) {
            val btnQq = findViewById<ShareView>(R.id.sv_login_third_type).findViewById<View>(R.id.btn_login_qq)
            btnQq.callOnClick()
        }
    }

    override fun onNuWaEvent(event: NuWaResultEvent) {
        // 执微登录成功之后，退出场景
        if (event.isSuccess) {
            isQuickLoginSuccess = true
            // The one-click page is finished only if it is showing, but the native controls are
            // restored either way.
            if (isShowing) OneClickController.INSTANCE.finish()
            // 闪验一键登录界面隐藏
            setLoginViewsVisible(false)
        }
    }

    /**
     * greenChannel skips ARouter interceptors; LoginSelectArrivalCallback does nothing on arrival.
     */
    private fun openLoginSelect() {
        ARouter.getInstance().build("/login/login/LoginSelectActivity").greenChannel()
            .navigation(this, LoginSelectArrivalCallback())
    }

    /**
     * isVisible describes the one-click page, not these views: true hides the phone button, bottom
     * layout and feedback text and dismisses both protocol dialogs, false shows them again.
     */
    private fun setLoginViewsVisible(isVisible: Boolean) {
        // Skipped entirely once destroyed or if the phone button or bottom layout cannot be found.
        if (!isDestroyed && findViewById<GradientButton>(R.id.tvPhoneLogin) != null && findViewById<RelativeLayout>(R.id.bottom_layout) != null) {
            if (isVisible) {
                ErrorTipHelper.hide(findViewById<GradientButton>(R.id.tvPhoneLogin))
                ErrorTipHelper.hide(findViewById<RelativeLayout>(R.id.bottom_layout))
                ErrorTipHelper.hide(findViewById<TextView>(R.id.tvFeedback))
                protocolDialog?.dismiss()
                protocolDialog2?.dismiss()
            } else {
                ErrorTipHelper.show(findViewById<GradientButton>(R.id.tvPhoneLogin))
                ErrorTipHelper.show(findViewById<RelativeLayout>(R.id.bottom_layout))
                ErrorTipHelper.show(findViewById<TextView>(R.id.tvFeedback))
            }
            // The marker is refreshed on every visibility change, since its default position
            // depends on isShowing.
            updateLastLoginView()
        }
    }


    /**
     * 初始化执微Sdk相关
     */
    private fun initNuWaManager() {
        // Product id 1 is fixed; the app key is passed as the custom URL only when non-empty,
        // otherwise no custom URL is set.
        val builder = NuWaManager.Builder()
            .setContext(this)
            .setProductId(1)

        if (!TextUtils.isEmpty(AppConfig.getNuWaAppKey())) {
            builder.setCustomUrl(AppConfig.getNuWaAppKey())
        }
        nuwaManager = builder.build()
        // Runs once per setView, straight after build.
        nuwaManager.checkUpdate()
    }

    /**
     * 初始化闪验逻辑
     */
    private fun initOneKeyLogin() {
        // Opens the one-click page only when the stored initialization flag is true and no NuWa
        // login has already succeeded; otherwise nothing here is configured.
        if (SharedData.getInstance().getBoolean("INIT_SHANYAN_SUCCESS", false) && !isQuickLoginSuccess) {
            // The shared config receives the checkbox state and the two agreement URLs before the
            // page is opened with jumpToLogin.
            OneClickCommonUiConfig.isChecked = isPrivacyChecked
            mLoginReportEntry = ReportEntry("login0003")
            var userProtocolUrl = AppConfig2.getUserProtocolUrl()
            OneClickCommonUiConfig.urlFirst = userProtocolUrl
            var privacyPolicyUrl = AppConfig2.getPrivacyPolicyUrl()
            OneClickCommonUiConfig.urlSecond = privacyPolicyUrl
            // Every callback below reaches back into this activity; the listener is set before
            // jumpToLogin so the page's callbacks arrive here.
            OneClickController.INSTANCE.setListener(object : OneClickCommonUiConfig.UiListener {
                override fun onLoginSuccess(token: String) {
                    // The token JSON is decoded to a map and only its "token" entry is sent; a
                    // missing entry becomes the text "null" through toString.
                    if (OneClickCommonUiConfig.isChecked) {
                        val tokenMap: Map<String, String> = Gson().fromJson(token, LoginTokenMapType().type)
                        // The login request, the loading-indicator hide and the report run only
                        // when Logger2.isFrequent returns false for this tag and 500.
                        if (!Logger2.isFrequent("LoginInitialActivity", 500)) {
                            presenter.loginWithToken(tokenMap["token"].toString())
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            Report.onQuickLoginClick()
                        }
                    } else {
                        // Unchecked: the token stays in this closure and is used only after the
                        // user confirms protocolDialog2.
                        createBackupDialog()
                        if (!isDestroyed) {
                            protocolDialog2?.showWithListener(object : OnBtnClickListener {
                                override fun onConfirm() {
                                    protocolDialog2?.dismiss()
                                    SharedData.getInstance().putBoolean(privacyCheck, true)
                                    // Sets the one-click checkbox to the inverse of the config
                                    // flag, which is true while that flag is still false.
                                    OneKeyLoginManager.getInstance().setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                    // Same decoding as the checked path, through
                                    // ConfirmedTokenMapType; this path sends no quick-login
                                    // report.
                                    val confirmedTokenMap: Map<String, String> = Gson().fromJson(token, ConfirmedTokenMapType().type)
                                    if (!Logger2.isFrequent("LoginInitialActivity", 500)) {
                                        presenter.loginWithToken(confirmedTokenMap["token"].toString())
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                                    }
                                }
                            })
                        }
                    }
                }

                override fun verificationCodeLoginClickListener(view: View) {
                    //验证码登录
                    view.clickThrottledByTag(OneClickCommonUiConfig.TAG, (clickDelay * 3).toLong()) {
                        // Clears the presenter's phone number whichever branch follows.
                        presenter.setPhoneNumber("")
                        if (OneClickCommonUiConfig.isChecked) {
                            openLoginSelect()
                        } else {
                            createBackupDialog()
                            // The dialog is posted through mHandler rather than shown inline; when
                            // mHandler is null nothing is shown and the click is dropped.
                            mHandler?.post {
                                protocolDialog2?.showWithListener(object : OnBtnClickListener {
                                    override fun onConfirm() {
                                        protocolDialog2?.dismiss()
                                        openLoginSelect()
                                    }
                                })
                            }
                        }
                    }
                }

                override fun otherLoginClickListener(wechatView: View, qqView: View) {
                    //微信登录
                    wechatView.clickThrottledByTag(OneClickCommonUiConfig.TAG, (clickDelay * 3).toLong()) {
                        if (OneClickCommonUiConfig.isChecked) {
                            Logger.info(OneClickCommonUiConfig.TAG, "toWXLogin")
                            onLoginEvent(LoginEvent(3))
                        } else {
                            createBackupDialog()
                            mHandler?.post {
                                if (!isDestroyed) {
                                protocolDialog2?.showWithListener(object : OnBtnClickListener {
                                    override fun onConfirm() {
                                        protocolDialog2?.dismiss()
                                        OneKeyLoginManager.getInstance().setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                        onLoginEvent(LoginEvent(3))
                                    }
                                })
                                }
                            }
                        }
                    }
                    //QQ登录
                    qqView.clickThrottledByTag(OneClickCommonUiConfig.TAG, (clickDelay * 3).toLong()) {
                        // Same flow as the button above, with event type 2.
                        if (OneClickCommonUiConfig.isChecked) {
                            Logger.info(OneClickCommonUiConfig.TAG, "toQQLogin")
                            onLoginEvent(LoginEvent(2))
                        } else {
                            createBackupDialog()
                            mHandler?.post {
                                protocolDialog2?.showWithListener(object : OnBtnClickListener {
                                    override fun onConfirm() {
                                        protocolDialog2?.dismiss()
                                        OneKeyLoginManager.getInstance().setCheckBoxValue(!OneClickCommonUiConfig.isChecked)
                                        onLoginEvent(LoginEvent(2))
                                    }
                                })
                            }
                        }
                    }
                }

                override fun onLoginClickListener(isChecked: Boolean) {
                    // 点击一键登录
                    if (!isChecked) {
                        createBackupDialog()
                        mHandler?.post {
                            protocolDialog2?.showWithListener(object : OnBtnClickListener {
                                override fun onConfirm() {
                                    protocolDialog2?.dismiss()
                                    OneKeyLoginManager.getInstance().setCheckBoxValue(!isChecked)
                                    // 同意协议
                                    SharedData.getInstance().putBoolean(privacyCheck, true)
                                }
                            })
                        }
                    }
                }


                // Opens the FeedActivity route with isLogin false, the same target as the
                // tvFeedback button.
                override fun agreementWebClickListener(view: View, backView: View) {
                    // 点击协议链接
                    view.clickThrottledByTag(OneClickCommonUiConfig.TAG, (clickDelay * 3).toLong()) {
                        ARouter.getInstance().build("/user/ui/setting/FeedActivity").withBoolean("isLogin", false).navigation(this@LoginInitialActivity)

                    }
                }

                // Copies the page's checkbox into the field, the native checkbox image, the
                // ShareView row and SharedData, so the two screens agree.
                override fun onCheckBoxChangeListener(isChecked: Boolean) {
                    //  同步协议勾选状态
                    isPrivacyChecked = isChecked
                    findViewById<ImageView>(R.id.iv_privacy).setImageResource(if (isPrivacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
                    findViewById<ShareView>(R.id.sv_login_third_type).setCheckPrivacy(isPrivacyChecked)
                    SharedData.getInstance().putBoolean(privacyCheck, isPrivacyChecked)
                }

                // The parameter shadows the field, hence the qualified this; the native controls
                // and the marker both follow the new value.
                override fun onPageShowListener(isShowing: Boolean) {
                    //闪验页面展示时
                    this@LoginInitialActivity.isShowing = isShowing
                    setLoginViewsVisible(isShowing)
                    if (isShowing) {
                        // If NuWa already succeeded, the page is closed as soon as it appears and
                        // the native controls come back.
                        if (isQuickLoginSuccess) { // 执微已登录成功，关闭闪验
                            OneClickController.INSTANCE.finish()
                            setLoginViewsVisible(false)
                        }
                    }
                }
            })
            // Passes the stored last login type, -1 when none was recorded.
            OneClickController.INSTANCE.jumpToLogin(this, SharedData.getInstance().getInt(UserConstant.LAST_ACCOUNT_LOGIN_TYPE, -1))
        }
    }

    /**
     * 创建兜底协议弹窗
     */
    private fun createBackupDialog() {
        // Rebuilt once the activity it was built on (the one-click page) is gone.
        val owner = protocolDialog2Owner?.get()
        // Builds protocolDialog2 on the activity at the top of BaseApp.gStack and records it as
        // owner; an owner still alive means the existing dialog is reused.
        if (protocolDialog2 == null || owner == null || owner.isFinishing || owner.isDestroyed) {
            val stack = BaseApp.gStack
            val topActivity = stack.currentActivity
            if (topActivity != null) {
                protocolDialog2 = LoginProtocolDialog(topActivity, 0)
                protocolDialog2Owner = WeakReference(topActivity)
            } else {
                // With no top activity there is nothing to attach a dialog to: the one-click page
                // is closed, the native controls return, and callers'
                // protocolDialog2?.showWithListener calls then do nothing.
                protocolDialog2 = null
                OneClickController.INSTANCE.finish()
                isShowing = false
                setLoginViewsVisible(isShowing)
            }
        }
    }

    override fun setListener() {
        // Checked: go straight to the selection page and report the click. Unchecked: the dialog's
        // confirm turns the flag on and then navigates with PhoneLoginPrivacyArrivalCallback.
        findViewById<View>(R.id.tvPhoneLogin).clickThrottled(500) {
            if (isPrivacyChecked) {
                ARouter.getInstance().build("/login/login/LoginSelectActivity").greenChannel()
                    .navigation(this, PhoneLoginArrivalCallback())
                Report.onPhoneLoginClick()
            } else if (!isDestroyed) {
                protocolDialog?.showWithListener(object : OnBtnClickListener {
                    override fun onConfirm() {
                        protocolDialog?.dismiss()
                        // This click flips the flag; the branch runs only while it is false, so it
                        // becomes true before navigating.
                        findViewById<LinearLayout>(R.id.ll_privacy).callOnClick()
                        ARouter.getInstance().build("/login/login/LoginSelectActivity").greenChannel()
                            .navigation(this@LoginInitialActivity, PhoneLoginPrivacyArrivalCallback())
                    }

                })
            }
        }

        findViewById<View>(R.id.tvFeedback).clickThrottled(500) {
            ARouter.getInstance().build("/user/ui/setting/FeedActivity").withBoolean("isLogin", false).navigation(this@LoginInitialActivity)
        }

        // Flips the flag and mirrors it to the checkbox image, the ShareView row and SharedData.
        findViewById<View>(R.id.ll_privacy).clickThrottled(500) {
            isPrivacyChecked = !isPrivacyChecked
            findViewById<ImageView>(R.id.iv_privacy).setImageResource(if (isPrivacyChecked) drawable.checked_icon_protocol else drawable.unchecked_icon_protocol)
            findViewById<ShareView>(R.id.sv_login_third_type).setCheckPrivacy(isPrivacyChecked)
            SharedData.getInstance().putBoolean(privacyCheck, isPrivacyChecked)
        }
        // Debug 环境下长按可切换服务
        findViewById<ConstraintLayout>(R.id.container).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Only debug builds open the server chooser and consume the long press; returning
                // false otherwise lets the press fall through.
                if (AppEnv.isDebug()) {
                    ARouter.getInstance().build("/server/ServerChoiceActivity").greenChannel().navigation(this@LoginInitialActivity)
                    return true
                }
                return false
            }
        })
    }


    /**
     * 设置 服务协议的文字颜色及点击跳转
     */
    private fun setupPrivacyText() { // 设置 服务协议的文字颜色
        var gradationFont = SpannableStringBuilder(getString(string.user_login_privacy))
        // Spans use fixed character offsets into the user_login_privacy string: characters 6 to 13
        // open UserProtocolActivity with user 0, and 15 to 20 with user 1. Editing that text moves
        // the links, and a string shorter than 21 characters makes setSpan throw.
        gradationFont.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { // 点击某一个具体的超链接文字，并跳转到指定的页面
                ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user", 0).greenChannel().navigation(this@LoginInitialActivity)
            }

            // Overrides the link look with a fixed color and no underline.
            override fun updateDrawState(tp: TextPaint) { // 设置 超链接文件的颜色及是否为下划线
                tp.setColor(android.graphics.Color.parseColor("#FF6451"))
                //设置是否有下划线
                tp.isUnderlineText = false
            }
        }, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        gradationFont.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/login/UserProtocolActivity")
                    .withInt("user", 1).greenChannel().navigation(this@LoginInitialActivity)
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.setColor(android.graphics.Color.parseColor("#FF6451"))
                //设置是否有下划线
                tp.isUnderlineText = false
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not deliver clicks to the ClickableSpans.
        findViewById<TextView>(R.id.tv_privacy_content).text = gradationFont

        //添加这一行文字内容是可以点击的
        findViewById<TextView>(R.id.tv_privacy_content).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 初始化第三方登录
     */
    private fun initThirdPartyLogin() { //1.初始化 设备管理
        // initPhone runs on the app service's device manager before the ShareView row is
        // configured with its fixed button flags.
        val basicMgr = ServiceManager.getService(IAppService::class.java).appBasicMgr

        basicMgr.getDeviceManager().initPhone()

        //2.设置第三方登录按钮
        findViewById<ShareView>(R.id.sv_login_third_type).setupThirdLogin(false, true, true, false, false)
    }

    // 在上次使用的登录方式旁显示标记
    private fun updateLastLoginView() {
        // Same placement as the layout listener in setView, but it checks isShowing in the default
        // case and runs on each setLoginViewsVisible call instead of once.
        if (!isDestroyed && findViewById<ImageView>(R.id.lastLoginView) != null) {
            var lastLoginType: Int =
                SharedData.getInstance().getInt(UserConstant.LAST_ACCOUNT_LOGIN_TYPE, -1)
            var outLocation = IntArray(2)
            if (lastLoginType != -1) {
                when (lastLoginType) {
                    // Left and right positions match the worked numbers in setView's layout
                    // listener: 360 and 600 px on a 1080 px screen with dp2px(100)=300.
                    2 -> {
                        ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                        findViewById<ShareView>(R.id.sv_login_third_type).getLocationInWindow(outLocation)
                        findViewById<ImageView>(R.id.lastLoginView).apply {
                            AnimatorUtil.alignViewWith(
                                this,
                                DensityUtil.dp2px(100f) + (DensityUtil.getScreenWidth(BaseApp.getApplication()) / 2 - DensityUtil.dp2px(100f)) / 2 - DensityUtil.dp2px(20f),
                                (outLocation.get(1) - DensityUtil.dp2px(25f)),
                                0, 0
                            )
                        }
                    }
                    3 -> {

                        ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                        findViewById<ShareView>(R.id.sv_login_third_type).getLocationInWindow(outLocation)
                        findViewById<ImageView>(R.id.lastLoginView).apply {
                            AnimatorUtil.alignViewWith(
                                this,
                                DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dp2px(100f) - (DensityUtil.getScreenWidth(BaseApp.getApplication()) / 2 - DensityUtil.dp2px(100f)) / 2 - DensityUtil.dp2px(
                                    20f
                                ),
                                (outLocation.get(1) - DensityUtil.dp2px(25f)),
                                0, 0
                            )
                        }
                    }
                    else -> {
                        ErrorTipHelper.show(findViewById<ImageView>(R.id.lastLoginView))

                        findViewById<GradientButton>(R.id.tvPhoneLogin).getLocationInWindow(outLocation)
                        // The default marker sits by the phone button, which is hidden while the
                        // one-click page shows, so the marker is hidden too.
                        if (isShowing) {
                            ErrorTipHelper.hide(findViewById<ImageView>(R.id.lastLoginView))
                        } else {
                            findViewById<ImageView>(R.id.lastLoginView).apply {
                                AnimatorUtil.alignViewWith(
                                    this,
                                    (DensityUtil.getScreenWidth(this@LoginInitialActivity) * 0.74).toInt(),
                                    (outLocation.get(1) - DensityUtil.dp2px(42f)),
                                    0, 0
                                )
                            }
                        }
                    }
                }
            } else {
                // No recorded login type (-1) means no marker.
                ErrorTipHelper.hide(findViewById<ImageView>(R.id.lastLoginView))
            }
        }
    }

    companion object
}
