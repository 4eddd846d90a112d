package com.vellara.app.utils.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * Guards a late callback: runs block only while the view's activity is not destroyed (the view
 * outlives its screen when a request answers after the room is left).
 */
inline fun whenIsDestroyed(view: View, block: () -> Unit) {
    var context = view.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val activity = context as? Activity
    if (activity != null && activity.isDestroyed) return
    block()
}
