package com.vellara.app.glide

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every loader here returns null instead of throwing, and the callback variants always hand their
 * result to the main thread.
 */
object GlideImageLoader {
    // 在子线程中加载 从网络获取并返回位图（如果失败，则返回null）
    
    // SizeCornerBitmapFetch (按_尺寸_角_位图_取)
    suspend fun SizeCornerBitmapFetch(context: Context, url: String?, width: Int, height: Int, radius: Float): Bitmap? = withContext(Dispatchers.IO) {
        // This stays null unless the whole chain completes, so a null manager, a failed load or
        // any caught exception all end in a null result.
        var res: Bitmap? = null
        try {
            // get() blocks the calling thread until the bitmap of the submitted width and height
            // arrives, which is why the body runs on Dispatchers.IO.
            res = getManager(context)                                                                                           // 获取 RequestManager 实例
                ?.asBitmap()                                                                                           // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                            // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                        // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                       // 创建 RequestOptions
                        .a(                                                                        // 执行 RequestOptions.a()指定变形, 返回 RequestOptions
                            d_2(dpToPx(context, radius), 0)                                      // 创建 d_2 指定半径, 返回 d_2
                                as Transformation<Bitmap>
                        )
                )
                ?.submit(width, height)                                                                                // 执行 RequestBuilder<Bitmap>.submit()指定宽高, 返回 FutureTarget<Bitmap>
                ?.get()                                                                                                     // 执行 FutureTarget<Bitmap>.get()获取位图并返回
        } catch (e: Exception) {
        }
        // This is reached both on success and after a caught exception.
        res
    }
    
    // SizeCornerBitmapAsyncLaunch (按_尺寸_角_位图_异步_启动)
    suspend fun SizeCornerBitmapAsyncLaunch(context: Context, url: String?, width: Int, height: Int, radius: Float, callback: SimpleBitmapCallback) {
        // The fetch switches to IO on its own, so this may be called from any dispatcher.
        val res: Bitmap? = SizeCornerBitmapFetch(context, url, width, height, radius)
        // The callback runs on the main thread and also receives null on failure, so it has to
        // handle a missing bitmap.
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeCornerBitmapAsyncDeliver (按_尺寸_角_位图_异步_传递)
    suspend fun SizeCornerBitmapAsyncDeliver(context: Context, url: String?, width: Int, height: Int, radius: Float, callback: SimpleBitmapCallback) {
        // The steps match SizeCornerBitmapAsyncLaunch: an IO fetch first, then delivery on the
        // main thread.
        val res: Bitmap? = SizeCornerBitmapFetch(context, url, width, height, radius)
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeRoundBitmapFetch (按_尺寸_圆_位图_取)
    suspend fun SizeRoundBitmapFetch(context: Context, url: String?, width: Int, height: Int): Bitmap? = withContext(Dispatchers.IO) {
        var res: Bitmap? = null
        try {
            // This is the same blocking chain as the corner variant but takes no radius, and the
            // result size still comes from width and height.
            res = getManager(context)                                                                                                   // 获取 RequestManager 实例
                ?.asBitmap()                                                                                           // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                     // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                        // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                           // 创建 RequestOptions
                        .a(                                                                                        // 执行 RequestOptions.a()指定变形, 返回 RequestOptions
                            com.bumptech.glide.load.c.a.k()                                                       // 使用 com.bumptech.glide.load.c.a.k()返回 Transformation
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
        // The manager comes from the fragment rather than a Context, and otherwise the steps and
        // the null-on-failure rule match SizeRoundBitmapFetch.
        var res: Bitmap? = null
        try {
            res = getManager(fragment)                                                                                                                                                                          // 获取 RequestManager 实例
                ?.asBitmap()                                                                                                                                                                  // 执行 RequestManager.asBitmap(), 返回 RequestBuilder<Bitmap>
                ?.load(url)                                                                                                                                                            // 执行 RequestBuilder<Bitmap>.load()指定链接, 返回 RequestBuilder<Bitmap>
                ?.apply(                                                                                                                                                               // 执行 RequestBuilder<Bitmap>.apply()指定变形, 返回 RequestBuilder<Bitmap>
                    RequestOptions()                                                                                                                                                                  // 创建 RequestOptions
                        .a(                                                                                                                                                               // 执行 RequestOptions.a()指定变形, 返回 RequestOptions
                            com.bumptech.glide.load.c.a.k()                                                                                                                              // 使用 com.bumptech.glide.load.c.a.k()返回 Transformation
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
        // The fetch switches to IO on its own, so this may be called from any dispatcher.
        val res: Bitmap? = SizeRoundBitmapFetch(context, url, width, height)
        // The bitmap is delivered on the main thread, and null is delivered the same way.
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
    
    // SizeRoundBitmapAsyncDeliver (按_尺寸_圆_位图_异步_传递)
    suspend fun SizeRoundBitmapAsyncDeliver(context: Context, url: String?, width: Int, height: Int, callback: SimpleBitmapCallback) {
        // The steps match SizeRoundBitmapAsyncLaunch: an IO fetch first, then delivery on the main
        // thread.
        val res: Bitmap? = SizeRoundBitmapFetch(context, url, width, height)
        // The callback gets null when the fetch fails.
        withContext(Dispatchers.Main) { callback.onBitmapGet(res) }
    }
}
