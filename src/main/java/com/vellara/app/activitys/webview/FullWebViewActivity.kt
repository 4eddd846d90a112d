package com.vellara.app.activitys.webview

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellara.app.R

/** A web page over the whole screen, on a transparent background. */
@Route(path = WebViewConstans.FullWebViewActivity)
class FullWebViewActivity : TransWebViewActivity() {
    override fun getContentViewId(): Int = R.layout.common_activity_full_webview
}
