/*
 * Routed full-screen activity that hosts a WebViewFragment and passes it all its launch extras.
 * setView sets a dark status bar and copies title, url, leave, toolbar, title-hiding and share
 * extras into fields. It forwards those unchanged to the fragment built through the router. The
 * activity finishes when the fragment is destroyed or when the URL does not start with "http".
 * Image picker results go to ImagePicker, and the presenter callbacks for refresh, destroy and
 * recharge success go to the fragment or to finish.
 */
package com.vellara.app.activitys.webview

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.R
import com.vellara.app.common.imagepicker.ImagePicker
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity

@Route(path = WebViewConstans.XWebViewActivity)
class XWebViewActivity : SplitSupportMVPActivity<IXWebView,XWebViewPresenter>(),IXWebView {

    private var mWebViewFragment: WebViewFragment? = null
    private var mTitle = ""
    private var mUrl = ""
    private var mCanLeave = true
    private var mIsShowTitle = true //是否显示title
    private var mShareType = "" //分享类型
    // 分享需要的数据
    private var mShareUrl = ""
    private var mContent = ""
    private var mThumb = ""
    private var mShareTitle = ""
    private var hintTitle = false


    /**
     * Missing string extras become empty strings. canLeave and isShowToolbar default to true, and
     * HIND_TITLE defaults to false.
     */
    private fun initData() {
        intent?.run {
            mTitle = getStringExtra("title") ?: ""
            mUrl = getStringExtra("url") ?: ""
            mCanLeave = getBooleanExtra("canLeave", true)
            mIsShowTitle = getBooleanExtra("isShowToolbar", true)
            mShareType = getStringExtra("shareType") ?: ""
            mShareUrl = getStringExtra("shareUrl") ?: ""
            mContent = getStringExtra("content") ?: ""
            mThumb = getStringExtra("thumb") ?: ""
            mShareTitle = getStringExtra("shareTitle") ?: ""
            hintTitle = getBooleanExtra("HIND_TITLE", false)
        }
    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }

    override fun getContentViewId(): Int = R.layout.common_xwebview

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.INSTANCE.onActivityResult(this,requestCode,resultCode,data)
    }

    override fun setView() {
        // Set before initData and the fragment mount.
        ActivityStatusBar.setDrakStatusBar(this)
        initData()
        // Uses the same keys that initData read, including "HIND_TITLE", so the fragment sees
        // exactly the values this activity was launched with.
        mWebViewFragment =ARouter.getInstance().build("/common/webview/WebViewFragment")
                .withString("title", mTitle)
                .withString("url", mUrl)
                .withBoolean("canLeave", mCanLeave)
                .withBoolean("isShowToolbar", mIsShowTitle)
                .withBoolean("HIND_TITLE", hintTitle)
                .withString("shareType", mShareType)
                .withString("shareUrl", mShareUrl)
                .withString("content", mContent)
                .withString("thumb", mThumb)
                .withString("shareTitle", mShareTitle)
                .navigation() as WebViewFragment
        mWebViewFragment?.setOnDestroyListener(object : WebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                finish()
            }
        })
        // The fragment reference is non-null here because the cast above throws rather than
        // yielding null.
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
        // Drops the fragment reference so later presenter calls such as refresh do nothing.
        mWebViewFragment = null
    }

     /**
      * Finishes when the URL contains the recharge path; otherwise it reloads the page.
      */
     override fun onAssetsRechargeSuccess() {
        if (mUrl.contains("commonality/recharge")) {
            finish()
        } else {
            refresh()
        }
    }

    override fun getInitUrl(): String? {
        return mUrl
    }

    /**
     * Unlike TransWebViewActivity, a room UI finish leaves this activity open.
     */
    override fun onRoomUIFinish() {
    }
}
