/*
 * Resolves files for callers off the main thread: one method finds an already unpacked directory
 * for a zip URL, the other decodes an image file into a bitmap. Both run their file work in
 * launch(Dispatchers.IO) and switch to Dispatchers.Main before invoking the caller's callback, so
 * callbacks always run on the main thread.
 */
package com.vellara.app.view.bubble

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import com.garradex.miya.service.room.util.FileManager
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class BubbleLayoutPresenter : BasePresenter<Any>() {

    fun downloadUrl(fileUrl: String,  result: ((file: File) -> Unit)) {
        launch(Dispatchers.IO) {
            val fileManager = FileManager.getInstance()
            // Only URLs containing .zip are handled; for any other URL the callback is never
            // called.
            if (fileUrl.endsWith(".zip") || fileUrl.contains(".zip")) {
                LogUtil.logFormat("BubbleLayoutPresenter", "load fileUrl %s", fileUrl)
                if (fileManager.errorList.contains(fileUrl)) {
                    fileManager.errorList.remove(fileUrl)
                }
                val unZipFileDirectory: File? = fileManager.getUnZipFileDirectoryByUrl(fileUrl)
                // The callback fires only when a directory is returned and exists on disk; a null
                // or missing directory ends without any callback.
                unZipFileDirectory?.takeIf { it.exists() }?.let {
                    withContext(Dispatchers.Main) {
                        result(it)
                    }
                }
            }
        }
    }

    fun loadNineBitmap(curBgUrl: String, result: ((bmp: Bitmap?) -> Unit)) {
        launch(Dispatchers.IO) {
            val bitmap: Bitmap? = try {
                val decodeOptions = BitmapFactory.Options().apply {
                    // The file is declared as default-density (160 dpi) content, while
                    // inScreenDensity is set to the device's dpi from the app context.
                    inDensity = DisplayMetrics.DENSITY_DEFAULT
                }
                decodeOptions.inScreenDensity =
                    com.dalvenix.core.app.BaseApp.getContext().resources.displayMetrics.densityDpi
                BitmapFactory.decodeFile(curBgUrl, decodeOptions)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                result(bitmap)
            }
        }
    }
}
