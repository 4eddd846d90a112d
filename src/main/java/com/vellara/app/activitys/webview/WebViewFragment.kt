/*
 * Hosts a web page inside a routed fragment and acts as the IWebView view for WebViewPresenter,
 * which drives it through overridden methods such as loadWebUrl, share, setIsCanGoBack and
 * quitLogin. setView runs the setup chain. initArgs reads the launch bundle, the toolbar is
 * configured from it, and initWebView wipes the cache and cookies, writes the session and version
 * cookies, registers LiveApi with JSBridge, installs both clients and loads the URL with a
 * timestamp. Back presses go through onBackPressedSupport, which hands them to page script, steps
 * back in web history, or closes through destroy and the OnDestroyListener. Lifecycle callbacks
 * keep mIsResume current so onStart can tell whether the user came back from an external share.
 */
package com.vellara.app.activitys.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.qualara.social.login.LoginManager2
import com.garradex.miya.service.music.IMusicService
import com.garradex.miya.service.pay.IPayService
import com.garradex.miya.service.user.IUserService
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalsarel.KerryApp
import com.vellara.app.R
import com.vellara.app.common.color.YoungModeHelper
import com.vellara.app.common.router.RouterHelper
import com.garradex.miya.service.im.IImService
import com.vellara.app.me.bean.PlayerData
import com.vellara.app.share.ShareHelper
import com.vellara.app.widgets.view.CommonNavTop
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DeviceIdUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView

@Route(path = WebViewConstans.WebViewFragment)
class WebViewFragment : MvpFragment<IWebView, WebViewPresenter>(), IWebView {
    private val TAG = "WebViewFragment"
    /**
     * Called at the end of destroy(). It stays null until setOnDestroyListener is called, and in
     * that case destroy only tears down the web view.
     */
    private var mOnDestroyListener: OnDestroyListener? = null

    /**
     * 标题
     */
    private var mTitle = ""

    /**
     * 链接地址
     */
    private var mUrl = ""

    /**
     * 是否可以离开页面
     */
    private var mCanLeave = true

    /**
     * 是否显示标题
     */
    private var mIsShowTitle = true

    /**
     * 是否显示标题背景
     */
    private var mIsShowTitleBackground = true
    /**
     * Icon for menu_img, read from the "moreRes" argument with the close icon as default. setView
     * calls setBackButtonVisible(true) first, which sets the close icon, and then applies this
     * value, so this value is the icon that stays.
     */
    private var moreRes = 0

    /**
     * 是否能返回
     */
    private var mIsCanGoBack = false
    /**
     * When true, setView makes the web view background fully transparent, so the page is drawn
     * over whatever lies behind the fragment.
     */
    private var isBgTransparent = false

    /**
     * 分享方式
     */
    private var mShareType = ""
    /**
     * 是否分享
     */
    private var mIsShare = false
    /**
     * 分享链接
     */
    private var mShareUrl = ""
    /**
     * 分享内容
     */
    private var mContent = ""
    /**
     * 分享缩略图
     */
    private var mThumb = ""
    /**
     * 分享标题
     */
    private var mShareTitle = ""
    /**
     * 是否显示返回按钮
     */
    private var mIsShowBackBtn = true
    /**
     * 是否隐藏标题
     */
    private var hintTitle = false
    /**
     * 是否处于onResume状态
     */
    private var mIsResume = false
    /**
     * True only between onResume and onPause. onStart's delayed check reads it to decide whether
     * the user stayed in another app.
     */
    override fun isResume(): Boolean = mIsResume
    /**
     * 微信是否处于分享
     */
    private var mIsSharing = false
    /**
     * Its pending callbacks are removed and the reference is nulled in onDestroy, before the web
     * view is destroyed.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Every load goes through getUri, so a "t" timestamp parameter is appended unless the URL
     * already carries a truthy one.
     */
    override fun loadWebUrl(url: String) {
        requireView().findViewById<HWebView>(R.id.webView)?.loadUrl(getUri(url))
    }

