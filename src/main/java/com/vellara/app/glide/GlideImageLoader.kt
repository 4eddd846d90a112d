/*
 * Loads images through Glide, either straight into views or as Bitmap, Drawable or File results
 * for callers. View loads build a request from getManager, add placeholders, error images and crop
 * or rounded-corner transformations, and end with into. Result loads submit a FutureTarget and
 * block on get(), mostly inside Dispatchers.IO, then hand the value to a suspend caller or a
 * callback on the main thread. Most entry points first check isContextValid, and most turn any
 * exception into a null result. Callback loaders use the lifecycle scope found by
 * getLifecycleOwner and fall back to GlobalScope on the main dispatcher when the context has none.
 */
package com.vellara.app.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The object has no fields. Every request goes through getManager and so through Glide.with, which
 * means request tracking and caching are left to Glide.
 */
object GlideImageLoader {
    /**
     * Returns the url's bitmap at source size with its corners rounded by radius pixels and a
     * margin of 0. It returns null for an invalid context, a null or empty url, or any exception
     * on the way.
     */
    private suspend fun fetchRoundedBitmap(context: Context?, url: String?, radius: Int): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        // get() blocks until Glide has fetched and decoded the image, which is why the wait runs
        // on the IO dispatcher and not on the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                getManager(context)?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().transform(RoundedCornersTransformation(radius, 0)))
                    ?.submit(Int.MIN_VALUE, Int.MIN_VALUE)?.get()
            } catch (e: Exception) {
                // A failed load surfaces from get() as an exception, and it ends here as null just
                // like a broken builder chain.
                null
            }
        }
    }

    /**
     * The background is replaced only when a bitmap comes back, so a failed load leaves the view's
     * current background in place. The assignment is moved to the main thread because views must
     * only be touched there.
     */
    suspend fun loadIntoBg(context: Context?, url: String?, radius: Int, target: View) {
        fetchRoundedBitmap(context, url, radius)?.let {
            withContext(Dispatchers.Main) {
                // A new BitmapDrawable wraps the bitmap on each call, and that wrapper becomes the
                // view's background.
                target.background = BitmapDrawable(it)
            }
        }
    }

    /**
     * This runs the same steps as loadIntoBg: the rounded fetch runs off the main thread, and the
     * background is assigned on the main thread only when the result is non-null.
     */
    suspend fun loadIntoBgFallback(context: Context?, url: String?, radius: Int, target: View) {
        fetchRoundedBitmap(context, url, radius)?.let {
            withContext(Dispatchers.Main) {
                target.background = BitmapDrawable(it)
            }
        }
    }

    /**
     * The callback always runs on the main thread, and it receives null when the fetch fails. If
     * the callback is null, the fetch still runs and its result is dropped.
     */
    suspend fun loadOriginBitmapAsyncFallback(
        context: Context?,
        url: String?,
        callback: SimpleBitmapCallback?,
    ) {
        // The two-argument fetch applies no placeholder.
        val bitmap = fetchBitmap(context, url)
        withContext(Dispatchers.Main) {
            callback?.onBitmapGet(bitmap)
        }
    }

    private suspend fun loadOriginDrawableAsyncFirst(
        context: Context,
        url: String,
        callback: SimpleDrawableCallback?
    ) {
        // fetchDrawable uses Glide's default Drawable decoding at source size, so an animated
        // image may come back as an animated drawable rather than a plain BitmapDrawable.
        val drawable = fetchDrawable(context, url)
        // The callback gets the value on the main thread even when it is null.
        withContext(Dispatchers.Main) {
            callback?.onDrawableGet(drawable)
        }
    }

    private suspend fun loadOriginDrawableAsyncSecond(
        context: Context,
        url: String,
        callback: SimpleDrawableCallback?
    ) {
        // This has the same flow as loadOriginDrawableAsyncFirst: fetch on IO, then deliver on the
        // main thread, with null included.
        val drawable = fetchDrawable(context, url)
        withContext(Dispatchers.Main) {
            callback?.onDrawableGet(drawable)
        }
    }

    /**
     * Returns a circle-cropped bitmap that Glide sizes to width by height pixels. Unlike the
     * fetch* methods, it never switches to Dispatchers.IO, so get() blocks whatever thread the
     * calling coroutine is on.
     */
    private suspend fun loadRoundBitmapTask(
        context: Context,
        url: String,
        width: Int,
        height: Int
    ): Bitmap? {
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.asBitmap()
            val load = request?.load(url)
            val with =
                load?.apply(RequestOptions().transform(CircleCrop()))
            // futureTarget stays null when any earlier step of the chain was null. The get() below
            // then yields null instead of throwing.
            var futureTarget: FutureTarget<Bitmap>? = null
            if (with != null) futureTarget = with.submit(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This is the same chain as loadRoundBitmapTask without fixed target dimensions, and it
     * likewise runs get() on the caller's dispatcher.
     */
    private suspend fun loadRoundOriginBitmapTask(context: Context, url: String): Bitmap? {
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.asBitmap()
            val load = request?.load(url)
            val with =
                load?.apply(RequestOptions().transform(CircleCrop()))
            var futureTarget: FutureTarget<Bitmap>? = null
            // Int.MIN_VALUE for both sides requests the original size
            if (with != null)
                futureTarget = with.submit(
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
        // This is the two-argument fetchBitmap, so the bitmap comes back at source size with no
        // transformation applied.
        val bitmap = fetchBitmap(context, url)
        // The callback is invoked on the main thread, with a null bitmap passed through unchanged.
        withContext(Dispatchers.Main) {
            callback?.onBitmapGet(bitmap)
        }

    }

    private suspend fun loadRoundOriginBitmapAsyncSecond(
        context: Context,
        url: String,
        callback: SimpleBitmapCallback?
    ) {
        // Same path as loadRoundOriginBitmapAsyncFirst: fetch, then switch to the main thread to
        // deliver, with null included.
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
        // Glide scales the bitmap to fit width by height with no transformation. get() blocks the
        // calling coroutine's thread because there is no switch to IO.
        return try {
            val requestManager = getManager(context)
            val request = requestManager?.asBitmap()
            val load = request?.load(url)
            val futureTarget = load?.submit(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    /*
     * Every Size* loader below returns null instead of throwing, and their callback variants
     * always hand the result to the main thread.
     */
    // 在子线程中加载 从网络获取并返回位图（如果失败，则返回null）
    
    // SizeCornerBitmapFetch (按_尺寸_角_位图_取)
    suspend fun SizeCornerBitmapFetch(context: Context, url: String?, width: Int, height: Int, radius: Float): Bitmap? = withContext(Dispatchers.IO) {
        // res is replaced only when the whole chain and get() succeed. The empty catch leaves it
        // null on any failure.
        var res: Bitmap? = null
        try {
            // There is no isContextValid check here. A destroyed Activity therefore reaches
            // Glide.with, which throws, and the result stays null. The radius is in dp and goes
            // through dpToPx, so 6f at density 2.0 becomes 12 pixels.
            res = getManager(context)                                                                                           // 获取 RequestManager 实例
                ?.asBitmap()                                                                                           // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                            // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                        // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                       // 创建 RequestOptions
                        .transform(                                                                        // 执行 RequestOptions.transform()指定变形, 返回 RequestOptions
                            RoundedCornersTransformation(dpToPx(context, radius), 0)                                      // 创建 RoundedCornersTransformation 指定半径, 返回 RoundedCornersTransformation
                                as Transformation<Bitmap>
                        )
                )
                ?.submit(width, height)                                                                                // 执行 RequestBuilder<Bitmap>.submit()指定宽高, 返回 FutureTarget<Bitmap>
                ?.get()                                                                                                     // 执行 FutureTarget<Bitmap>.get()获取位图并返回
        } catch (e: Exception) {
        }
        // The value is returned out of withContext, so the caller resumes on its own dispatcher
        // holding the bitmap or null.
        res
    }
    
    // SizeCornerBitmapAsyncLaunch (按_尺寸_角_位图_异步_启动)
    suspend fun SizeCornerBitmapAsyncLaunch(context: Context, url: String?, width: Int, height: Int, radius: Float, callback: SimpleBitmapCallback) {
        // Both steps are suspending. If the calling coroutine is cancelled before the switch to
        // Main, withContext throws and the callback does not run.
        val res: Bitmap? = SizeCornerBitmapFetch(context, url, width, height, radius)
        // The callback always runs on the main thread, even when the fetch returned null.
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeCornerBitmapAsyncDeliver (按_尺寸_角_位图_异步_传递)
    suspend fun SizeCornerBitmapAsyncDeliver(context: Context, url: String?, width: Int, height: Int, radius: Float, callback: SimpleBitmapCallback) {
        // Same sequence as SizeCornerBitmapAsyncLaunch: a rounded fetch on IO, then delivery on
        // the main thread.
        val res: Bitmap? = SizeCornerBitmapFetch(context, url, width, height, radius)
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeRoundBitmapFetch (按_尺寸_圆_位图_取)
    suspend fun SizeRoundBitmapFetch(context: Context, url: String?, width: Int, height: Int): Bitmap? = withContext(Dispatchers.IO) {
        // CircleCrop takes no radius, so unlike SizeCornerBitmapFetch there is no dp conversion.
        // The circle is cut from the bitmap sized to width by height.
        var res: Bitmap? = null
        try {
            res = getManager(context)                                                                                                   // 获取 RequestManager 实例
                ?.asBitmap()                                                                                           // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                     // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                        // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                           // 创建 RequestOptions
                        .transform(                                                                                        // 执行 RequestOptions.transform()指定变形, 返回 RequestOptions
                            CircleCrop()                                                       // 使用 CircleCrop()返回 Transformation
                                as Transformation<Bitmap>
                        )
                )
                ?.submit(width, height)                                                                                    // 执行 RequestBuilder<Bitmap>.submit()指定宽高, 返回 FutureTarget<Bitmap>
                ?.get()                                                                                                          // 执行 FutureTarget<Bitmap>.get()获取位图并返回
        } catch (e: Exception) {
        }
        res
    }
    
    // SizeRoundBitmapFragmentFetch (按_尺寸_圆_位图_Fragment_取)
    private suspend fun SizeRoundBitmapFragmentFetch(fragment: Fragment, url: String?, width: Int, height: Int): Bitmap? = withContext(Dispatchers.IO) {
        // This takes the manager from Glide.with(fragment) rather than a Context. Glide throws for
        // a fragment that is not attached, and the empty catch turns that into null.
        var res: Bitmap? = null
        try {
            res = getManager(fragment)                                                                                                                                                                          // 获取 RequestManager 实例
                ?.asBitmap()                                                                                                                                                                  // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                                                                                            // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                                                                                               // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                                                                                                  // 创建 RequestOptions
                        .transform(                                                                                                                                                               // 执行 RequestOptions.transform()指定变形, 返回 RequestOptions
                            CircleCrop()                                                                                                                              // 使用 CircleCrop()返回 Transformation
                                as Transformation<Bitmap>
                        )
                )
                ?.submit(width, height)                                                                                                                                                                           // 执行 RequestBuilder<Bitmap>.submit()指定宽高, 返回 FutureTarget<Bitmap>
                ?.get()                                                                                                                                                                                           // 执行 FutureTarget<Bitmap>.get()获取位图并返回
        } catch (e: Exception) {
        }
        res
    }
    
    // SizeRoundBitmapAsyncLaunch (按_尺寸_圆_位图_异步_启动)
    suspend fun SizeRoundBitmapAsyncLaunch(context: Context, url: String?, width: Int, height: Int, callback: SimpleBitmapCallback) {
        // The circle-cropped result, or null, is passed to the callback on the main thread.
        val res: Bitmap? = SizeRoundBitmapFetch(context, url, width, height)
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeRoundBitmapAsyncDeliver (按_尺寸_圆_位图_异步_传递)
    suspend fun SizeRoundBitmapAsyncDeliver(context: Context, url: String?, width: Int, height: Int, callback: SimpleBitmapCallback) {
        // Same sequence as SizeRoundBitmapAsyncLaunch.
        val res: Bitmap? = SizeRoundBitmapFetch(context, url, width, height)
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }


    /**
     * Converts dp to whole pixels using the display density, and returns 0 when there is no
     * context.
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        if (context == null) return 0
        val metrics = context.resources.displayMetrics
        val density = metrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. For
        // example, 4dp at density 2.0 gives 8.5, which becomes 8, and 5dp at density 2.75 gives
        // 14.25, which becomes 14.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Returns the absolute path of the file Glide downloaded for url, or null on any failure. It
     * is not a suspend function, so it blocks the calling thread until the download completes.
     */
    fun getCachedFilePath(context: Context?, url: String?): String? {
        // Only null is rejected here, so an empty url still reaches Glide and fails inside the
        // try.
        if (context == null || url == null || !isContextValid(context)) return null
        // Int.MIN_VALUE requests the original size
        val futureTarget = getManager(context)?.load(url)?.downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
        return try {
            // Glide refuses a blocking get() on the main thread unless the result is already done.
            // That exception is caught below and also yields null.
            val file = futureTarget?.get()
            file?.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Circle-crops the image from url into imageView. Unlike the placeholder overload, a null url
     * returns early and never reaches Glide.
     */
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (url == null || !isContextValid(context)) return
        getManager(context)?.load(url)
            ?.apply(RequestOptions().transform(CircleCrop()))
            ?.into(imageView)
    }

    /**
     * The url is not checked, so a null url is still handed to Glide. The placeholder is shown
     * while the load is in progress.
     */
    fun loadImage(context: Context?, url: String?, placeholderResId: Int, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(url)
            ?.placeholder(placeholderResId)
            ?.apply(RequestOptions().transform(CircleCrop()))
            ?.into(imageView)
    }

    /**
     * drawableResId is nullable so a null id can be rejected early. A non-null id is loaded as a
     * resource with a circle crop.
     */
    fun loadImage(context: Context?, drawableResId: Int?, placeholderResId: Int, imageView: ImageView?) {
        if (context == null || imageView == null || drawableResId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawableResId)
            ?.placeholder(placeholderResId)
            ?.apply(RequestOptions().transform(CircleCrop()))
            ?.into(imageView)
    }

    /**
     * This is the same resource load as above, without a placeholder.
     */
    fun loadImage(context: Context?, drawableResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null || drawableResId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawableResId)
            ?.apply(RequestOptions().transform(CircleCrop()))
            ?.into(imageView)
    }

    /**
     * An error image is attached only when errorResId is positive. For example, null or 0 becomes
     * 0, fails the > 0 test, and a plain load runs instead.
     */
    fun loadImage(context: Context?, url: String?, errorResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        if ((errorResId ?: 0) > 0) {
            getManager(context)?.load(url)?.error(errorResId ?: 0)
                ?.into(imageView)
        } else {
            getManager(context)?.load(url)?.into(imageView)
        }
    }

    /**
     * This mirrors the url version for a File, and a null file is still passed to Glide.
     */
    fun loadImage(context: Context?, file: File?, errorResId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        if ((errorResId ?: 0) > 0) {
            getManager(context)?.load(file)?.error(errorResId ?: 0)
                ?.into(imageView)
        } else {
            getManager(context)?.load(file)?.into(imageView)
        }
    }

    /**
     * Loads the resource id as is, with no transformation or placeholder.
     */
    fun loadImageResource(context: Context?, resId: Int?, imageView: ImageView?) {
        if (context == null || imageView == null || resId == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(resId)?.into(imageView)
    }

    /**
     * Hands an existing Drawable to Glide so it goes through the same request path and view target
     * as the other loads.
     */
    fun loadImage(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        if (context == null || imageView == null || drawable == null) return
        if (!isContextValid(context)) return
        getManager(context)?.load(drawable)?.into(imageView)
    }

    /**
     * This checks isContextValid before delegating, and the overload it calls repeats the check.
     */
    fun loadImageSimple(context: Context?, url: String?, imageView: ImageView?) {
        if (!isContextValid(context)) return
        // The cast to Int? selects the errorResId overload. A plain Int literal would resolve to
        // the placeholder overload, which also circle-crops. The value 0 then means no error
        // image.
        loadImage(context, url, 0 as Int?, imageView)
    }

    /**
     * Fetches the bitmap at source size and sets it on the view on the main thread. The view is
     * typed as View, and only an ImageView receives the result; any other View gets nothing.
     */
    fun loadImageAsync(context: Context?, url: String?, placeholderResId: Int, imageView: View?) {
        if (context == null || imageView == null) return
        if (!isContextValid(context)) return
        // With an owner, the coroutine is cancelled when that lifecycle is destroyed. The
        // GlobalScope branch has no such tie and keeps the context and view referenced until the
        // load ends.
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                // A single try covers both the fetch and the assignment, so any failure leaves the
                // view as it was.
                try {
                    val bitmap = withContext(Dispatchers.IO) {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.placeholder(placeholderResId)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    }
                    (imageView as? ImageView)?.let { iv ->
                        bitmap?.let { iv.setImageBitmap(it) }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // This fallback runs on the main dispatcher so the view can be updated after the IO
            // block returns.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val bitmap = withContext(Dispatchers.IO) {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)
                            ?.placeholder(placeholderResId)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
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
     * Returns a bitmap sized to width by height. Only a null url is rejected here, so an empty url
     * goes to Glide and ends as null through the catch.
     */
    suspend fun fetchBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (context == null || url == null) return null
        if (!isContextValid(context)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.submit(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * When the input is rejected, onBitmapGet(null) runs synchronously on the calling thread and
     * onStart is never called. Otherwise onStart runs synchronously before the launch, and
     * onBitmapGet follows later on the main thread.
     */
    fun loadBitmap(context: Context?, url: String?, callback: SimpleBitmapCallback?) {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) {
            callback?.onBitmapGet(null)
            return
        }
        val owner = getLifecycleOwner(context)
        callback?.onStart()
        if (owner != null) {
            // lifecycleScope launches on the main dispatcher and is cancelled when the owner is
            // destroyed. In that case onStart has already run, but onBitmapGet never will.
            owner.lifecycleScope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                // At this point the coroutine is back on the main thread, so the callback may
                // touch views.
                callback?.onBitmapGet(bitmap)
            }
        } else {
            // Without a lifecycle owner, the work is not cancelled and the callback still fires
            // after the screen has gone away.
            GlobalScope.launch(Dispatchers.Main) {
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.asBitmap()?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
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
     * Mirrors loadBitmap but uses Glide's default Drawable decoding and the onStart2 hook.
     * onStart2 runs before the owner lookup, and the null-delivery early exit skips it.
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
                val drawable = withContext(Dispatchers.IO) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        futureTarget?.get()
                    } catch (e: Exception) {
                        null
                    }
                }
                callback?.onDrawableGet(drawable)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                val drawable = withContext(Dispatchers.IO) {
                    try {
                        val manager = getManager(context)
                        val futureTarget = manager?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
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
     * The rules are the same as loadBitmap, but the fetch is delegated to the two-argument
     * fetchBitmap.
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
                // fetchBitmap switches to IO itself. This coroutine therefore stays on the main
                // thread and resumes there before the callback runs.
                val bitmap = fetchBitmap(context, url)
                callback?.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                val bitmap = fetchBitmap(context, url)
                callback?.onBitmapGet(bitmap)
            }
        }
    }

    suspend fun fetchBitmap(context: Context?, url: String?): Bitmap? {
        // A null or empty url and an invalid context short-circuit to null before any Glide work.
        // The result is returned at source size.
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    // Int.MIN_VALUE as width and height requests the image at its original size
    @SuppressLint("ResourceType")
    suspend fun fetchBitmap(context: Context?, url: String?, placeholderResId: Int = 0): Bitmap? {
        // A call with only a context and a url resolves to the two-argument overload, because
        // Kotlin prefers a candidate that needs no default values. This body runs only when
        // placeholderResId is passed explicitly.
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.placeholder(placeholderResId)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The lint suppression covers passing a plain Int, defaulting to 0, where Glide expects a
     * drawable resource id.
     */
    @SuppressLint("ResourceType")
    suspend fun fetchDrawable(context: Context?, url: String?, placeholderResId: Int = 0): Drawable? {
        // Has the same guards as fetchBitmap, and the result is whatever Drawable type Glide
        // decodes the url into.
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.load(url)
                    ?.placeholder(placeholderResId)?.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun fetchBitmap2(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        // Same request as the four-argument fetchBitmap, but this guard uses TextUtils.isEmpty, so
        // an empty url returns null without calling Glide.
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.submit(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * This is a blocking version with no dispatcher switch, so the calling thread waits on get().
     * On the main thread, Glide's background-thread check throws, and the catch returns null.
     */
    fun getBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (!isContextValid(context) || TextUtils.isEmpty(url)) return null
        return try {
            val manager = getManager(context)
            val futureTarget = manager?.asBitmap()?.load(url)?.submit(width, height)
            futureTarget?.get()
        } catch (e: Exception) {
            null
        }
    }

    /** Rounds the corners by radius pixels. */
    fun loadRoundedImage(context: Context?, url: String?, placeholderResId: Int, radius: Float, imageView: ImageView?) {
        // The radius is truncated by toInt, so 7.9f becomes 7 pixels. The url is not checked, and
        // a null url is passed on to Glide.
        if (!isContextValid(context) || imageView == null) return
        getManager(context)?.load(url)
            ?.placeholder(placeholderResId)
            ?.apply(RequestOptions().transform(RoundedCornersTransformation(radius.toInt(), 0)))
            ?.into(imageView)
    }

    fun loadImageTransformed(context: Context?, url: String?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        // The dp value is rounded to pixels first and then converted to Float, so the toInt in
        // loadRoundedImage is exact. For example, 10dp at density 3.0 gives 30.5, which becomes
        // 30, then 30f, then 30.
        loadRoundedImage(context, url, placeholderResId, dpToPx(context, dp).toFloat(), imageView)
    }

    fun loadImageTransformed(context: Context?, drawableResId: Int?, dp: Float, imageView: ImageView?) {
        // A null resource id or one that is not positive is ignored, because (null ?: 0) <= 0.
        if (!isContextValid(context) || imageView == null || (drawableResId ?: 0) <= 0) return
        getManager(context)?.load(drawableResId)
            ?.apply(RequestOptions().transform(RoundedCornersTransformation(dpToPx(context, dp), 0)))
            ?.into(imageView)
    }

    /**
     * This is the suspend counterpart of getCachedFilePath. The download runs on IO, and the File
     * itself is returned instead of its path.
     */
    suspend fun fetchFile(context: Context?, url: String?): File? {
        if (context == null || url == null) return null
        if (!isContextValid(context)) return null
        return withContext(Dispatchers.IO) {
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

    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int, dp: Float, callback: SimpleBitmapCallback) {
        // Only a null url is rejected. Rejection calls back with null synchronously and skips
        // onStart.
        if (!isContextValid(context) || url == null) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        val owner = getLifecycleOwner(context)
        if (owner != null) {
            owner.lifecycleScope.launch {
                // This uses the five-argument fetchBitmap, which rounds the corners by dp
                // converted to pixels.
                val bitmap = fetchBitmap(context, url, width, height, dp)
                callback.onBitmapGet(bitmap)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                val bitmap = fetchBitmap(context, url, width, height, dp)
                callback.onBitmapGet(bitmap)
            }
        }
    }

    /**
     * Returns the bitmap sized to width by height with all corners rounded. For example, dp 8f at
     * density 2.0 becomes a radius of 16 pixels.
     */
    suspend fun fetchBitmap(context: Context?, url: String?, width: Int, height: Int, dp: Float): Bitmap? {
        if (!isContextValid(context) || url == null) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().transform(RoundedCornersTransformation(dpToPx(context, dp), 0)))
                    ?.submit(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Has the same flow as the dp overload of loadBitmap, but fetches through fetchBitmap3.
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
            GlobalScope.launch(Dispatchers.Main) {
                val bitmap = fetchBitmap3(context, url, width, height)
                callback.onBitmapGet(bitmap)
            }
        }
    }

    /**
     * The RoundedCornersTransformation here is given radius 0, margin 0 and every corner. Glide
     * sizes the bitmap to width by height.
     */
    suspend fun fetchBitmap3(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (!isContextValid(context) || url == null) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(context)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().transform(RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.ALL)))
                    ?.submit(width, height)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Glide.with throws for a destroyed Activity, and that becomes null here. Called from a
     * background thread such as Dispatchers.IO, Glide returns its application-level manager, so
     * those requests are not tied to any screen's lifecycle.
     */
    internal fun getManager(context: Context?): RequestManager? {
        if (context == null) return null
        return try {
            Glide.with(context)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Binds requests to the fragment's lifecycle. Glide throws for a fragment that is not
     * attached, and that yields null.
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
     * Only an Activity is inspected, and it must be neither finishing nor destroyed. Any other
     * non-null context, such as an application context, counts as valid.
     */
    internal fun isContextValid(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        return true
    }

    /**
     * Crops to fill first, then fixes the target at width by height pixels instead of the view's
     * measured size.
     */
    fun loadImageCropped(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.placeholder(placeholderResId)?.centerCrop()?.override(width, height)?.into(imageView)
    }

    /**
     * The corner radius is in raw pixels with a margin of 0. The override fixes the decode size
     * independently of the view.
     */
    fun loadImageTransformed(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, radius: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.placeholder(placeholderResId)?.apply(RequestOptions().transform(RoundedCornersTransformation(radius, 0)))
            ?.override(width, height)?.into(imageView)
    }

    /**
     * CenterCrop runs before the rounding. The corners are therefore cut on the already-cropped
     * image, so they stay visible in the final frame rather than being cropped away.
     */
    fun loadImageTransformed2(context: Context?, url: String?, placeholderResId: Int, width: Int, height: Int, radius: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.placeholder(placeholderResId)
            ?.apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius, 0)))
            ?.override(width, height)?.into(imageView)
    }

    /**
     * Only the top two corners are rounded. The dp argument goes to the transformation unchanged,
     * as pixels, with no dpToPx call.
     */
    fun loadImageTopCornered(context: Context?, url: String?, placeholderResId: Int, dp: Int, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        getManager(context)?.load(url)?.placeholder(placeholderResId)
            ?.apply(RequestOptions().transform(RoundedCornersTransformation(dp, 0, RoundedCornersTransformation.CornerType.TOP)))
            ?.into(imageView)
    }

    fun loadImageTransformed(context: Context?, file: File?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        // Transformations apply in order: crop, then a fixed 4dp top-left corner, then dp on every
        // other corner. At density 3.0 with dp 8f, that gives 12 pixels at top-left and 24 pixels
        // elsewhere.
        getManager(context)?.load(file)?.placeholder(placeholderResId)
            ?.transform(CenterCrop(),
                RoundedCornersTransformation(dpToPx(context, 4f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
                RoundedCornersTransformation(dpToPx(context, dp), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT))
            ?.into(imageView)
    }

    fun loadImageTransformed2(context: Context?, file: File?, placeholderResId: Int, dp: Float, imageView: ImageView?) {
        if (context == null || imageView == null || !isContextValid(context)) return
        // This is the mirror image of the previous method: a fixed 4dp corner at top-right, and dp
        // on the other three.
        getManager(context)?.load(file)?.placeholder(placeholderResId)
            ?.transform(CenterCrop(),
                RoundedCornersTransformation(dpToPx(context, 4f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT),
                RoundedCornersTransformation(dpToPx(context, dp), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))
            ?.into(imageView)
    }

    fun loadImage(fragment: Fragment?, url: String?, placeholderResId: Int, imageView: ImageView?) {
        if (fragment == null || imageView == null) return
        // A fragment with no activity yields null here, which makes isContextValid false and skips
        // the load.
        if (!isContextValid(fragment.activity)) return
        getManager(fragment)?.load(url)?.placeholder(placeholderResId)?.centerCrop()?.into(imageView)
    }

    /**
     * Delivers a square bitmap of dimensionPx with every corner rounded by cornerRadiusPx.
     * Rejected input calls back with null synchronously and skips onStart.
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
            // The launch below is cancelled when the chosen owner is destroyed. After onStart,
            // onBitmapGet may therefore never arrive.
            fragment.viewLifecycleOwner
        } catch (e: Exception) {
            fragment
        }
        viewLifecycleOwner?.lifecycleScope?.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    val manager = getManager(fragment)
                    val futureTarget = manager?.asBitmap()?.load(url)
                        ?.apply(RequestOptions().transform(RoundedCornersTransformation(cornerRadiusPx, 0, RoundedCornersTransformation.CornerType.ALL)))
                        ?.submit(dimensionPx, dimensionPx)
                    futureTarget?.get()
                } catch (e: Exception) {
                    null
                }
            }
            callback.onBitmapGet(bitmap)
        }
    }

    /**
     * This is the suspend form of the fragment loadBitmap. It has the same guards and request, and
     * returns the bitmap or null instead of calling back.
     */
    suspend fun fetchBitmap(fragment: Fragment?, url: String?, dimensionPx: Int, cornerRadiusPx: Int): Bitmap? {
        if (fragment == null || url == null) return null
        if (!isContextValid(fragment.activity)) return null
        return withContext(Dispatchers.IO) {
            try {
                val manager = getManager(fragment)
                val futureTarget = manager?.asBitmap()?.load(url)
                    ?.apply(RequestOptions().transform(RoundedCornersTransformation(cornerRadiusPx, 0, RoundedCornersTransformation.CornerType.ALL)))
                    ?.submit(dimensionPx, dimensionPx)
                futureTarget?.get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds a LifecycleOwner. A theme wrapper
     * around an activity that is a LifecycleOwner resolves to that activity. A chain that ends in
     * a plain context returns null, which sends callers down the GlobalScope path.
     */
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        return when (context) {
            is LifecycleOwner -> context
            is ContextWrapper -> getLifecycleOwner(context.baseContext)
            else -> null
        }
    }

    /**
     * onBitmapGet receives null both for rejected input and for a failed load.
     */
    interface BitmapCallback {
        fun onBitmapGet(bitmap: Bitmap?)
    }

    /**
     * onDrawableGet receives null on rejection or failure, just as the bitmap callback does.
     */
    interface DrawableCallback {
        fun onDrawableGet(drawable: Drawable?)
    }

    /**
     * onStart is a no-op by default. The loaders call it just before launching the fetch, never on
     * rejected input.
     */
    abstract class SimpleBitmapCallback : BitmapCallback {
        open fun onStart() {}
    }

    /**
     * onStart2 plays the role of onStart for drawable loads, and is called by loadDrawable before
     * the fetch begins.
     */
    abstract class SimpleDrawableCallback : DrawableCallback {
        open fun onStart2() {}
    }
}
