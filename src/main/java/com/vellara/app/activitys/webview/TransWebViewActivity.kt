/*
 * Abstract activity that hosts a WebViewFragment in a full-width, bottom-aligned window with the
 * toolbar hidden and the background transparent. setView reads "title" and "url" from the intent
 * and builds the fragment through the router. It mounts the fragment into fl_container and
 * finishes the activity when the fragment is destroyed. The presenter callbacks map recharge
 * success to finishing or reloading, and map the room UI finish to finishing.
 */
package com.vellara.app.activitys.webview

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.launcher.ARouter
import com.vellara.app.R
import com.vellara.app.common.imagepicker.ImagePicker
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.crash.CrashProxy

abstract class TransWebViewActivity : SplitSupportMVPActivity<IXWebView,XWebViewPresenter>(),IXWebView {
    private var mWebViewFragment: WebViewFragment? = null
    private var mTitle = ""
    private var mUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before content is set. An exception here is reported to
        // CrashProxy and the activity finishes.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.onCreate(savedInstanceState)
        }catch (e:Exception){
            CrashProxy.postCatchedException(e)
            finish()
        }
    }

    private fun initData() {
        intent?.apply {
            mTitle = getStringExtra("title") ?: ""
            mUrl = getStringExtra("url") ?: ""
        }
    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }

    override fun findView() {
        val windowManager = windowManager
        val display = windowManager.getDefaultDisplay()

        val window = window
        val lp = window.getAttributes()
        // Multiplying by 1 keeps the full display width; together with bottom gravity, the window
        // sits on the lower edge.
        lp.width = ((display.getWidth() * 1)).toInt() //设置宽度

        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp)

        // Tapping topView closes the activity; the safe-call skips layouts without that view.
        findViewById<View>(R.id.topView)?.setOnClickListener {
            finish()
        }
    }

    override fun setListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that image picks started from the page receive their result.
        ImagePicker.INSTANCE.onActivityResult(this,requestCode,resultCode,data)
    }

    override fun setView() {
        initData()
        mWebViewFragment = ARouter.getInstance().build("/common/webview/WebViewFragment")
            .withString("title", mTitle)
            .withString("url", mUrl)
            .withBoolean("isShowToolbar", false)
            .withBoolean("isBgTransparent", true)
            .navigation() as WebViewFragment
        // Destroying the fragment closes its host activity.
        mWebViewFragment?.setOnDestroyListener(object : WebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                finish()
            }
        })
        loadRootFragment(R.id.fl_container, mWebViewFragment!!)
        if(!mUrl.startsWith("http")){
            finish()
        }
    }


    override fun refresh() {
        mWebViewFragment?.refresh()
    }

    override fun destroy() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebViewFragment = null
    }

     override fun onAssetsRechargeSuccess() {
        // Finishes when the URL contains the recharge path; any other page is reloaded through the
        // fragment.
        if (mUrl.contains("commonality/recharge")) {
            finish()
        } else {
            refresh()
        }
    }

    override fun getInitUrl(): String? {
        return mUrl
    }

    override fun onRoomUIFinish() {
        finish()
    }
}