    /**
     * Defers loadWebUrl by delayTime through the base view's launch helper. The same helper times
     * loadJsFunction and the share check in onStart.
     */
    override fun loadWebUrlDelay(url: String, delayTime: Long) {
        launch(delay = delayTime) {
            loadWebUrl(url)
        }
    }

    /**
     * After this call the web view has no back history, so the next back press in goBack closes
     * the fragment instead of stepping back a page.
     */
    override fun clearWebHistory() {
        requireView().findViewById<HWebView>(R.id.webView).clearHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to LoginManager2 without filtering on the request
        // code, so a login flow started from the page can finish.
        LoginManager2.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 分享
     *
     * @param isShare
     * @param title
     */
    override fun onShareCallback(isShare: Boolean, title: String) {
        // mIsShare tells the share button to delegate to the page's shareClick() script instead of
        // native sharing. onResume sets it back to false. An empty title falls back to the launch
        // title, so ("", true) shows mTitle.
        mIsShare = isShare
        mShareTitle = title
        if (TextUtils.isEmpty(mShareTitle)) {
            setTitle(mTitle)
        } else {
            setTitle(mShareTitle)
        }
    }

    /**
     * 去充值
     */
    override fun goCharge() {
        SC.get(IPayService::class.java).payManager.goCharge(context)
    }

    /**
     * 设置分享类型
     *
     * @param shareType
     */
    override fun setShareType(shareType: String) {
        // setView reads the type only once to decide whether to show the share button. A later
        // change still reaches ShareHelper through share and sharePlatform but does not show or
        // hide the button.
        mShareType = shareType
    }

    /**
     * 分享
     *
     * @param shareTitle
     * @param content
     * @param imageUrl
     * @param siteUrl
     */
    override fun share(shareTitle: String, content: String, imageUrl: String, siteUrl: String) {
        // Returns without sharing when the fragment is detached, because ShareHelper is built from
        // the Activity.
        val activity = activity ?: return
        ShareHelper(activity).share(shareTitle, content, imageUrl, siteUrl, mShareType)
    }

    /**
     * 分享到指定平台
     */
    override fun sharePlatform(shareTitle: String, content: String, imageUrl: String, siteUrl: String, platform: Int) {
        // Same as share, but the target platform is passed on to ShareHelper together with
        // mShareType.
        val activity = activity ?: return
        ShareHelper(activity).share(shareTitle, content, imageUrl, siteUrl, platform, mShareType)
    }

    override fun createPresenter(): WebViewPresenter = WebViewPresenter()

    override fun getContentViewId(): Int = R.layout.fragment_webview

    override fun getContainerViewId(): Int = 0

    override fun needCacheInMemory(): Boolean = false

    override fun initBefore() {}
    /**
     * initArgs must run first because every branch below reads the fields it fills. initWebView
     * runs last so the page loads after the toolbar is set up. With the toolbar hidden, the title,
     * back button and menu icon are never set.
     */
    override fun setView() {
        initArgs()
        if (!mIsShowTitle) {
            requireView().findViewById<CommonNavTop>(R.id.toolbar).visibility = View.GONE
        } else {
            // Only types "0" and "1" set up the share button. Any other value, including the empty
            // default, leaves it hidden.
            when (mShareType) {
                "0", "1" -> initShareView()
                else -> {}
            }
            if (!mIsShowTitleBackground) {
                requireView().findViewById<CommonNavTop>(R.id.toolbar).setBackgroundResource(android.R.color.transparent)
                // A transparent toolbar gets the title_line_view divider shown beneath it.
                requireView().findViewById<View>(R.id.title_line_view).visibility = View.VISIBLE
            }
            setTitle(mTitle)
            setBackButtonVisible(mIsShowBackBtn)
            setMoreImageRes(moreRes)
        }
        if (isBgTransparent) {
            // 0x00000000 is ARGB with zero alpha. The next line also zeroes the alpha of any
            // background drawable.
            requireView().findViewById<HWebView?>(R.id.webView)?.setBackgroundColor(0x00000000)
            requireView().findViewById<HWebView?>(R.id.webView)?.background?.alpha = 0
        }
        initWebView()
    }

    /**
     * With no bundle every field keeps its default. The keys are read exactly as written.
     * "HIND_TITLE" fills hintTitle, which stops page titles from replacing the toolbar title.
     */
    private fun initArgs() {
        arguments?.let {
            mTitle = it.getString("title", "")
            hintTitle = it.getBoolean("HIND_TITLE", false)
            mIsShowBackBtn = it.getBoolean("isShowBackBtn", true)
            mUrl = it.getString("url", "")
            mCanLeave = it.getBoolean("canLeave", true)
            mIsShowTitle = it.getBoolean("isShowToolbar", true)
            isBgTransparent = it.getBoolean("isBgTransparent", false)
            mIsShowTitleBackground = it.getBoolean("isShowToolbarBackground", true)
            mShareType = it.getString("shareType", "")
            mShareUrl = it.getString("shareUrl", "")
            mContent = it.getString("content", "")
            mThumb = it.getString("thumb", "")
            mShareTitle = it.getString("shareTitle", "")
            moreRes = it.getInt("moreRes", drawable.miwo_pop_ups_close)
        }
    }

    /**
     * The order matters. clearCache erases every cookie, so initCookie must come after it or the
     * session cookie would be lost. The user agent and clients are set before the first load. That
     * load is posted to the UI thread, and a failure there is logged rather than thrown.
     */
    private fun initWebView() {
        clearCache()
        initCookie()
        //APIs 注册
        JSBridge.registJSBridgeClient(LiveApi::class.java)
        requireView().findViewById<HWebView>(R.id.webView).settings.run {
            // Appends a space, CoreValue.tag and a slash to the existing user agent, so the page
            // can see the app tag in every request.
            userAgentString += " ${CoreValue.tag}/"
        }
        requireView().findViewById<HWebView>(R.id.webView).webViewClient = WebViewClient()
        requireView().findViewById<HWebView>(R.id.webView).webChromeClient = WebViewChromeClient()
        TaskExecutor.runTaskOnUiThread(object : Runnable {
            override fun run() {
                try {
                    requireView().findViewById<HWebView>(R.id.webView).loadUrl(getUri(mUrl))
                } catch (e: Exception) {
                    Logger.error(TAG, e.message)
                }
            }
        })
    }

    /**
     * 给url加时间戳
     * @param url
     */
    private fun getUri(url: String): String {
        var url = url
        try {
            val uri = Uri.parse(url)
            val hasParam = uri.getBooleanQueryParameter("t", false)
            if (!hasParam) {
                val newUri = uri.buildUpon()
                        .appendQueryParameter("t", System.currentTimeMillis().toString())
                        .toString()
                url = newUri
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
        return url
    }

    /**
     * Clears the disk cache and all session and persistent cookies for every site, then persists
     * the change: flush on API 21 and later, sync before that. createInstance must run first
     * because the older-API branch and synCookies call CookieSyncManager.getInstance().
     */
    private fun clearCache() {
        CookieSyncManager.createInstance(BaseApp.getApplication())
        requireView().findViewById<HWebView>(R.id.webView).clearCache(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookie()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Writes two cookies scoped to getDomain() with path "/": miza-key carrying the session token
     * and Version carrying the app version name, for example
     * "Version=<versionName>;domain=<domain>;path=/".
     */
    private fun initCookie() {
        val userSession = SC.get(IUserService::class.java).userSession
        synCookies("miza-key=" + userSession.token + ";domain=" + getDomain() + ";path=/")
        synCookies("Version=" + CoreValue.getVersionName() + ";domain=" + getDomain() + ";path=/")
    }

    private fun getDomain(): String {
        return ".h5-host.example"
    }

    /**
     * The cookie is set against mUrl, so initArgs must have run first, and the domain attribute
     * inside cookieVal sets its scope. On API 21 and later it both flushes and syncs.
     */
    private fun synCookies(cookieVal: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(mUrl, cookieVal)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        }
        CookieSyncManager.getInstance().sync()
    }

    /**
     * The share button appears only when a shareUrl was passed. A click reads mIsShare and the
     * share fields at click time, so the default content filled in below is what the native share
     * uses.
     */
    private fun initShareView() {
        if (!TextUtils.isEmpty(mShareUrl)) {
            val tvShare = requireView().findViewById<TextView>(R.id.tv_left_name).apply {
                visibility = View.VISIBLE
                text = getString(string.common_menu_share)
            }

            tvShare.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mIsShare) {
                        loadJsFunction("javascript:shareClick()")
                    } else {
                        share(mShareTitle, mContent, mThumb, mShareUrl)
                    }
                }
            })
        }
        if (TextUtils.isEmpty(mContent)) {
            mContent = getString(string.skin_common_share_content)
        }
    }

