/*
 * Loads an image file by URL on the IO dispatcher, decodes it to a Bitmap, and passes the bitmap,
 * or null if no file arrives or anything throws, to a callback on the main thread.
 */
package com.vellara.app.room.home.chair.intimatechair.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.vellara.app.glide.ImageLoader
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntimateComePresenter : BasePresenter<Any>() {

    fun downloadNineBitmap(curBgUrl: String, result: (Bitmap?) -> Unit) {
        LogUtil.info("挚友气泡资源：$curBgUrl")
        // Loading and decoding run on IO, off the caller's thread.
        launch(Dispatchers.IO) {
            //加载图
            val vipBg = try {
                val mMpFile = ImageLoader.loadFile(BaseApp.getContext(), curBgUrl)
                if (mMpFile != null) {
                    val options = BitmapFactory.Options().apply {
                        inDensity = 160
                        inScreenDensity = BaseApp.getContext().resources.displayMetrics.densityDpi
                    }
                    BitmapFactory.decodeFile(mMpFile.path, options)
                } else null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
            // Switching to Main lets the callback update views directly.
            withContext(Dispatchers.Main) {
                result(vipBg)
            }
        }
    }

}
