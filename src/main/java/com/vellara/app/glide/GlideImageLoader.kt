package com.vellara.app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.c.a.k
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object GlideImageLoader {
    suspend fun loadIntoBg(context: Context?, url: String?, radius: Int, target: View) {
        // A null bitmap leaves the current background unchanged, and the view is only touched on
        // the main thread.
        fetchBitmap(context, url, radius)?.let {
            withContext(Dispatchers.Main) {
                target.background = BitmapDrawable(it)
            }
        }
    }

    suspend fun loadIntoBgFallback(context: Context?, url: String?, radius: Int, target: View) {
        fetchBitmap(context, url, radius)?.let {
            withContext(Dispatchers.Main) {
                target.background = BitmapDrawable(it)
            }
        }
    }

    // Int.MIN_VALUE as width and height requests the image at its original size
    suspend fun fetchBitmap(context: Context?, url: String?, radius: Int = 0): Bitmap? {
        // get() blocks until the load finishes, so the whole request runs on the IO dispatcher
        // instead of the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // Only a positive radius adds the a(radius) step; zero or a negative value loads
                // without it.
                if (radius > 0) getManager(context)?.asBitmap()?.load(url)
                    ?.a(radius)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
                else getManager(context)?.asBitmap()?.load(url)
                    ?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
            } catch (e: Exception) {
                // Any exception ends up as null, as does a null result anywhere in the chain, so
                // callers cannot tell which one happened.
                null
            }
        }
    }

    suspend fun fetchFile(context: Context?, url: String?): File? {
        return withContext(Dispatchers.IO) {
            try {
                getManager(context)?.k()?.load(url)?.apply(RequestOptions().transform(k()))
                    ?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun loadBitmapAsync(
        context: Context?,
        url: String?,
        callback: SimpleBitmapCallback?,
    ) {
        // The default radius of 0 means no a() step is applied.
        val bitmap = fetchBitmap(context, url)
        withContext(Dispatchers.Main) {
            // The callback still runs on the main thread when loading failed, receiving null.
            callback?.onBitmapGet(bitmap)
        }
    }

    suspend fun loadOriginBitmapAsyncFallback(
        context: Context?,
        url: String?,
        callback: SimpleBitmapCallback?,
    ) {
        val bitmap = fetchBitmap(context, url)
        withContext(Dispatchers.Main) {
            callback?.onBitmapGet(bitmap)
        }
    }

    suspend fun fetchDrawable(
        context: Context?,
        url: String?,
        radius: Int,
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            try {
                if (radius > 0) getManager(context)?.load(url)?.a(radius)
                    ?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
                else getManager(context)?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
            } catch (e: Exception) {
                null
            }
        }
    }
}
