/*
 * Click listener that only logs, so taps on views using it go no further.
 */
package com.vellara.app.widgets.video

import android.view.View
import com.dalvenix.core.log.Logger

/**
 * 拦截TextureView的点击事件
 */
internal object ClickInterceptor : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger.log("拦截video_view点击事件")
    }

}
