/*
 * Fetches a bitmap at the requested size through GlideUtil.fetchBitmap in the caller's context,
 * then hands it to the callback on the main thread.
 */
package com.vellara.app.glide

import androidx.fragment.app.Fragment
import com.vellara.app.glide.GlideImageLoader as GlideUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSizeRoundBitmapCoroutine(
    fragment: Fragment,
    url: String?,
    width: Int,
    height: Int,
    callback: GlideUtil.SimpleBitmapCallback
) {
    val bitmap = GlideUtil.fetchBitmap(fragment, url, width, height)
    // The callback always runs on the main dispatcher, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        callback.onBitmapGet(bitmap)
    }
}
