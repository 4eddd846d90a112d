/*
 * Hosts a web game page inside the smtt WebView and links it to native code. The constructor
 * applies the page settings and client, registers seven JavaScript bridge objects, and marks the
 * shared game session's resources as not ready. The first script, stylesheet or JSON resource the
 * page loads triggers a single injection of the bundled gp.js, guarded by scriptInjected. Native
 * code reaches the page through onPush. destroyView and destroy both detach the parent's children,
 * and only destroy also sets the flag that isDestroy reports.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.garradex.miya.service.game.IGameContainerView
import com.garradex.miya.service.game.IGameService
import com.talrelin.miya.game.jsbridge.GameButtonJsInterface
import com.talrelin.miya.game.jsbridge.GameLifecycleJsInterface
import com.talrelin.miya.game.jsbridge.RoomEventJsInterface
import com.talrelin.miya.game.jsbridge.RoomSettingsJsInterface
import com.talrelin.miya.game.jsbridge.SystemInfoJsInterface
import com.talrelin.miya.game.jsbridge.UserJSInterface
import com.talrelin.miya.game.jsbridge.VibrateJsInterface
import com.talrelin.miya.game.util.AssetReader
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DeviceUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class GameWebView : WebView, IGameContainerView {

    /**
     * Set to true before the injection runs and never reset, so a later reload in the same view
     * does not inject gp.js again.
     */
    private var scriptInjected = false


    /**
     * Only destroy() and setDestroy write this. The container reads it through isDestroy.
     */
    private var destroyed: Boolean = false

    override fun isDestroy(): Boolean {
        return destroyed
    }

    override fun setDestroy(destroy: Boolean) {
        destroyed = destroy
    }


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Settings and client are set up first and bridges second. The isInEditMode check keeps layout
     * previews from reaching ServiceLocator.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (context != null) {
            // Any area the page leaves unpainted shows the host view behind it.
            this.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        }
        initWebView2()
        registerJsBridges()
        if (!isInEditMode) {
            val gameService = ServiceLocator.get(IGameService::class.java)
            // Each new view starts with the session flag cleared.
            gameService.gameSession.isGameResourceReady = false
        }
    }

    override fun onAttachedToWindow() {
        // fall back to software rendering where the device requires it
        if (DeviceUtils.needSoftwareLayer()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        super.onAttachedToWindow()
    }

    /**
     * These container callbacks take no action in this view.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onStart() {
    }

    override fun onGameFinish() {
    }

    override fun clearCache() {
        // Calls the WebView overload with true, which also removes cached files on disk.
        clearCache(true)
    }

    /** Hands a push to the page's function of that name, if the page has one. */
    override fun onPush(method: String, data: Any?) {
        // The call's argument is built like this: 3 becomes 3, true becomes true, null becomes "",
        // and any other object is passed through toString and then JSON-quoted, so a"b becomes
        // "a\"b". The method is inserted unquoted, so it must be a valid JavaScript property name.
        val arg = if (data is Number || data is Boolean) data.toString() else org.json.JSONObject.quote(data?.toString() ?: "")
        evaluateJavascript("window.$method && window.$method($arg)", null)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView2() {
        LogUtil.debug("initWebView()")
        val webSettings = settings
        // mixed content as a browser takes it: insecure scripts are blocked, insecure images and media load
        webSettings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings?.javaScriptEnabled = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.builtInZoomControls = false
        webSettings?.setSupportZoom(true)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Every resource is fetched from the network and the cache is ignored.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.loadsImagesAutomatically = true
        webSettings?.lightTouchEnabled = false
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webSettings?.savePassword = false
        webSettings?.allowUniversalAccessFromFileURLs = true
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccessFromFileURLs = true
        webSettings?.allowFileAccess = true

        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        this.isScrollbarFadingEnabled = true
        this.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                LogUtil.debug("onPageFinished()")
            }

            override fun onLoadResource(webView: WebView?, url: String?) {
                super.onLoadResource(webView, url)
                // The match is by substring, so "app.json?v=1" and "lib.jsx" both trigger the
                // injection. The first matching resource wins.
                if (!scriptInjected) {
                    if (url?.contains(".js") == true || url?.contains(".css") == true || url?.contains(".json") == true) {
                        scriptInjected = true
                        loadGameScript(webView)
                    }
                }
            }

            override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(webView, request, error)
                LogUtil.debug("onReceivedError()")
                // Error code, description and URL are logged only on API 23 and above. Older
                // versions log a fixed line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtil.error("chromium", "onReceivedError(),code:${error?.errorCode},desc:${error?.description},url:${request?.url}")
                } else {
                    LogUtil.error("chromium", "onReceivedError()")
                }
            }

            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(webView, handler, error)
                // On API 23 and above this logs the URL. The fixed line below is logged on every
                // version, so newer devices get two lines.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtil.error("chromium", "onReceivedSslError(),url:${error?.url}")
                }
                LogUtil.error("chromium", "onReceivedSslError()")
            }
        }
    }

    private fun registerJsBridges() {
        // The page sees each object as a window global under the given name, and each holds this
        // view. Renaming one changes the global the page must call.
        addJavascriptInterface(RoomEventJsInterface(this), "MiYaGameUI")
        addJavascriptInterface(UserJSInterface(this), "MiYaGameUser")
        addJavascriptInterface(GameLifecycleJsInterface(this), "MiYaGameLife")
        addJavascriptInterface(RoomSettingsJsInterface(this), "MiYaGameOpenApi")
        addJavascriptInterface(GameButtonJsInterface(this), "MiYaGameDebug")
        addJavascriptInterface(SystemInfoJsInterface(this), "MiYaGameSystem")
        addJavascriptInterface(VibrateJsInterface(this), "MiYaGameDevice")
    }

    private fun loadGameScript(webView: WebView?) {
        LogUtil.debug("inject js code.")
        // Throws when the context is null. The asset is read afresh on each call, which the
        // scriptInjected flag limits to once per view.
        val gpScript = AssetReader.INSTANCE.readAssetText(context
                ?: throw NullPointerException(), "gp.js")

        // The script runs in the WebView passed to the callback, not necessarily this one.
        webView?.evaluateJavascript(gpScript, null)
    }

    override fun loadUrl(s: String, bundle: Bundle?): Boolean {
        // The bundle is ignored, and the result is always true.
        loadUrl(s)
        return true
    }

    override fun destroyView() {
        try {
            // This removes every child of the parent, not just this view. It neither sets the
            // destroyed flag nor calls super.destroy.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {
        try {
            LogUtil.debug("destroy()")
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeAllViews()
            }
            setDestroy(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so it still runs when detaching or setDestroy throws.
        super.destroy()
    }

}
