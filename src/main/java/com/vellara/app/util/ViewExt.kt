/*
 * View extensions that route toasts and coroutines through the view's context. launchX hands off
 * to Context.launch, so work is bound to the lifecycle owner found behind the view, and nothing
 * runs when none is found.
 */
package com.vellara.app.util

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import com.vellara.app.ext.showToast
import com.vellara.app.glide.GlideImageLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * @des 为应用提供的扩展函数
 */
fun View.showToast(s: String?) {
  // Null, empty or whitespace-only text is dropped, and so is any text when the view's context is
  // not an Activity.
  if (s != null && !TextUtils.isEmpty(s.trim())) {
    val context = context
    if (context is Activity) {
      context.showToast(s)
    }
  }
}

/** Runs block on the main thread in the scope of the view's owner (see launchX). */
fun View.launchOnView(block: suspend CoroutineScope.() -> Unit): Job? = launchX(block = block)

fun View.launchX(
  context: CoroutineContext = Dispatchers.Main,
  delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit
): Job? {
  return this.context.launch(context, delayMillis, block)
}

/**
 * 将服务器Url加载为Bitmap，然后设置为背景
 */
fun View.loadUrlAsBitmapToBackground(s: String?) {
  if (TextUtils.isEmpty(s)) return
  launchX(Dispatchers.IO) {
    try {
      val fetchBitmap = GlideImageLoader.fetchBitmap(context, s)
      // The bitmap is fetched on IO, but the background must be set on the main thread; a null
      // result clears the background.
      withContext(Dispatchers.Main) {
        background = fetchBitmap?.let { BitmapDrawable(it) }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