    override fun findView() {}
    /**
     * Priority order: when the page has claimed back handling through setIsCanGoBack, only its
     * hardwareBackPress() runs. Otherwise mCanLeave chooses between goBack and canNotLeave. The
     * return value is true when the press was consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        Logger.debug("onBackPressedSupport(),mIsCanGoBack:$mIsCanGoBack")
        if (mIsCanGoBack) {
            loadJsFunction("javascript:hardwareBackPress()")
            return true
        }
        return if (mCanLeave) {
            //能返回，返回网页上一页或者关闭
            goBack()
        } else {
            canNotLeave()
        }
    }

    override fun onBackPressed(): Boolean = onBackPressedSupport()

    /**
     * 不能返回
     *
     * @return
     */
    private fun canNotLeave(): Boolean {
        Logger.debug("canNotLeave()")
        return if (YoungModeHelper.isYoungModeOpen()) {
            if (requireView().findViewById<HWebView>(R.id.webView).canGoBack()) {
                requireView().findViewById<HWebView>(R.id.webView).goBack()
            }
            true
        } else {
            goBack()
        }
    }

    /**
     * 返回
     *
     * @return
     */
    private fun goBack(): Boolean {
        // With no web history, destroy runs first (web view teardown and listener), and then the
        // base class handles the back press and decides the result.
        Logger.debug("goBack(),can go back:" + requireView().findViewById<HWebView>(R.id.webView).canGoBack())
        if (requireView().findViewById<HWebView>(R.id.webView).canGoBack()) {
            requireView().findViewById<HWebView>(R.id.webView).goBack()
            return true
        }
        destroy()
        return super.onBackPressedSupport()
    }

