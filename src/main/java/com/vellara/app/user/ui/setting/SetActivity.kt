/*
 * The settings screen: findView wires each row to a handler, setView fills version text, red dots
 * and row visibility from the user profile and app on/off statuses, and setListener saves the
 * float-window switch. Most handlers first pass their view id to isRepeatClick and return when the
 * shared ClickFilter reports a repeat. After that they open a web page, pass a route path or call
 * a service. The SetPresenter from createPresenter answers the bind-phone check, and the SetView
 * overrides let outside code refresh single rows. A NuWaManager lives from onCreate to onDestroy
 * and backs the version row, while gotoAuth queries auth info in a coroutine before choosing a
 * certification page.
 */
package com.vellara.app.user.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.onoff.AppOnOffUtil
import com.garradex.miya.service.music.IMusicService
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.UserUtil
import com.hs.app.featureApi.FeatureApi
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.FloatWindowManager
import com.fenlario.floatwindow.FloatWindowRom
import com.fenlario.floatwindow.PermissionUtil
import com.fenlario.jdnuwa.NuWaManager
import com.dalsarel.data.SharedData
import com.vellara.app.activitys.webview.XWebViewActivity
import com.vellara.app.common.color.TeenModeChecker
import com.vellara.app.im.ImManager
import com.vellara.app.modules.user.R
import com.vellara.app.push.service.PushService2
import com.vellara.app.user.ui.setting.presenter.SetPresenter
import com.vellara.app.user.ui.setting.view.SetView
import com.vellara.app.utils.activity.ContextUtils
import com.vellara.app.widgets.dialog.BindPhoneDialog
import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.view.SwitchButton
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.vellara.serviceapi.user.greet.GreetService
import com.vellara.skin.R as SkinR
import com.talrelin.miya.config.AppConfig
import com.talrelin.miya.config.AppConfig2
import com.talrelin.miya.guide.GuideHelper
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.StringUtils

import app.proto.PushProto

import kotlinx.android.synthetic.main.user_activity_player_set.*

@Route
class SetActivity : SplitSupportMVPActivity<SetView, SetPresenter>(), SetView {
    // Whether the signed-in profile has a password. It is written by setView, updateUserBean and
    // openPasswordSetting, and it controls the login row's red dot.
    private var hasPassword: Boolean = false
    private var registerType: Int = 0
    // The bound phone read in setView. When it is null or empty, the bind-phone red dot is shown.
    private var bindPhone: String? = null
    private var btnBack: View? = null
    private var titleView: TextView? = null
    // The float-permission dialog. It is built on first need in showFloatPermissionTip and reused
    // on every later switch-on, so its listeners are attached only once.
    private var floatTip: NormalTip? = null
    // Created in onCreate and released and nulled in onDestroy. checkUpdate null-checks it, so a
    // tap after destroy does nothing.
    private var nuWaManager: NuWaManager? = null
    // One filter shared by every isRepeatClick call. Each caller passes its own view id to it.
    private val helper: ClickFilter
    // Layout inflated for this screen; the synthetic views tv_flutter_test and
    // playerLayout_name_certify come from this same layout.
    protected fun getContentViewId(): Int {
        return R.layout.user_activity_player_set
    }

    // The presenter created here is the one openBindPhoneFlow asks for the phone-bind check.
    override fun createPresenter(): SetPresenter {
        return SetPresenter()
    }
    
    init {
        helper = ClickFilter()
    }

    // The super call runs before the NuWaManager is built, so the base activity setup is in place
    // first.
    override fun onCreate(savedInstanceState: Bundle?) {
        super<SplitSupportMVPActivity>.onCreate(savedInstanceState)

        initNuWaManager()
    }

    // Releases the NuWaManager after the base teardown. Nulling it keeps later checkUpdate calls
    // from touching a released instance.
    protected override fun onDestroy() {
        super<SplitSupportMVPActivity>.onDestroy()

        nuWaManager?.release()
        nuWaManager = null
    }

