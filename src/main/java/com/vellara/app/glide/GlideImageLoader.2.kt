package com.vellara.app.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.e.c_2
import com.bumptech.glide.e.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlideImageLoader {
    private suspend fun loadOriginDrawableAsyncFirst(
        context: Context,
        url: String,
        callback: SimpleDrawableCallback?
    ) {
        // The fetch runs in the caller's context; only the callback is moved to the main thread.
        // With a null callback the result is still fetched, then dropped.
        val drawable = fetchDrawable(context, url)
        withContext(Dispatchers.Main) {
            callback?.onDrawableGet(drawable)
        }
    }

    private suspend fun loadOriginDrawableAsyncSecond(
        context: Context,
        url: String,
        callback: SimpleDrawableCallback?
    ) {
        val drawable = fetchDrawable(context, url)
        withContext(Dispatchers.Main) {
            callback?.onDrawableGet(drawable)
        }
    }

    private suspend fun loadRoundBitmapTask(
        context: Context,
        url: String,
        width: Int,
        height: Int
    ): Bitmap? {
        // Any exception, or a null at any step of the chain, yields null rather than throwing.
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.h()
            val load = request?.a(url)
            val with =
                load?.a(h_2().a(com.bumptech.glide.load.c.a.k()))
            var futureTarget: c_2<Bitmap>? = null
            // The request is only sized when the chain is non-null; otherwise futureTarget stays
            // null and the result is null.
            if (with != null) futureTarget = with.a(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun loadRoundOriginBitmapTask(context: Context, url: String): Bitmap? {
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.h()
            val load = request?.a(url)
            val with =
                load?.a(h_2().a(com.bumptech.glide.load.c.a.k()))
            var futureTarget: c_2<Bitmap>? = null
            // Int.MIN_VALUE for both sides requests the original size
            if (with != null)
                futureTarget = with.a(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE
                )
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun loadRoundOriginBitmapAsyncFirst(
        context: Context,
        url: String,
        callback: SimpleBitmapCallback?
    ) {
        // A null callback still triggers the fetch.
        val bitmap = fetchBitmap(context, url)
        withContext(Dispatchers.Main) {
            callback?.onBitmapGet(bitmap)
        }

    }

    /**
     * Same body as loadRoundOriginBitmapAsyncFirst.
     */
    private suspend fun loadRoundOriginBitmapAsyncSecond(
        context: Context,
        url: String,
        callback: SimpleBitmapCallback?
    ) {
        val bitmap = fetchBitmap(context, url)
        withContext(Dispatchers.Main) {
            callback?.onBitmapGet(bitmap)
        }
    }

    private suspend fun loadSizeBitmapTask(
        context: Context,
        url: String,
        width: Int,
        height: Int
    ): Bitmap? {
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.h()
            val load = request?.a(url)
            // Unlike the round variants, no option is applied before sizing.
            val futureTarget = load?.a(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }
}
