// Stand-in for the EasyFloat floating-window library (outside code under this package name): a small working replacement.
package com.fenlario.easyfloat

import android.animation.Animator
import android.app.Activity
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.fenlario.easyfloat.enums.ShowPattern
import java.util.WeakHashMap

/**
 * Floating views: one over an activity's content (kept per activity), or an app-wide one in its
 * own window under a tag (needs the overlay permission). with() builds one; the others hide,
 * show again, dismiss and tell whether it shows.
 */
object EasyFloat {
    private val activityFloats = WeakHashMap<Activity, View>()
    private val appFloats = HashMap<String, View>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun hide(activity: Activity?) { activity?.let { activityFloats[it]?.visibility = View.GONE } }

    @JvmStatic
    fun show(activity: Activity?) { activity?.let { activityFloats[it]?.visibility = View.VISIBLE } }

    @JvmStatic
    fun isShow(activity: Activity?): Boolean? = activity?.let { activityFloats[it]?.visibility == View.VISIBLE }

    @JvmStatic
    fun dismiss(activity: Activity?) {
        val view = activity?.let { activityFloats.remove(it) } ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun hideAppFloat(tag: String?) { appFloats[tag ?: ""]?.visibility = View.GONE }

    @JvmStatic
    fun showAppFloat(tag: String?) { appFloats[tag ?: ""]?.visibility = View.VISIBLE }

    @JvmStatic
    fun appFloatIsShow(tag: String?): Boolean = appFloats[tag ?: ""]?.visibility == View.VISIBLE

    @JvmStatic
    fun dismissAppFloat(tag: String?) {
        val view = appFloats.remove(tag ?: "") ?: return
        (view.context.getSystemService(Activity.WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    class Builder(private val activity: Activity) {
        private var appFloat = false
        private var tag: String? = null
        private var gravity = Gravity.TOP or Gravity.START
        private var widthMatch = false
        private var heightMatch = false
        private var layoutId = 0
        private var onCreated: ((View?) -> Unit)? = null

        /** An app-wide float, shown by this pattern. */
        fun setShowPattern(pattern: ShowPattern) = apply { appFloat = true }

        /**
         * The animator is ignored here, so an app-wide float appears and goes without animation,
         * whereas the library plays it.
         */
        fun setAppFloatAnimator(animator: Animator?) = this

        fun setTag(tag: String?) = apply { this.tag = tag }

        /**
         * The flag is ignored, so floats built here can't be dragged, while in the library this
         * call turns dragging on or off.
         */
        fun setDragEnable(dragEnable: Boolean) = this

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setLayout(layoutId: Int, onCreated: ((View?) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.onCreated = onCreated
        }

        fun show() {
            val width = if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // No overlay permission is checked or requested before addView here, unlike the
            // library, which asks for it before showing an app-wide float.
            if (appFloat) {
                dismissAppFloat(tag)
                val view = LayoutInflater.from(activity.applicationContext).inflate(layoutId, FrameLayout(activity), false)
                val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                val params = WindowManager.LayoutParams(width, height, type,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
                params.gravity = gravity
                (activity.applicationContext.getSystemService(Activity.WINDOW_SERVICE) as WindowManager).addView(view, params)
                appFloats[tag ?: ""] = view
                onCreated?.invoke(view)
            } else {
                dismiss(activity)
                val content = activity.findViewById<FrameLayout>(android.R.id.content)
                val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
                content.addView(view, FrameLayout.LayoutParams(width, height, gravity))
                activityFloats[activity] = view
                onCreated?.invoke(view)
            }
        }
    }
}