    /**
     * The back button calls destroy when onBackPressedSupport reports the press as not consumed.
     */
    override fun setListener() {
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!onBackPressedSupport()) {
                    destroy()
                }
            }
        })



        // The menu icon closes the page directly, whatever the web history holds.
        requireView().findViewById<ImageView>(R.id.menu_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                destroy()
            }
        })

    }

    /**
     * The share flag is read from PlayerData and cleared at once, so a later onStart does not
     * repeat the check. If the fragment is still not resumed after the 200 delay, the user is
     * taken to have stayed in the other app. A ShareSuccessEvent is then posted, but only when
     * PlayerData.isShare is set.
     */
    override fun onStart() {
        super.onStart()
        mIsSharing = PlayerData.getInstance().isShareWechat
        Logger.info(getString(string.common_menu_share), "是否开启微信分享:$mIsSharing")
        if (mIsSharing) {
            mIsSharing = false
            PlayerData.getInstance().setShareWechat(false)
            launch(delay = 200) {
                if (!mIsResume) {
                    Logger.info(getString(string.common_menu_share), "分享成功，留在微信")
                    if (PlayerData.getInstance().isShare) {
                        CoreEventBus.post(LiveEvent.ShareSuccessEvent())
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.info(getString(string.common_menu_share), "onPause")
        mIsResume = false
        // Pausing the web view along with the fragment stops page activity while hidden. onResume
        // undoes this.
        requireView().findViewById<HWebView>(R.id.webView).onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(getString(string.common_menu_share), "onResume")
        // Resets the page's claim on the share button, so the page must call onShareCallback again
        // to route clicks to shareClick().
        mIsShare = false
        mIsResume = true
        requireView().findViewById<HWebView>(R.id.webView).onResume()
    }

    override fun onStop() {
        super.onStop()
        Logger.info(getString(string.common_menu_share), "onStop")
    }

    /**
     * By this point the view may already be gone, hence view?. The PlayerData share flag is
     * cleared after the base class has been destroyed.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        view?.findViewById<HWebView>(R.id.webView)?.destroy()
        handler = null
        super.onDestroy()
        PlayerData.getInstance().setShare(false)
    }

    /**
     * 刷新WebView
     */
    override fun refresh() {
        // Reloads the current URL as it stands, so getUri does not add a new timestamp.
        requireView().findViewById<HWebView?>(R.id.webView)?.reload()
    }

    /**
     * 设置更多按钮图标
     *
     * @param resId
     */
    override fun setMoreImageRes(resId: Int) {
        // The !! throws if the layout has no menu_img. A later setBackButtonVisible(true) replaces
        // this icon with the close icon.
        requireView().findViewById<ImageView?>(R.id.menu_img)!!.setImageResource(resId)
    }

    /**
     * 设置标题
     *
     * @param title
     */
    private fun setTitle(title: String?) {
        // A null title is passed straight to the TextView, which then shows empty text.
        requireView().findViewById<TextView?>(R.id.txtTitle)?.text = title
    }

    /**
     * 调用js功能
     *
     * @param function
     */
    override fun loadJsFunction(function: String, delay: Long) {
        // The function runs as a "javascript:" URL, such as "javascript:shareClick()", in the page
        // that is loaded when the delay ends.
        launch(delay = delay) {
            requireView().findViewById<HWebView?>(R.id.webView)?.loadUrl(function)
        }
    }

    /**
     * 设置是否能返回
     */
    override fun setIsCanGoBack(isCanGoBack: Boolean) {
        Logger.debug(TAG, "setIsCanGoBack isCanGoBack = %b", isCanGoBack)
        // While true, onBackPressedSupport forwards every back press to the page and never closes
        // the fragment.
        mIsCanGoBack = isCanGoBack
    }

    /**
     * 退出
     */
    override fun destroy() {
        // Tears down the web view first, then notifies the listener.
        requireView().findViewById<HWebView?>(R.id.webView)?.doDestroy()
        mOnDestroyListener?.onDestroy()
    }

    /**
     * 跳转到新的网页
     *
     * @param title
     * @param url
     */
    override fun onOpenPage(title: String, url: String) {
        // Opens the URL in a separate routed activity, passing "title" and "url" under the same
        // keys initArgs reads, instead of loading it here.
        ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation()
    }

    /**
     * 打开uri对应的页面
     *
     * @param uri
     */
    override fun onOpenPageByUri(uri: Uri) {
        // A failure such as no activity handling the uri is logged and not rethrown.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    /**
     * 跳转到路由uri界面
     *
     * @param url 路由
     */
    override fun onOpenPageByRouterUri(url: String) {
        try {
            RouterHelper.openUri(
                    Uri.parse("$url&innerH5=1"), context,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {}
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置返回按钮是否展示
     * @param isVisible
     */
    override fun setBackButtonVisible(isVisible: Boolean) {
        // The back button and menu icon are shown or hidden together. Showing them resets the menu
        // icon to the close drawable.
        Logger.debug(TAG, "setBackButtonVisible isVisible = %b", isVisible)
        if (isVisible) {
            requireView().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.menu_img).setImageResource(drawable.miwo_pop_ups_close)
            requireView().findViewById<ImageView>(R.id.menu_img).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.btnBack).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }

    }

    /**
     * 清理所有登录数据
     *
     * @param isJumpLogin 是否跳转登录
     */
    override fun quitLogin(isJumpLogin: Boolean) {
        // With a jump to login, the logout call takes (false, true) and the page closes. Otherwise
        // IM is disconnected, logout takes (true, false), the player config and egg settings are
        // cleared, and the page stays open.
        Logger.debug(TAG, "quitLogin isJumpLogin = %b", isJumpLogin)
        if (isJumpLogin) {
            SC.get(IUserService::class.java).loginManager.logout(false, true)
            destroy()
        } else {
            //断开IM
            SC.get(IImService::class.java).iImBasicMgr.logout()
            SC.get(IUserService::class.java).loginManager.logout(true, false)
            //清理音乐的数据
            SC.get(IMusicService::class.java).musicContext.cleanPlayerConfig()
            //清理彩蛋设置数据
            SC.get(IUserService::class.java).userSession.masterProfile.clearEggSetting()
        }
    }

    fun setOnDestroyListener(onDestroyListener: OnDestroyListener) {
        mOnDestroyListener = onDestroyListener
    }

    interface OnDestroyListener {
        fun onDestroy()
    }

    /**
     * Page titles that are empty, contain "http", or arrive while hintTitle is set are ignored.
     * The launch title or share title then stays in place.
     */
    private inner class WebViewClient : HWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null) {
                val title = view.title
                if (title != null) {
                    if (!TextUtils.isEmpty(title)
                            && !title.contains("http")
                            && !hintTitle) {
                        setTitle(title)
                    }
                }
            };
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.debug("shouldOverrideUrlLoading(),url:$url")
            if (!TextUtils.isEmpty(url)) {
                // Any URL not starting with "http" (which also covers "https") is handed to an
                // outside app with ACTION_VIEW. The method then returns true, even when no app
                // resolves or an exception is caught, so the web view never loads it. If the
                // context is null, it returns false.
                if (!url!!.startsWith("http") && !url.startsWith("https") && view != null) {
                    try {
                        val context: Context? = view.context
                        if (context != null) {
                            val videoIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (videoIntent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(videoIntent)
                                //针对和平精英的处理
                                if (isBountyGameUrl()) {
                                    destroy()
                                }
                            } else {
                                //针对和平精英的处理
                                if (isBountyGameUrl()) {
                                    Logger.debug("和平精英安装包信息：${KerryApp.getPackageVersionInfo("com.tencent.tmgp.pubgmhd")}; x86:${DeviceIdUtils.isEmulator()}")
                                    ToastUtils.show3("手机内未找到指定应用")
                                    destroy()
                                }
                            }
                            return true
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG, e.message)
                        return true
                    }
                }
            }
            return false;
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Requests arriving through this overload get the base client's handling only, not the
            // scheme handling above.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.debug("onPageStarted(),url:$url")
        }
    }

    /**
     * Applies the same title filter as onPageFinished as soon as the page reports its title.
     */
    private inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title)) {
                if (!title!!.contains("http") && !hintTitle) {
                    setTitle(title)
                }
            }
        }
    }

    /**
     * 是否是吃鸡游戏的回调链接
     *
     * @return 是否是吃鸡游戏的回调链接
     */
    private fun isBountyGameUrl(): Boolean {
        // Checks the web view's current URL, which is the page that requested the navigation, not
        // the target URL. Both substrings "gcloud" and "qq" must be present.
        return requireView().findViewById<HWebView>(R.id.webView).url.contains("gcloud") && requireView().findViewById<HWebView>(R.id.webView).url.contains("qq")
    }
}
