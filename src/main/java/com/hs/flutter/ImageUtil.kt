/*
 * Mirrors an image file left to right for a Flutter message channel and answers with the path of a
 * new JPEG in the app cache. The caller only checks that the file exists; an IO coroutine then
 * reads the EXIF orientation, decodes the image, turns it upright if needed, mirrors it and writes
 * it out. Each reply goes back on the main thread, with -1 meaning failure.
 */
package com.hs.flutter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.dalvenix.core.app.BaseApp
import io.flutter.plugin.common.BasicMessageChannel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageUtil {

    fun flipImageHorizontal(path: String, reply: BasicMessageChannel.Reply<Any>) {
        if (!File(path).exists()) {
            reply.reply(-1)
            return
        }

        val context = BaseApp.getApplication()

        GlobalScope.launch(Dispatchers.IO) {

            val orientation = readExifRotation(path)

            var bitmap = BitmapFactory.decodeFile(path)
            if (bitmap == null) {
                withContext(Dispatchers.Main) {
                    reply.reply(-1)
                }
                return@launch
            }

            // The rotation is applied first so the mirror acts on the upright view, because
            // Bitmap.compress writes no EXIF tag into the new JPEG.
            if (orientation > 0) {
                bitmap = rotateBitmap(bitmap, orientation.toFloat())
            }

            val flipNewBm = flipHorizontal(bitmap)

            val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            try {
                FileOutputStream(file).use { fos ->
                    flipNewBm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }

                withContext(Dispatchers.Main) {
                    reply.reply(file.absolutePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    reply.reply(-1)
                }
            }
        }
    }

    private fun flipHorizontal(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val mtx = Matrix()
        // A negative x scale mirrors the image. createBitmap re-fits the transformed bounds, so
        // the output keeps the source width and height.
        mtx.postScale(-1f, 1f)

        val newBM = Bitmap.createBitmap(
            bitmap, 0, 0, width, height, mtx, true
        )
        return newBM
    }

    /**
     * Only the three pure rotation tags give 90, 180 or 270 degrees. Normal or mirrored tags, a
     * missing tag or a read error give 0.
     */
    private fun readExifRotation(path: String): Int {
        try {
            val exif = ExifInterface(path)
            val exifRotation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180
            } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90
            } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270
            }
        } catch (e: Exception) {
            //读取图片方向失败不要影响正常流程，吃掉异常
            e.printStackTrace()
        }
        return 0
    }

    private fun rotateBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val mtx = Matrix()
        // At 90 or 270 degrees the result has its width and height swapped, so 4000x3000 becomes
        // 3000x4000.
        mtx.postRotate(rotate)

        val newBM = Bitmap.createBitmap(
            bitmap, 0, 0, width, height, mtx, true
        )
        return newBM
    }

}