    /**
     * 带参数的初始化NuWaManager
     */
    private fun initNuWaManager() {
        // Product id 1 is passed as it stands. The custom URL is set only when AppConfig.nuWaUrl()
        // is non-empty, so otherwise the builder keeps its own default.
        val builder = NuWaManager.Builder()
                .setContext(this)
                .setProductId(1)
        if (!TextUtils.isEmpty(AppConfig.nuWaUrl())) {
            builder.setCustomUrl(AppConfig.nuWaUrl())
        }
        nuWaManager = builder.build()
    }

    // Looks up the header views and attaches one click handler per settings row.
    override fun findView() {
        val v = "fix2.9.8"
        Log.i("SetActivity", v)
        ActivityStatusBar.setDrakStatusBar(this)
        btnBack = findViewById<View>(com.vellara.app.R.id.btnBack)
        titleView = findViewById<View>(com.vellara.app.R.id.txtTitle) as TextView
        // With no bound phone, the login row shows BindPhoneDialog and does no repeat check.
        // Otherwise openPasswordSetting runs, and that method applies the repeat filter.
        findViewById<View>(R.id.playerLayout_id_login).setOnClickListener { v ->
            if (ServiceLocator2.get(IUserService::class.java)
                            .userSession
                            .masterProfile
                            .bindphone
                            .isNullOrEmpty()
            ) {
                BindPhoneDialog(this@SetActivity)
                        .show()
            } else {
                openPasswordSetting()
            }
        }
        findViewById<View>(R.id.playerLayout_bind_phone).setOnClickListener { v -> openBindPhoneFlow() }
        findViewById<View>(R.id.ll_version).setOnClickListener { v -> checkUpdate() }
        findViewById<View>(R.id.playerLayout_connectUs).setOnClickListener { v -> openAboutWebView() }
        findViewById<View>(R.id.playerLayout_userprotocol).setOnClickListener { v -> openUserProtocol() }
        findViewById<View>(R.id.playerLayout_im_payment).setOnClickListener { v -> openImPayment() }
        findViewById<View>(R.id.playerLayout_community).setOnClickListener { v -> openCommunity() }
        findViewById<View>(R.id.playerLayout_cleancache).setOnClickListener { v -> cleanCache() }
        findViewById<View>(R.id.user_set_exit_account_btn).setOnClickListener { v -> logoutAccount() }
        findViewById<View>(R.id.greet_layout).setOnClickListener { v -> openGreet() }
        findViewById<View>(R.id.change_account_layout).setOnClickListener { v -> changeAccount() }
        findViewById<View>(R.id.young_mode_layout).setOnClickListener { v -> openYoungMode() }
        findViewById<View>(R.id.user_set_written_off_rl).setOnClickListener { v -> openWrittenOff() }
        // btnBack may be absent from this layout, so the listener is attached only when the lookup
        // found it.
        if (btnBack != null) {
            btnBack!!.setOnClickListener { v -> goBack() }
        }
        findViewById<View>(R.id.user_set_privacy_rl).setOnClickListener { v -> openPrivacy() }
        findViewById<View>(R.id.user_black_list_rl).setOnClickListener { v -> openBlackList() }
        findViewById<View>(R.id.tv_h5_unified_portal).setOnClickListener { v -> openH5Portal() }
        // tv_flutter_test is visible only in debug mode (see setView), and it shares the one
        // object listener.
        tv_flutter_test.setOnClickListener(FlutterTestClickListener)
        // The repeat check returns from this lambda before gotoAuth, so a quick double tap starts
        // one auth query.
        playerLayout_name_certify.setOnClickListener(View.OnClickListener {
            if (isRepeatClick(R.id.playerLayout_name_certify)) return@OnClickListener

            gotoAuth()
        })
    }

