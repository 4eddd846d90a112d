/*
 * Extensions for Android views and activities that show toasts, launch coroutines tied to a
 * lifecycle, and load an image URL as a view background. launchX finds a LifecycleOwner by
 * unwrapping the view's context. loadUrlAsBitmapToBackground uses launchX to fetch the bitmap on
 * IO and then sets the background on Main.
 */
package com.vellara.app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.ui.ToastUtil
import com.vellara.app.glide.GlideImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Shows message as a toast over the activity. */
fun Activity.showToast(message: String?) {
    ToastUtil.show(this, message)
}

fun View.showToast(message: String?) {
    // Blank or whitespace-only messages are dropped, and the toast shows only when the view's
    // context is itself an Activity.
    if (message != null && message.trim().isNotEmpty()) {
        (context as? Activity)?.let {
            it.showToast(message)
        }
    }
}

fun View.launchX(
    context: CoroutineContext = Dispatchers.Main, delayMillis: Long = 0,
    block: suspend CoroutineScope.() -> Unit
): Job? {
    (findLifecycleOwner(this.context)?.lifecycleScope)?.let {
        // A zero delay launches the block directly; otherwise the block runs after the delay.
        return if (delayMillis == 0L) {
            it.launch(context, block = block)
        } else {
            it.launch(context) {
                delay(delayMillis)
                block()
            }
        }
    }
    // Null means no LifecycleOwner was found, so the block never runs.
    return null
}

/**
 * Recursively unwraps ContextWrapper base contexts until one is a LifecycleOwner.
 */
private fun findLifecycleOwner(context: Context): LifecycleOwner? = when (context) {
    is LifecycleOwner -> context
    is ContextWrapper -> findLifecycleOwner(context.baseContext)
    else -> null
}

/**
 * 直接加载View背景图片
 * @param url : 地址
 */
fun View.loadUrlAsBitmapToBackground(url: String?) {
    if (url.isNullOrEmpty()) {
        return
    }
    launchX(Dispatchers.IO) {
        try {
            val bitmap: Bitmap? = GlideImageLoader.fetchBitmap(context, url)
            // The background is set on Main, and a null bitmap clears it.
            withContext(Dispatchers.Main) {
                this@loadUrlAsBitmapToBackground.background = bitmap?.let {
                    BitmapDrawable(it)
                }
            }
        } catch (e: Exception) {
            // On failure the stack trace is printed and the background is left unchanged.
            e.printStackTrace()
        }
    }
}
