/*
 * Compresses images with Luban on an IO coroutine and reports the resulting paths to a listener on
 * the main thread, while non-image paths pass through unchanged. The list overload splits its
 * input into image paths to compress and non-image paths remembered by their original index, then
 * puts the latter back into the compressed result at those indexes. When nothing needs
 * compressing, both overloads call onSuccess at once on the caller's thread without starting a
 * coroutine. An exception from Luban or an empty result ends in onFail.
 */
package com.fenlario.compress

import android.content.Context
import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

object PhotoCompressUtil {
    private val IMAGE_EXTENSIONS = arrayOf(
        "jpg",
        "png",
        "jpeg"
    )

    /**
     * Case-insensitive suffix match: "a.JPG" and "b.jpeg" are true, "c.gif" is false, and null or
     * empty is false.
     */
    fun isImageFile(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        IMAGE_EXTENSIONS.forEach {
            if (path!!.endsWith(it, true)) {
                return true
            }
        }
        return false
    }

    /**
     * 图片压缩
     * @param context
     * @param imgList 需要压缩的图片列表
     * @param targetDir 压缩后图片路径
     * @param listener 压缩回调接口
     * @param ignoreBy 图片大小过滤
     * @param focusAlpha 是否删除透明横道
     */
    @JvmStatic
    fun compress(context: Context, imgList: List<String>, targetDir: String?, listener: CompressImagesListener?, ignoreBy: Int = 200, focusAlpha: Boolean = false) {
        // 按顺序保存压缩结果，防止压缩的顺序与原本顺序不一致
        val notCompressMap = HashMap<Int, String>()
        // 需要压缩的文件
        val needCompress = ArrayList<String>()
        // Non-image entries keep their original index so they can be reinserted in place after
        // compression.
        imgList.forEachIndexed { index, s ->
            if (isImageFile(s)) {
                needCompress.add(s)
            } else {
                notCompressMap[index] = s
            }
        }
        // Also covers an empty list (0 == 0), which reports an empty copy as success.
        if (notCompressMap.size == imgList.size) {
            listener?.onSuccess(ArrayList(imgList))
            return
        }
        // Luban runs on IO, and the listener is resumed on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val resultDeferred = async(Dispatchers.IO) {
                try {
                    Luban.with(context).load(needCompress).ignoreBy(ignoreBy).setTargetDir(targetDir).setFocusAlpha(focusAlpha).get()
                } catch (e: Exception) {
                    Log.e("PhotoCompressUtil","compress error: $e")
                    null
                }
            }
            val compressResult = resultDeferred.await()
            // Null means Luban threw; empty means it produced no files.
            if (compressResult.isNullOrEmpty()) {
                listener?.onFail(Throwable("compress fail"))
            } else {
                // The cast gives a mutable list so the skipped paths can be inserted.
                val result = compressResult.map {
                    it.path
                } as ArrayList<String>
                try {
                    if (notCompressMap.isNotEmpty()) {
                        // Indexes are inserted in ascending order so each earlier slot is already
                        // filled. For example, with [a.jpg, b.txt, c.png, d.doc] and compressed
                        // [A, C], inserting b.txt at 1 gives [A, b.txt, C], then d.doc at 3 gives
                        // [A, b.txt, C, d.doc]. An out-of-range index throws and ends in onFail.
                        notCompressMap.entries.sortedBy { it.key }.forEach { entry ->
                            result.add(entry.key, entry.value)
                        }
                    }
                    listener?.onSuccess(result)
                } catch (e: Exception) {
                    Log.e("PhotoCompressUtil", e.message ?: "")
                    listener?.onFail(Throwable("compress fail"))
                }
            }
        }
    }

    /**
     * 图片压缩
     * @param context
     * @param imgPath 需要压缩的图片路径
     * @param targetDir 压缩后图片路径
     * @param listener 压缩回调接口
     * @param ignoreBy 图片大小过滤
     * @param focusAlpha 是否删除透明横道
     */
    @JvmStatic
    fun compress(context: Context, imgPath: String, targetDir: String?, listener: CompressImageListener?, ignoreBy: Int = 200, focusAlpha: Boolean = false) {
        // A non-image path is returned unchanged and synchronously.
        if (!isImageFile(imgPath)) {
            listener?.onSuccess(imgPath)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val resultDeferred = async(Dispatchers.IO) {
                try {
                    Luban.with(context).load(listOf(imgPath)).ignoreBy(ignoreBy).setTargetDir(targetDir).setFocusAlpha(focusAlpha).get()
                } catch (e: Exception) {
                    Log.e("PhotoCompressUtil","compress error: $e")
                    null
                }
            }
            val compressedFileList = resultDeferred.await()
            if (compressedFileList.isNullOrEmpty()) {
                listener?.onFail(Throwable("compress fail"))
            } else {
                // One input path was loaded, so only the first output file is reported.
                listener?.onSuccess(compressedFileList[0].path)
            }
        }
    }
}
