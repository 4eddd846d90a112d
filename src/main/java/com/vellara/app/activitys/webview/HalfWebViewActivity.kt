package com.vellara.app.activitys.webview

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellara.app.R

/** A web page over the lower part of the screen; a tap above it closes it. */
@Route(path = WebViewConstans.HalfWebViewActivity)
class HalfWebViewActivity : TransWebViewActivity() {
    override fun getContentViewId(): Int = R.layout.common_activity_half_webview
}