    // Fills the screen from current state: first the version row, then the title, the float
    // switch, the profile fields with their red dots, and the rows gated by on/off statuses.
    override fun setView() {
        refreshVersionInfo()
        if (titleView != null) {
            titleView!!.setText(resources.getText(SkinR.string.player_set_title))
        }
        val swt = findViewById<View>(R.id.swt_float) as SwitchButton
        // The default of true means the switch shows on until the user changes it. setListener
        // writes the same "show_float" key.
        swt.setChecked(SharedData.getInstance().getBoolean("show_float", true))
        hasPassword = ServiceLocator2.get(IUserService::class.java)
                .userSession
                .masterProfile
                .isHasPasswd
        bindPhone = ServiceLocator2.get(IUserService::class.java)
                .userSession
                .masterProfile
                .bindphone
        registerType = ServiceLocator2.get(IUserService::class.java)
                .userSession
                .masterProfile
                .registerType
        // The red dot is visible when the profile has no password, for example when isHasPasswd is
        // false. openPasswordSetting hides it again on tap.
        findViewById<View>(R.id.id_login_red_points_tv)
                .setVisibility(if (!hasPassword) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.bind_phone_red_points_tv)
                .setVisibility(if (StringUtils.isEmpty(bindPhone)) View.VISIBLE else View.GONE)
        // The bind-phone row appears only when isBindPhoneEnabled passes; the red dot above is set
        // no matter what.
        refreshBindPhoneEntry()
        // On/off status 95 drives the privacy row, and status 251 below drives the IM payment row
        // together with its divider.
        setPrivacyVisible(
                ServiceLocator2.get(IAppService::class.java)
                        .appSession
                        .getOnOffStatus(95)
        )
        setImPaymentVisible(
                ServiceLocator2.get(IAppService::class.java)
                        .appSession.getOnOffStatus(251)//写死
        )
        // The H5 portal and Flutter test entries are shown only in debug mode and hidden in every
        // other build.
        if (CoreValue.isDebugMode()) {
            findViewById<View>(R.id.tv_h5_unified_portal).visibility = View.VISIBLE
            tv_flutter_test.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tv_h5_unified_portal).visibility = View.GONE
            tv_flutter_test.visibility = View.GONE
        }
    }

    // The latest version code that refreshVersionInfo compares against the installed one.
    private fun getLatestVersionCode(): Int {
        return 0
    }

    // Builds the version line from the installed version name and an upgrade status text. It also
    // toggles the new-version badge and decides whether the row can be tapped.
    private fun refreshVersionInfo() {
        //获取当前版本信息
        val packageManager = BaseApp.getContext().getPackageManager()
        var packageInfo: PackageInfo? = null
        var currentVersion: String? = null
        try {
            packageInfo = packageManager.getPackageInfo(BaseApp.getContext().getPackageName(), 0)
            currentVersion = ""
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package lookup fails, packageInfo stays null, so this failure text is what
            // gets shown as the version.
            currentVersion = resources.getString(SkinR.string.user_info_version_get_falied)
        }

        // After a successful lookup, versionName replaces the value set inside the try block, so a
        // name such as "1.2.0" is formatted into info_version.
        if (packageInfo != null) {
            currentVersion = packageInfo.versionName
        }

        //版本比较，有新版本则显示新版本角标
        val upgrade: String
        val latestVersionCode = getLatestVersionCode()
        // Upgrade case: the installed code is below the latest, for example 10 against 12. The
        // badge and the upgrade text appear, and the row becomes clickable so that checkUpdate can
        // run.
        if (CoreValue.getVersionCode() < latestVersionCode) {
            findViewById<View>(R.id.user_info_new_version_iv).visibility = View.VISIBLE
            upgrade = resources.getString(SkinR.string.user_info_version_can_upgrade)
            findViewById<View>(R.id.ll_version).isClickable = true
        } else {
            findViewById<View>(R.id.user_info_new_version_iv).visibility = View.GONE
            upgrade = resources.getString(SkinR.string.user_info_version_newest)
            // When no upgrade is indicated, the row is made not clickable, so its click handler
            // does not fire.
            findViewById<View>(R.id.ll_version).isClickable = false
        }

        //UI显示当前版本与更新状态
        (findViewById<View>(R.id.tv_setting_version) as TextView).setText(
                resources.getString(
                        SkinR.string.info_version,
                        currentVersion,
                        upgrade
                )
        )
    }

    // Both the app-level bind-phone switch and a third-party login are required. If either is
    // false, the row is hidden.
    private fun isBindPhoneEnabled(): Boolean {
        return AppOnOffUtil.isBindPhoneOpen() && UserUtil.isThirdLogin()
    }

    // Asks for the overlay permission after the float switch is turned on. It does nothing when
    // the permission is already granted, or on a pre-M device that is not a special ROM.
    private fun showFloatPermissionTip() {
        if (PermissionUtil.hasOverlayPermission(this)) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || FloatWindowRom.isSpecialRom()) {
            if (floatTip == null) {
                floatTip = NormalTip(this)
                floatTip!!.setIsHaveCloseIv(false)
                floatTip!!.setContent(resources.getString(SkinR.string.skin_set_view_ask_float_permission_content))
                floatTip!!.setTextCancel(resources.getString(SkinR.string.ask_set_view_float_permission_cancel))
                floatTip!!.setTextSure(resources.getString(SkinR.string.ask_float_permission_confirm))
                floatTip!!.setCanceledOnTouchOutside(false)
                // Cancelling closes the dialog and turns the float switch back off, so the switch
                // does not stay on without permission.
                floatTip!!.setCancleListener(object : CancelListener {
                    override fun onCancel() {
                        if (floatTip != null && floatTip!!.isShowing) {
                            floatTip!!.dismiss()
                        }
                        (findViewById<View>(R.id.swt_float) as SwitchButton).setChecked(false)
                    }
                })
                // Confirming dismisses the dialog and closes the float window, but only when
                // FloatWindowManager.getInstance() is non-null. Otherwise the dialog stays open.
                floatTip!!.setSureListener(object : SureListener {
                    override fun onSure() {
                        if (FloatWindowManager.getInstance() != null) {
                            if (floatTip != null && floatTip!!.isShowing) {
                                floatTip!!.dismiss()
                            }
                            FloatWindowManager.getInstance().close()
                        }
                    }
                })
            }

            // Guards against showing the same dialog twice when the switch is toggled on again
            // while it is still up.
            if (!floatTip!!.isShowing) {
                floatTip!!.show()
            }
        }
    }

    override fun setListener() {
        val swt = findViewById<View>(R.id.swt_float) as SwitchButton
        // Every change is saved at once, and only turning the switch on leads to the permission
        // prompt.
        swt.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedData.getInstance().putBoolean("show_float", isChecked)
            if (isChecked) {
                showFloatPermissionTip()
            }
        }
    }

    // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it directly
    // to the change-account red dot.
    override fun setChangeAccountRedPoint(visibility: Int) {
        findViewById<View>(R.id.id_change_account_red_points_tv).visibility = visibility
    }

    // Prefers id2 when it is positive and falls back to id otherwise. For example, id2 = 0 with id
    // = 42 gives 42.
    override val userId: Long
        get() = if (ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id2 > 0)
            ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id2
        else
            ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id

    // Always hides the greet row and updates hasPassword. The login red dot is not recomputed
    // here.
    override fun updateUserBean(userBean: IUserBean) {
        findViewById<RelativeLayout>(R.id.greet_layout).visibility = View.GONE
        hasPassword = userBean.isHasPasswd
    }

    // On/off status 79 decides whether the account write-off row is shown.
    override fun refreshWrittenOffEntry() {
        (findViewById<View>(R.id.user_set_written_off_rl) as RelativeLayout).visibility =
                if (ServiceLocator2.get(IAppService::class.java).appSession
                                .getOnOffStatus(79)
                )
                    View.VISIBLE
                else
                    View.GONE
    }

    // Shows or hides the bind-phone row from isBindPhoneEnabled. setView calls it, and so can
    // outside code through SetView.
    override fun refreshBindPhoneEntry() {
        if (isBindPhoneEnabled()) {
            (findViewById<View>(R.id.playerLayout_bind_phone) as RelativeLayout).visibility =
                    View.VISIBLE
        } else {
            (findViewById<View>(R.id.playerLayout_bind_phone) as RelativeLayout).visibility =
                    View.GONE
        }
    }

    // Reads isHasPasswd from the profile again instead of using the value cached in setView,
    // because the password may have been set since then. It then hides the red dot and picks one
    // of two route paths.
    private fun openPasswordSetting() {
        if (isRepeatClick(R.id.playerLayout_id_login)) {
            return
        }
        hasPassword =
                ServiceLocator2.get(IUserService::class.java).userSession.masterProfile
                        .isHasPasswd
        findViewById<View>(R.id.id_login_red_points_tv).visibility = View.GONE
        if (hasPassword) {
            com.alibaba.android.arouter.d.a.a()
                    .a("/user/ui/setting/IdLoginUpdatePassword")
                    .a(this)
        } else {
            com.alibaba.android.arouter.d.a.a()
                    .a("/user/ui/setting/IdLoginInitPassword")
                    .a(this)
        }
    }

    // The presenter calls back with a player response, possibly null. BindOrChangePhoneAction then
    // decides between bind and change, and ContextUtils.doWithActivity runs it with this activity.
    private fun openBindPhoneFlow() {
        if (isRepeatClick(R.id.playerLayout_bind_phone)) {
            return
        }
        presenter.checkPhoneBind { cn: PushProto.GetPlayerResponse? ->
            ContextUtils.doWithActivity(this@SetActivity, BindOrChangePhoneAction(cn))
        }
    }

    // This handler has no repeat filter, and ll_version only takes clicks when refreshVersionInfo
    // found an upgrade.
    private fun checkUpdate() {
        if (nuWaManager != null) {
            nuWaManager!!.checkUpdate()
        }
    }

    // Opens XWebViewActivity with "title" and "url" extras. openUserProtocol and openCommunity
    // below follow the same pattern with their own string and URL.
    private fun openAboutWebView() {
        if (isRepeatClick(R.id.playerLayout_connectUs)) {
            return
        }
        startActivity(
                Intent(this@SetActivity, XWebViewActivity::class.java).putExtra(
                        "title",
                        getString(SkinR.string.player_about_select_1)
                ).putExtra("url", AppConfig2.aboutUrl())
        )
    }

    // Passes the IM payment settings route path together with this activity. The row itself is
    // visible only under on/off status 251.
    private fun openImPayment() {
        if (isRepeatClick(R.id.playerLayout_im_payment)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/user/ui/setting/ImPaymentSettingActivity")
                .a(this)
    }

    private fun openUserProtocol() {
        if (isRepeatClick(R.id.playerLayout_userprotocol)) {
            return
        }
        startActivity(
                Intent(this@SetActivity, XWebViewActivity::class.java).putExtra(
                        "title",
                        getString(SkinR.string.player_about_select_2)
                ).putExtra("url", AppConfig2.userProtocolUrl())
        )
    }

    private fun openCommunity() {
        if (isRepeatClick(R.id.playerLayout_community)) {
            return
        }
        startActivity(
                Intent(this@SetActivity, XWebViewActivity::class.java).putExtra(
                        "title",
                        getString(SkinR.string.player_about_select_4)
                ).putExtra("url", AppConfig2.communityUrl())
        )
    }

    // Asks for confirmation first. On confirm, it resets the hall main guide, stores true under
    // the room rank mic guide key, and shows a success toast; cancelling changes nothing.
    private fun cleanCache() {
        if (isRepeatClick(R.id.playerLayout_cleancache)) {
            return
        }
        val tip = NormalTip(this@SetActivity)
        tip.setContent("清除缓存包括：图片、视频")
        tip.setSureListener(object : SureListener {
            override fun onSure() {
                GuideHelper.resetGuide(this@SetActivity, "GUILD_TYPE_HALL_MAIN")
                val configStore = ConfigStore.getDefault(BaseApp.getContext())
                configStore.putBoolean("GUILD_TYPE_ROOM_RANK_MIC", true)
                ToastUtils.show3("成功清理缓存")
            }
        })

        tip.show()
    }

    // Logs out in this order: IM, then the login manager, then music player config, egg settings,
    // push, and community accost ids. After that the screen finishes.
    private fun logoutAccount() {
        if (isRepeatClick(R.id.user_set_exit_account_btn)) {
            return
        }
        ImManager.getInstance().logout(null)
        ServiceLocator2.get(IUserService::class.java).loginManager.logout()
        ServiceLocator2.get(IMusicService::class.java).musicContext.cleanPlayerConfig()
        ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.clearEggSetting()
        ServiceLocator2.get(PushService2::class.java).onLogout()
        ServiceLocator2.get(ICommunitySvr::class.java).communitySession.clearAccostTrendIds()
        finish()
    }

    private fun openGreet() {
        if (isRepeatClick(R.id.greet_layout)) {
            return
        }
        ServiceLocator2.get(GreetService::class.java).openGreetFragment()
    }

    // Clears the change_account_points flag and hides the red dot locally. The login select path
    // is given the activity on top of BaseApp.gStack instead of this one.
    private fun changeAccount() {
        if (isRepeatClick(R.id.change_account_layout)) {
            return
        }
        SharedData.getInstance().putBoolean("change_account_points", false)
        com.alibaba.android.arouter.d.a.a()
                .a("/login/login/LoginSelectActivity")
                .a(BaseApp.gStack.getCurrentActivity() as Context)
        findViewById<View>(R.id.id_change_account_red_points_tv).visibility = View.GONE
    }

    // Passes the XWebViewActivity route with "url" and "title" values. openWrittenOff below does
    // the same with the write-off URL and title.
    private fun openYoungMode() {
        if (isRepeatClick(R.id.young_mode_layout)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/common/webview/XWebViewActivity")
                .a("url", AppConfig2.youngModeUrl())
                .a("title", getString(SkinR.string.young_mode))
                .a(this)
    }

    private fun openWrittenOff() {
        if (isRepeatClick(R.id.user_set_written_off_rl)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/common/webview/XWebViewActivity")
                .a("url", AppConfig2.writtenOffUrl())
                .a("title", getString(SkinR.string.player_written_off_account_title))
                .a(this)
    }

    // The back button goes through the same repeat filter before calling onBackPressed.
    private fun goBack() {
        if (isRepeatClick(com.vellara.app.R.id.btnBack)) {
            return
        }
        onBackPressed()
    }

    private fun openPrivacy() {
        if (isRepeatClick(R.id.user_set_privacy_rl)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/user/ui/setting/PrivacyActivity")
                .a(this)
    }

    private fun openBlackList() {
        if (isRepeatClick(R.id.user_black_list_rl)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/user/ui/setting/PersonBlackListActivity")
                .a(this)
    }

    // The H5 portal path is given no context, unlike the other route calls. It is reachable only
    // in debug mode.
    private fun openH5Portal() {
        if (isRepeatClick(R.id.tv_h5_unified_portal)) {
            return
        }
        com.alibaba.android.arouter.d.a.a()
                .a("/user/ui/testh5/H5UnifiedPortalActivity")
                .j()
    }

    override fun setPrivacyVisible(isVisible: Boolean) {
        findViewById<View>(R.id.user_set_privacy_rl).visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    // Both the row and its divider follow the same flag, so a hidden row leaves no stray line.
    override fun setImPaymentVisible(isVisible: Boolean) {
        // 分割线随支付选项一起显示或隐藏
        findViewById<View>(R.id.vImPayLine).visibility =
                if (isVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.playerLayout_im_payment).visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    // Asks the shared ClickFilter about this view id, with 1000 as the second argument. Callers
    // return early when it reports true.
    private fun isRepeatClick(viewID: Int): Boolean {
        return helper.isRepeat(viewID, 1000)
    }

    // Teen mode blocks this with a toast. Otherwise a coroutine fetches the auth info through
    // UserSuspends and picks the next page from the result.
    private fun gotoAuth() {
        if (TeenModeChecker.isTeenMode()) {
            ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
            return
        }
        // 查询认证信息：存在 type 为 3、value 为 9 的认证项时打开 flutter 页，否则打开人脸认证页
        launch {
            val result = UserSuspends.getUserAuthInfo(this@SetActivity)
            var isFaceIdCertified = false
            when {
                // Only a successful result with a body is scanned. Any other result shows its
                // message as a toast, and isFaceIdCertified stays false.
                result.isSuccess && result.res != null -> if (result.res != null) {
                    val dw = result.res as PushProto.UserAuthInfo
                    // A null item list leaves the flag false. One matching item is enough, for
                    // example items [(1,2), (3,9)] gives true.
                    if (null != dw.items)
                        for (dx in dw.items) {
                            if (dx.type == 3 && dx.value == 9) isFaceIdCertified = true
                        }
                }
                else -> ToastUtils.show3(result.msg)
            }
            // A matching item opens Flutter page 13. Anything else, including a failed query,
            // passes the face certify path.
            if (isFaceIdCertified) {
                ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(13)
            } else {
                com.alibaba.android.arouter.d.a.a()
                        .a("/talrelin/miya/faceid/FaceCertifyActivity")
                        .k().j()
            }
        }
    }

}
