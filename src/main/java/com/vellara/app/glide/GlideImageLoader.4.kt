package com.vellara.app.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.av
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlideImageLoader {

    /**
     * Rounds to the nearest pixel. For example, 4dp at density 2.625 gives 10.5 + 0.5 = 11. A null
     * context yields 0 rather than throwing.
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        if (context == null) return 0
        val metrics = context.resources.displayMetrics
        val density = metrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * get() blocks the calling thread until the download completes, so this must be called off the
     * main thread. Every failure, including an interrupted wait, comes back as null.
     */
    fun getCachedFilePath(context: Context?, url: String?): String? {
        if (context == null || url == null || !isContextValid(context)) return null
        // Int.MIN_VALUE requests the original size
        val futureTarget = getManager(context)?.load(url)?.downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
        return try {
            val file = futureTarget?.get()
            file?.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (url == null || !isContextValid(context)) return
        getManager(context)?.load(url)
            ?.apply(RequestOptions().a(com.bumptech.glide.load.c.a.k()))
            ?.into(imageView)
    }

    /**
     * A null url is not filtered here and is handed on to Glide, unlike the three-argument
     * overload.
     */
    fun loadImage(context: Context?, url: String?, placeholderResId: Int, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(url)
            ?.a(placeholderResId)
            ?.apply(RequestOptions().a(com.bumptech.glide.load.c.a.k()))
            ?.into(imageView)
    }

    fun loadImage(context: Context?, drawableResId: Int?, placeholderResId: Int, imageView: ImageView?) {
        if (context == null || imageView == null || drawableResId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawableResId)
            ?.a(placeholderResId)
            ?.apply(RequestOptions().a(com.bumptech.glide.load.c.a.k()))
            ?.into(imageView)
    }

    fun loadImage(context: Context?, drawableResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null || drawableResId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawableResId)
            ?.apply(RequestOptions().a(com.bumptech.glide.load.c.a.k()))
            ?.into(imageView)
    }

    fun loadImage(context: Context?, url: String?, errorResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        // Only a positive id is passed to a(). Null, 0 and negative values fall through to a plain
        // load.
        if ((errorResId ?: 0) > 0) {
            getManager(context)?.load(url)?.a(errorResId ?: 0)
                ?.into(imageView)
        } else {
            getManager(context)?.load(url)?.into(imageView)
        }
    }

    fun loadImage(context: Context?, file: File?, errorResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        if ((errorResId ?: 0) > 0) {
            getManager(context)?.load(file)?.a(errorResId ?: 0)
                ?.into(imageView)
        } else {
            getManager(context)?.load(file)?.into(imageView)
        }
    }

    fun loadImageResource(context: Context?, resId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null || resId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(resId)?.into(imageView)
    }

    fun loadImage(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        if (context == null || imageView == null || drawable == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawable)?.into(imageView)
    }

    fun loadImageSimple(context: Context?, url: String?, imageView: ImageView?) {
        if (!isContextValid(context)) return
        // The cast to Int? selects the errorResId overload over the one taking a non-null Int.
        // Since 0 is not positive, that overload loads the url with no resource id.
        loadImage(context, url, 0 as Int?, imageView)
    }

    /**
     * Accepts any View, but the result is applied only when it is an ImageView and the bitmap is
     * non-null. Exceptions are swallowed, so a failed load leaves the view unchanged.
     */
    fun loadImageAsync(context: Context?, url: String?, placeholderResId: Int, imageView: View?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            // lifecycleScope is cancelled when the owner is destroyed, so neither the fetch result
            // nor the view update arrives after that point.
            owner.lifecycleScope.launch {
                try {
                    val bitmap = withContext(av.c()) {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.a(placeholderResId)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    }
                    (imageView as? ImageView)?.let { iv ->
                        bitmap?.let { iv.setImageBitmap(it) }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // GlobalScope is tied to no lifecycle, so this work runs to completion even after the
            // screen is gone.
            GlobalScope.launch {
                try {
                    val bitmap = withContext(av.c()) {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)
                            ?.a(placeholderResId)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    }
                    (imageView as? ImageView)?.let { iv ->
                        bitmap?.let { iv.setImageBitmap(it) }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Rejects only a null url, so an empty string still reaches Glide, unlike fetchBitmap2, which
     * returns null for both. Any failure while waiting on get() yields null.
     */
    suspend fun fetchBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (context == null || url == null) return null
        if (!isContextValid(context)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.a(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * An invalid context or an empty url reports null synchronously, without onStart. Otherwise
     * onStart is called before the coroutine is launched, so it always precedes onBitmapGet.
     */
    fun loadBitmap(context: Context?, url: String?, callback: SimpleBitmapCallback?) {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) {
            callback?.onBitmapGet(null)
            return
        }
        val owner = getLifecycleOwner(context)
        callback?.onStart()
        if (owner != null) {
            owner.lifecycleScope.launch {
                val bitmap = withContext(av.c()) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                // A failed fetch reaches the callback as null. The callback is skipped only when
                // the scope is cancelled first.
                callback?.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch {
                val bitmap = withContext(av.c()) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                callback?.onBitmapGet(bitmap)
            }
        }
    }

    /**
     * Same contract as loadBitmap, using onStart2 and a Drawable result.
     */
    fun loadDrawable(context: Context?, url: String?, callback: SimpleDrawableCallback?) {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) {
            callback?.onDrawableGet(null)
            return
        }
        callback?.onStart2()
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                val drawable = withContext(av.c()) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.load(url)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                callback?.onDrawableGet(drawable)
            }
        } else {
            GlobalScope.launch {
                val drawable = withContext(av.c()) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.load(url)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                callback?.onDrawableGet(drawable)
            }
        }
    }

    /**
     * Delegates the fetch to fetchBitmap(context, url), keeping the same null and onStart ordering
     * as loadBitmap.
     */
    fun loadBitmapAsync(context: Context?, url: String?, callback: SimpleBitmapCallback?) {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) {
            callback?.onBitmapGet(null)
            return
        }
        callback?.onStart()
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                val bitmap = fetchBitmap(context, url)
                callback?.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch {
                // This two-argument call resolves to fetchBitmap(context, url), not the overload
                // with a default placeholderResId, because Kotlin prefers the candidate that needs
                // no default values.
                val bitmap = fetchBitmap(context, url)
                callback?.onBitmapGet(bitmap)
            }
        }
    }

    suspend fun fetchBitmap(context: Context?, url: String?): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    @SuppressLint("ResourceType")
    suspend fun fetchBitmap(context: Context?, url: String?, placeholderResId: Int = 0): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.a(placeholderResId)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    @SuppressLint("ResourceType")
    suspend fun fetchDrawable(context: Context?, url: String?, placeholderResId: Int = 0): Drawable? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.load(url)
                    ?.a(placeholderResId)?.a(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun fetchBitmap2(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.a(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Blocking counterpart of fetchBitmap2, which runs get() on the caller's thread. Failures and
     * an empty url both give null.
     */
    fun getBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return try {
            val manager = getManager(context)
            val futureTarget = manager?.asBitmap()?.load(url)?.a(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    fun loadImageTransformed(context: Context?, url: String?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        if (!isContextValid(context) || imageView == null) return
        getManager(context)?.load(url)
            ?.a(placeholderResId)
            ?.apply(RequestOptions().a(RoundedCornersTransformation(dpToPx(context, dp), 0)))
            ?.into(imageView)
    }

    /**
     * (drawableResId ?: 0) <= 0 rejects null, zero and negative ids alike.
     */
    fun loadImageTransformed(context: Context?, drawableResId: Int?, dp: Float, imageView: ImageView?) {
        if (!isContextValid(context) || imageView == null || (drawableResId ?: 0) <= 0) return
        getManager(context)?.load(drawableResId)
            ?.apply(RequestOptions().a(RoundedCornersTransformation(dpToPx(context, dp), 0)))
            ?.into(imageView)
    }

    /**
     * Returns the downloaded file itself, and getCachedFilePath returns that file's path.
     */
    suspend fun fetchFile(context: Context?, url: String?): File? {
        if (context == null || url == null) return null
        if (!isContextValid(context)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.load(url)
                    ?.downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Unlike the overload without dp, this rounds the corners by dp converted to pixels before
     * sizing to width x height.
     */
    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int, dp: Float, callback: SimpleBitmapCallback) {
        if (!isContextValid(context) || url == null) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                val bitmap = fetchBitmap(context, url, width, height, dp)
                callback.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch {
                val bitmap = fetchBitmap(context, url, width, height, dp)
                callback.onBitmapGet(bitmap)
            }
        }
    }

    suspend fun fetchBitmap(context: Context?, url: String?, width: Int, height: Int, dp: Float): Bitmap? {
        if (!isContextValid(context) || url == null) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().a(RoundedCornersTransformation(dpToPx(context, dp), 0)))
                    ?.a(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Routes through fetchBitmap3, which applies a rounded-corner transformation with radius 0 for
     * the requested size.
     */
    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int, callback: SimpleBitmapCallback) {
        if (!isContextValid(context) || url == null) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                val bitmap = fetchBitmap3(context, url, width, height)
                callback.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch {
                val bitmap = fetchBitmap3(context, url, width, height)
                callback.onBitmapGet(bitmap)
            }
        }
    }

    suspend fun fetchBitmap3(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (!isContextValid(context) || url == null) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().a(RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.ALL)))
                    ?.a(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Glide.with throws for a destroyed activity. Catching that and returning null turns every
     * chain built on it into a no-op.
     */
    private fun getManager(context: Context?): RequestManager? {
        if (context == null) return null
        return try {
            Glide.with(context)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Glide.with(fragment) throws when the fragment is not attached. That case is returned as
     * null.
     */
    private fun getManager(fragment: Fragment?): RequestManager? {
        if (fragment == null) return null
        return try {
            Glide.with(fragment)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only an Activity can be rejected, when it is finishing or destroyed. Application, service
     * and wrapper contexts always count as valid.
     */
    private fun isContextValid(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        return true
    }

    fun loadImageCropped(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.a(placeholderResId)?.k()?.c(width, height)?.into(imageView)
    }

    fun loadImageTransformed(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, radius: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.a(placeholderResId)?.apply(RequestOptions().a(RoundedCornersTransformation(radius, 0)))
            ?.c(width, height)?.into(imageView)
    }

    fun loadImageTransformed2(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, radius: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.a(placeholderResId)
            ?.apply(RequestOptions().a(com.bumptech.glide.load.c.a.i_2(), RoundedCornersTransformation(radius, 0)))
            ?.c(width, height)?.into(imageView)
    }

    /**
     * The dp argument is used directly as the corner radius in pixels, with no density conversion,
     * unlike the Float dp overloads.
     */
    fun loadImageTopCornered(context: Context?, url: String?, placeholderResId: Int, dp: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.a(placeholderResId)
            ?.apply(RequestOptions().a(RoundedCornersTransformation(dp, 0, RoundedCornersTransformation.CornerType.TOP)))
            ?.into(imageView)
    }

    /**
     * The top-left corner is fixed at 4dp and the other three use dp. At density 3 with dp = 12,
     * that is 12px for top-left and 36px for the rest.
     */
    fun loadImageTransformed(context: Context?, file: File?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(file)?.a(placeholderResId)
            ?.a(com.bumptech.glide.load.c.a.i_2(),
                RoundedCornersTransformation(dpToPx(context, 4f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
                RoundedCornersTransformation(dpToPx(context, dp), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT))
            ?.into(imageView)
    }

    /**
     * Mirror of the file overload above, with the fixed 4dp radius on the top-right corner.
     */
    fun loadImageTransformed2(context: Context?, file: File?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(file)?.a(placeholderResId)
            ?.a(com.bumptech.glide.load.c.a.i_2(),
                RoundedCornersTransformation(dpToPx(context, 4f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT),
                RoundedCornersTransformation(dpToPx(context, dp), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))
            ?.into(imageView)
    }

    /**
     * Validity is checked on the host activity. A detached fragment has no activity and returns
     * early.
     */
    fun loadImage(fragment: Fragment?, url: String?, placeholderResId: Int, imageView: ImageView?) {
        if (fragment == null || imageView == null) return
        if (!isContextValid(fragment.activity)) return
        getManager(fragment)?.load(url)?.a(placeholderResId)?.k()?.into(imageView)
    }

    /**
     * The bitmap is square, dimensionPx on each side. A fragment with no activity fails
     * isContextValid and reports null before onStart.
     */
    fun loadBitmap(fragment: Fragment?, url: String?, dimensionPx: Int, cornerRadiusPx: Int, callback: SimpleBitmapCallback) {
        if (fragment == null || url == null) {
            callback.onBitmapGet(null)
            return
        }
        if (!isContextValid(fragment.activity)) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        // The view lifecycle owner is unavailable before onCreateView; fall back to the fragment itself
        val viewLifecycleOwner = try {
            fragment.viewLifecycleOwner
        } catch (e: Exception) {
            fragment
        }
        // When the view lifecycle owner is used, destroying the fragment's view cancels this
        // coroutine, and onBitmapGet is then never called.
        viewLifecycleOwner?.lifecycleScope?.launch {
            val bitmap = withContext(av.c()) {
                try {
                    val manager = getManager(fragment)
                    val futureTarget = manager?.asBitmap()?.load(url)
                        ?.apply(RequestOptions().a(RoundedCornersTransformation(cornerRadiusPx, 0, RoundedCornersTransformation.CornerType.ALL)))
                        ?.a(dimensionPx, dimensionPx)
                    futureTarget?.get()
                } catch (e: Exception) {
                    null
                }
            }
            callback.onBitmapGet(bitmap)
        }
    }

    /**
     * Uses Glide.with(fragment) rather than a context, so the request manager follows the
     * fragment.
     */
    suspend fun fetchBitmap(fragment: Fragment?, url: String?, dimensionPx: Int, cornerRadiusPx: Int): Bitmap? {
        if (fragment == null || url == null) return null
        if (!isContextValid(fragment.activity)) return null
        return withContext(av.c()) {
            try {
                val manager = getManager(fragment)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().a(RoundedCornersTransformation(cornerRadiusPx, 0, RoundedCornersTransformation.CornerType.ALL)))
                    ?.a(dimensionPx, dimensionPx)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Walks the ContextWrapper chain until it reaches a LifecycleOwner. A chain that ends without
     * one, such as the application context, gives null, and callers then fall back to GlobalScope.
     */
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        return when (context) {
            is LifecycleOwner -> context
            is ContextWrapper -> getLifecycleOwner(context.baseContext)
            else -> null
        }
    }

    interface BitmapCallback {
        fun onBitmapGet(bitmap: Bitmap?)
    }

    interface DrawableCallback {
        fun onDrawableGet(drawable: Drawable?)
    }

    /**
     * Base classes make onStart and onStart2 optional, while the result method must still be
     * implemented.
     */
    abstract class SimpleBitmapCallback : BitmapCallback {
        open fun onStart() {}
    }

    abstract class SimpleDrawableCallback : DrawableCallback {
        open fun onStart2() {}
    }
}
