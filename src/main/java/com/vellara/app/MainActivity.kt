/*
 * Runs the app's launch screen: it gathers device identifiers, asks for permissions once, starts
 * the SDKs and preloads the hall navigation data, then routes to login, a splash advert or the
 * hall. Two independent chains feed one gate. The permission chain runs initWebView,
 * applyPermissions, fetchOaid, initDeviceAndDelayedTasks and then markMainUiFinished, while
 * tryToPreloadHomeNavData runs as a coroutine. Each chain sets its own flag and calls toNext2, and
 * only the call that finds both flags true picks the destination, so either chain may finish
 * first. Persisted preference flags stop the permission page and the storage request from
 * repeating on later launches.
 */
package com.vellara.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.TextUtil
import com.lansabex.widget.HWebView
import com.fenlario.lib.push.PushSdk
import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.dalsarel.data.SharedData
import com.vellara.app.adver.AdverFragment
import com.vellara.app.push.PushInitializer
import com.vellara.location.LocationUtil
import com.vellara.service.protocol.suspends.HallProtocol
import com.vellara.service.protocol.suspends.ProtocolResult
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.talrelin.miya.lib_juliang.JuLiangManager
import com.talrelin.miya.lib_juliang.MdidCallback
import com.talrelin.miya.lib_shanyan.view.OneClickController
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.cache.CacheType
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.executor.ExecutorTask
import com.dalvenix.core.executor.ExecutorCenter
import com.dalvenix.core.util.ChannelUtils
import com.dalvenix.core.util.DeviceIdUtils
import com.dalvenix.core.util.DeviceUtils
import com.dalvenix.core.util.PreferenceHelper
import proto.hall.msg.HallNavResponse
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : SplitSupportActivity(), AdverFragment.AdverCallback {
    private var webView: HWebView? = null
    /**
     * Set when the permission, OAID and device setup chain completes; it pairs with
     * hallDataPreloadFinish in toNext2.
     */
    private var mainActivityUIFinish = false
    /**
     * Set on each branch of tryToPreloadHomeNavData, including the logged-out case with no cache,
     * so a failed or skipped preload still releases the gate.
     */
    private var hallDataPreloadFinish = false

    companion object {
        private const val PERMISSION_REQUEST_STORAGE_CODE = 32
        private const val PERMISSION_REQUEST_PAGE_CODE = 33
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this activity is not the root of its task and was started by a launcher MAIN
        // intent, it finishes at once, leaving the task's existing activities in front instead of
        // running the startup flow a second time.
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                LogUtil.info(this, "!isTaskRoot")
                finish()
                return
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        LogUtil.log("初始化 mainactivity 执行了。。。")
        // initWebView starts the permission chain before the preload coroutine is launched; from
        // then on both run independently.
        initWebView()
        LogUtil.info("MainActivity", "getHomeNav()")
        tryToPreloadHomeNavData()
    }

    private fun tryToPreloadHomeNavData() {
        launch {
            LogUtil.info("MainActivity", "preload home nav data !")

            //先调用优选接口
            var cacheResult = HallProtocol.getHomeNav(0, 0, true, this@MainActivity, CacheType.CACHE)
            if (cacheResult.isSuccess()) {
                handlePreloadResult(cacheResult)

                //有缓存的话，先上报服务器，然后再回来判断是否需要更新
                if (hasUserToken()) {
                    val hallPageApi = ServiceLocator.get(HallPageApi::class.java)
                    hallPageApi.checkToUpdateHallNacData(cacheResult.getData())
                } else {
                    LogUtil.info("MainActivity", "needToUpdate == false ! not login !")
                }
            } else if (!hasUserToken()) {//启动时如果没有缓存，并且没登录，则不走预加载
                LogUtil.info("MainActivity", "not login !")
                hallDataPreloadFinish = true
                toNext2()
            } else {
                //如果没有优选数据，再调用在线接口
                cacheResult = HallProtocol.getHomeNav(0, 0, true, this@MainActivity, CacheType.NETWORK)
                handlePreloadResult(cacheResult)
            }

        }
    }

    private fun handlePreloadResult(result: ProtocolResult<HallNavResponse?>) {
        // Only a successful, non-null response is handed to HallPageApi; a failure still falls
        // through to set the flag, so it delays nothing.
        if (result.isSuccess() && result.getData() != null) {
            LogUtil.info("MainActivity", "preload home nav data success !")
            val hallPageApi = ServiceLocator.get(HallPageApi::class.java)
            hallPageApi.setPreloadHallNavData(result.getData())
        } else {
            LogUtil.info("MainActivity", "preload home nav data fail !")
        }
        //不管成功失败都要toNext
        hallDataPreloadFinish = true
        toNext2()
    }

    private fun toNext2() {
        LogUtil.info(
                "MainActivity",
                "toNext()," + "mainActivityUIFinish:" + mainActivityUIFinish + "," + "hallDataPreloadFinish:" + hallDataPreloadFinish
        )

        // In a normal launch this runs twice, once per chain, and the first call finds one flag
        // false and does nothing. The checks go in order: no token leads to login, an enabled
        // advert with cached data leads to the advert fragment, and anything else leads to the
        // hall.
        if (mainActivityUIFinish && hallDataPreloadFinish) {
            if (!hasUserToken()) {
                navigateToLogin()
            } else if (shouldShowAdver()) {
                showAdverFragment()
            } else {
                navigateToHall()
            }
        }
    }

    private fun fetchOaid() {
        //已经取过oaid成功了，就不再请求了
        val oaid: String? = DeviceUtils.getOaid(BaseApp.getApplication())
        // When no OAID is stored, the next step waits for the asynchronous callback, which saves
        // the value under DEVICE_OA_ID before continuing the chain.
        if (TextUtils.isEmpty(oaid)) {
            val application = BaseApp.getApplication()
            JuLiangManager.fetchOaid(application, object : MdidCallback.OaidResultListener {
                override fun onIdResult(ids: String) {
                    LogUtil.info(
                        "juliang",
                        "oaid value: $ids UA: ${DeviceUtils.getUserAgent(BaseApp.getContext())}"
                    )
                    val context = BaseApp.getApplication()
                    val preferenceHelper = PreferenceHelper.getInstance(context)
                    preferenceHelper.putString("DEVICE_OA_ID", ids)
                    initDeviceAndDelayedTasks()
                }
            })
        } else {
            initDeviceAndDelayedTasks()
        }
    }

    private fun initDeviceAndDelayedTasks() {
        // The channel active report is handed to ExecutorCenter as a tagged task and is not waited
        // on before the device manager is initialised and the gate flag is set.
        ExecutorCenter.getInstance().execute(object : ExecutorTask() {
            override fun getTag(): String {
                return "MainActivityDelayThings"
            }

            override fun run() {
                reportChannelActive()

            }
        })
        val app = ServiceLocator.get(IAppService::class.java)
        val appBasicMgr = app.appBasicMgr
        val deviceManager = appBasicMgr.deviceManager
        //获取设备信息
        deviceManager.init(this)
        // Last step of the permission chain; it opens its half of the toNext2 gate.
        markMainUiFinished()
    }

    private fun reportChannelActive() {
        LogUtil.log("渠道 启动：channel：" + ChannelUtils.getChannel(BaseApp.getContext()))

        // statis_active_reported is only read here, so reportAdActive(0) is requested on every
        // launch until the report service sets that flag.
        var hasAdvReported = PreferenceHelper.getInstance(this).getBoolean("statis_active_reported", false)
        if (!hasAdvReported) {
            // ReportService sets the flag once the server has the report, so it is sent once per
            // install; a flag written here first would make reportAdActive return unsent.
            ServiceLocator.get(IReportService::class.java).reportAdActive(0)
        }
    }

    private fun applyPermissions() {
        LogUtil.info("MainActivity", "applyPermissions")
        // On a first visit without a token the user is sent to MainPermissionActivity and this
        // method stops. That result returns through onActivityResult with
        // PERMISSION_REQUEST_PAGE_CODE, which re-enters this method. A user who already has a
        // token skips the page, and the page is marked as shown.
        if (!isPermissionPageShown()) {
            var hasToken = hasUserToken()
            if(!hasToken) {
                openPermissionPage()
                return
            }
            setPermissionPageShown(true)
        }
        // The SDKs start only after the permission page step and before the storage request.
        initSdks()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!EasyPermissions.hasPermissions(this, *perms)) {
                // The flag is persisted before asking, so the storage request is made at most once
                // per install; later launches without the permission continue straight on.
                if (!isStoragePermissionRequested()) {
                    setStoragePermissionRequested(true)
                    LogUtil.info("MainActivity", "applyPermissions requestPermissions")
                    // The answer arrives in onRequestPermissionsResult with
                    // PERMISSION_REQUEST_STORAGE_CODE.
                    requestPermissions(perms, PERMISSION_REQUEST_STORAGE_CODE)
                } else {
                    continueAfterPermissions()
                }
            } else {
                continueAfterPermissions()
            }
        } else {
            continueAfterPermissions()
        }
    }

    private fun continueAfterPermissions() {
        fetchOaid()
    }

    private fun isStoragePermissionRequested(): Boolean {
        return PreferenceHelper.getInstance(this).getBoolean("key_apply_storage_permission", false)
    }

    private fun setStoragePermissionRequested(requested: Boolean) {
        PreferenceHelper.getInstance(this).putBoolean("key_apply_storage_permission", requested)
    }

    private fun isPermissionPageShown(): Boolean {
        return PreferenceHelper.getInstance(this).getBoolean("permission_page", false)
    }

    private fun setPermissionPageShown(shown: Boolean) {
        PreferenceHelper.getInstance(this).putBoolean("permission_page", shown)
    }

    private fun openPermissionPage() {
        val intent = Intent(this, MainPermissionActivity::class.java)
        startActivityForResult(intent, PERMISSION_REQUEST_PAGE_CODE)
    }

    private fun initWebView() {
        // The probe WebView is created with the application context rather than this activity, and
        // its default user agent string is saved as DEVICE_UA.
        webView = HWebView(BaseApp.getApplication())
        // 获取userAgent
        val userAgent = webView?.settings?.userAgentString
        //保存userAgent
        val preferenceHelper = PreferenceHelper.getInstance(BaseApp.getApplication())
        preferenceHelper.putString("DEVICE_UA", userAgent)
        // Permission handling starts from here, so it begins before tryToPreloadHomeNavData
        // launches the preload.
        applyPermissions();
    }

    /**
     * 是否登录过
     */
    private fun hasUserToken(): Boolean {
        val sessionInfo =
            ServiceLocator.get(IUserService::class.java).userSession
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(sessionInfo.token)
    }

    /**
     * 是否显示闪屏广告
     */
    private fun shouldShowAdver(): Boolean {
        val sessionInfo =
            ServiceLocator.get(IAppService::class.java).appSession
        val isShowAdver = sessionInfo.isShowAd;
        var hasAdverData = false;
        val mSharedData: SharedData = SharedData.getInstance()
        val adverData = mSharedData.getString("user_adver_data")
        if (!TextUtil.isEmpty(adverData)) {
            hasAdverData = true;
        }
        // The advert shows only when the app session enables it and non-empty advert data is
        // cached under user_adver_data; if either is missing, the flow falls through to the hall.
        return isShowAdver && hasAdverData;
    }

    private fun navigateToLogin() {
        // CLEAR_TASK together with NEW_TASK replaces the whole task with the login screen.
        // greenChannel skips ARouter interceptors, and this activity finishes once the route
        // arrives.
        ARouter.getInstance().build("/login/login/LoginSelectActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .greenChannel()
            .navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    finish()
                }
            })
    }

    private fun navigateToHall() {
        val postcard = ARouter.getInstance().build("/hall/HallActivity")
        var bundle = intent.extras
        // Only String, Int, Long and Boolean launch extras are copied to the hall route, and other
        // types are dropped. Each value is reread through its typed getter, so an Int extra id=5
        // becomes withInt("id", 5).
        if (bundle != null && !bundle.isEmpty) {
            for (key in bundle.keySet()) {
                val o = bundle[key]
                if (o is String) {
                    postcard.withString(key, intent?.getStringExtra(key) ?: "")
                } else if (o is Int) {
                    postcard.withInt(key, intent?.getIntExtra(key, 0) ?: 0)
                } else if (o is Long) {
                    postcard.withLong(key, intent?.getLongExtra(key, 0L) ?: 0L)
                } else if (o is Boolean) {
                    postcard.withBoolean(key, intent?.getBooleanExtra(key, false) ?: false)
                }
            }
        }
        postcard.navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                this@MainActivity.finish()
            }
        })
    }

    private fun showAdverFragment() {
        // The advert needs a visible layout, so content is set only on this branch; the login and
        // hall routes never inflate one.
        setContentView(R.layout.activity_welcome)

        // A fragment already registered under the tag is reused and shown rather than added twice.
        // The listener is reattached either way, so onAdverClosed leads to navigateToHall.
        var adver: AdverFragment? = supportFragmentManager.findFragmentByTag("AdverFragment") as AdverFragment?

        if (adver == null) {
            adver = AdverFragment.newInstance()
        }
        adver!!.setOnAdverListener(this);

        val transaction = supportFragmentManager.beginTransaction()

        if (adver.isAdded) {
            transaction.show(adver)
        } else {
            transaction.add(R.id.ad_container, adver, "AdverFragment")
        }

        transaction.commit()
    }

    private fun markMainUiFinished() {
        mainActivityUIFinish = true
        toNext2()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from MainPermissionActivity re-runs applyPermissions, so the page flag and the
        // token are checked again.
        if (requestCode == PERMISSION_REQUEST_STORAGE_CODE) {
            continueAfterPermissions()
        } else if (requestCode == PERMISSION_REQUEST_PAGE_CODE) {
            applyPermissions()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtil.debug("MainActivity", "onRequestPermissionsResult  ")
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // does not advance the chain; a grant and a denial both continue.
        if (requestCode == PERMISSION_REQUEST_STORAGE_CODE && grantResults.size > 0) {
            continueAfterPermissions()
        }
    }

    override fun onDestroy() {
        // The input method leak is cleared while the window still exists, before super.onDestroy.
        clearInputMethodLeak(this)
        JuLiangManager.release()
        super.onDestroy()
    }

    override fun onAdverClosed() {
        navigateToHall()
    }

    private fun initSdks() {
        // 推送初始化
        PushInitializer.init();
        //订阅推送topic
        PushSdk.getInstance().subscribeTopic()
        //闪验三方初始化
        val mAppId =
            if (ConfigSwitch.isOn("miluProduct")) ShanyanConfig.getMiluAppId() else ShanyanConfig.getAppId()
        // The app id depends on the miluProduct switch and is passed to the listener only for its
        // log line.
        OneKeyLoginManager.getInstance().init(
            BaseApp.getContext(),
            mAppId,
            ShanyanInitListener(mAppId)
        )
        // These values are only logged.
        val version: String = JuLiangManager.getVersion()
        val juliangChannel: String = JuLiangManager.getChannel(
            BaseApp.getContext()
        )
        val mDeviceId: String = DeviceIdUtils.getDeviceId(BaseApp.getContext())
        LogUtil.info(
            "juliang",
            "巨量信息：" + "version: " + version + "  channel：" + juliangChannel + "  deviceId:" + mDeviceId
        )
        //初始化定位服务
        LocationUtil.start()
        // shumeiInitialization
        ShuMeiConfig.initSdk(this)
    }

    /**
     * As a static nested class it holds no reference to the activity; appId is kept only for
     * logging.
     */
    private class ShanyanInitListener     // 初始化监听
        (private val appId: String) : InitListener {
        override fun getInitStatus(code: Int, result: String?) {
            LogUtil.error(
                "shanyan",
                "初始化： code==" + code + "  appid=" + appId + " result==" + result + "  packageName==" + BaseApp.getContext().packageName
            )

            // Any code other than 1022 stores INIT_SHANYAN_SUCCESS as false, and nothing here
            // stores true. On 1022 a phone prefetch starts, and its result is ignored by the empty
            // listener.
            if (code != 1022) {
                //闪验初始化失败
                var mSharedData: SharedData = SharedData.getInstance()
                mSharedData.putBoolean("INIT_SHANYAN_SUCCESS", false)
            } else {
                //闪验初始化成功，进行预取号
                OneClickController.advanceGetPhone(GetPhoneInfoListener { _, _ -> })
            }
        }


    }

    //clear InputMethodManager mLastSrvView leak
    private fun clearInputMethodLeak(activity: Activity?) {
        if (activity == null) return
        try {
            val imm = activity.applicationContext.getSystemService( Context.INPUT_METHOD_SERVICE ) as  InputMethodManager?
            if ( imm != null) {
                // windowDismissed and mLastSrvView are reached by reflection. If either is absent
                // on the running Android version, the lookup throws and the catch only prints the
                // stack trace, so destruction continues.
                val windowDismissedMethod = InputMethodManager::class.java.getMethod( "windowDismissed" , IBinder:: class.java)
                windowDismissedMethod.invoke(imm, activity.window.decorView.windowToken)
                //property : mLastSrvView
                val mLastSrvViewField =  InputMethodManager::class.java.getDeclaredField( "mLastSrvView")
                mLastSrvViewField.setAccessible(true)
                mLastSrvViewField.set(imm , null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
