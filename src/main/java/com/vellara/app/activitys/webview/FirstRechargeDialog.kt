/*
 * Full-screen transparent dialog that shows the web page named by its "url" argument and hands the
 * user off to a separate recharge dialog. setView reads the argument and wipes the web cache and
 * cookies. It then registers the LiveApi bridge, tags the user agent and loads the URL on the UI
 * thread with a "t" timestamp added. onStart stretches the window over a clear background. When
 * the page navigates, an empty or http-prefixed URL just closes the dialog. Any other URL opens
 * XWebViewDialogFragment on the recharge URL at price 0 and half screen height, then closes this
 * one.
 */
package com.vellara.app.activitys.webview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalsarel.KerryApp
import com.dalsarel.core.ResourceTool
import com.vellara.app.R
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.talrelin.miya.config.AppConfig2
import kotlinx.android.synthetic.main.dialog_first_recharge.*

@Route(path = WebViewConstans.FirstRechargeDialog)
open class FirstRechargeDialog : BaseDialogFragment(){

    // Stays empty when the "url" argument is missing.
    private var mUrl = ""

    private fun initArgs() {
        arguments?.let {
            mUrl = it.getString("url", "")
        }
    }

    override fun setView() {
        initArgs()
        initWebView()
    }

    private fun initWebView() {
        // Runs before the first load so the page starts without cached content or cookies from
        // earlier sessions.
        clearCache()
        JSBridge.registJSBridgeClient(LiveApi::class.java)
        val settings = webView.settings
        // Appends the core tag and a slash to the existing agent string, so pages can recognise
        // this host.
        settings.userAgentString = settings.userAgentString + " " + CoreValue.tag + "/"
        webView.setBackgroundColor(Color.TRANSPARENT)
        val background = webView.background
        // With the view colour and its background drawable both transparent, the dialog shows
        // through the page's transparent areas.
        background.alpha = 0
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebViewChromeClient()
        // Any exception from loadUrl is swallowed, leaving the page unloaded.
        TaskExecutor.runTaskOnUiThread(Runnable {
            try{
                webView.loadUrl(getUri(mUrl))
            }catch (e:Exception){}
        })

    }

    private fun getUri(url: String):String{
        try {
            val uri = Uri.parse(url)
            if (!uri.getBooleanQueryParameter("t", false)) {
                val newUri = uri.buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build()
                return newUri.toString()
            }
            return url
        }catch (e:Exception){
            return url
        }
    }

    private fun clearCache() {
        // createInstance must precede the CookieSyncManager.getInstance call on the pre-Lollipop
        // branch below.
        CookieSyncManager.createInstance(BaseApp.getApplication())
        webView.clearCache(true)
        val manager = CookieManager.getInstance()
        manager.removeSessionCookies(null)
        manager.removeAllCookie()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush()
        } else CookieSyncManager.getInstance().sync()
    }

    override fun onStart() {
        super.onStart()

        val dialog = this.dialog
        if (null != dialog) {
            val window = dialog!!.window
            if (null != window) {
                val windowParams = window!!.attributes
                // Centered full-size window. The dim flag darkens what lies behind it, and the
                // transparent drawable replaces the default dialog background.
                windowParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(ColorDrawable(0x00000000))
            }
        }
    }

    private inner class WebViewClient : HWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if(view != null){
                val title = view.title
                if(title != null && !TextUtils.isEmpty(title)){
                    if(title.contains("http")){
                    }else{
                    }
                }
            }
        }

        /**
         * Every URL starting with "http" (this also covers "https") closes the dialog and returns
         * false. Only other schemes reach the recharge hand-off.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if(TextUtils.isEmpty(url)){
                dismiss()
                return false
            }
            if (url!!.startsWith("http") || url.startsWith("https")) {
                dismiss()
                return false
            }
            try {
                return if (view == null || view.context == null) {
                    false
                } else {
                    val context = KerryApp.getContext()
                    val resources = context.resources
                    val dm = resources.displayMetrics
                    // Half the screen height, converted to dp before passing it on; for example,
                    // 2400 px tall gives 1200 px.
                    val dialogHeight = dm.heightPixels / 2.0f
                    val builder = Uri.parse(AppConfig2.getRechargeUrl()).buildUpon()
                    builder.appendQueryParameter("price", "0")// 0元档位
                    ARouter.getInstance().build("/common/webview/XWebViewDialogFragment")
                            .withFloat("dialogHeight", ResourceTool.px2dp(dialogHeight).toFloat())
                            .withString("url", builder.toString())
                            .navigation()
                            .let {
                                (it as XWebViewDialogFragment)
                                // Uses the host activity's fragment manager. Any exception in this
                                // block, including a null activity, returns true without
                                // dismissing.
                                it.show(activity?.supportFragmentManager!!, "XWebViewDialogFragment")
                            }

                    dismiss()
                    // Returning true tells the WebView the URL was handled, so it does not load
                    // it.
                    true
                }
            } catch (e: Exception) {
                return true
            }

        }
    }

    private inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if(TextUtils.isEmpty(title)){

            }else{
                if(title?.contains("http") == true){
                }
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_first_recharge

    override fun initBefore() {
    }

    override fun findView() {
    }

    override fun setListener() {
    }
}
