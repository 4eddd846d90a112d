package com.vellara.app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vellara.app.glide.loader.ImageLoadCallback

/**
 * Loads images through Glide. A model is a url, a file or a resource id; a finishing or destroyed
 * activity loads nothing.
 */
object ImageLoader {

    /** The same loader, for the callers that name it ImageLoader.instance. */
    @JvmField
    val instance: ImageLoader = this

    @JvmStatic
    fun loadImage(context: Context?, model: Any?, imageView: ImageView?) {
        if (imageView == null) return
        getManager(context)?.load(model)?.into(imageView)
    }

    /** For a fragment's view: nothing loads once the fragment has no activity. */
    @JvmStatic
    fun loadImage(fragment: Fragment?, model: Any?, placeholder: Int, imageView: ImageView?) {
        loadImage(fragment?.activity, model, placeholder, imageView)
    }

    /** With rounded corners; the radius is in dp. */
    @JvmStatic
    fun loadImage(context: Context?, model: Any?, placeholder: Int, radius: Float, imageView: ImageView?) {
        if (context == null || imageView == null) return
        val px = GlideImageLoader.dpToPx(context, radius)
        getManager(context)?.load(model)?.placeholder(placeholder)?.error(placeholder)
            ?.transform(RoundedCorners(px.coerceAtLeast(1)))?.into(imageView)
    }

    @JvmStatic
    fun loadRoundImage(context: Context?, model: Any?, placeholder: Int, radius: Float, imageView: ImageView?) = loadImage(context, model, placeholder, radius, imageView)

    @JvmStatic
    fun loadRounded(context: Context?, model: Any?, placeholder: Int, radius: Float, imageView: ImageView?) = loadImage(context, model, placeholder, radius, imageView)

    /** The placeholder drawable shows until the image arrives, and stays when it fails. */
    @JvmStatic
    fun loadImage(context: Context?, model: Any?, placeholder: Int, imageView: ImageView?) {
        if (imageView == null) return
        getManager(context)?.load(model)?.placeholder(placeholder)?.error(placeholder)?.into(imageView)
    }

    /** Without a view the image is only fetched into Glide's cache (a preload). */
    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?) {
        val manager = getManager(context) ?: return
        if (imageView == null) manager.load(url).preload() else manager.load(url).into(imageView)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) = loadImage(context, url, placeholder, imageView)

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, circle: Boolean) = load(context, url, imageView, circle)

    /** With rounded corners (radius in dp), center-cropped when crop. */
    @JvmStatic
    fun load(context: Context?, model: Any?, imageView: ImageView?, radius: Float, crop: Boolean) {
        if (context == null || imageView == null) return
        val corners = RoundedCorners(GlideImageLoader.dpToPx(context, radius).coerceAtLeast(1))
        val request = getManager(context)?.load(model) ?: return
        (if (crop) request.transform(CenterCrop(), corners) else request.transform(corners)).into(imageView)
    }

    @JvmStatic
    fun loadRoundImage(context: Context?, model: Any?, imageView: ImageView?, radius: Float, crop: Boolean) = load(context, model, imageView, radius, crop)

    /** circle crops the image to a circle (avatars). */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, circle: Boolean) {
        if (imageView == null) return
        val request = getManager(context)?.load(url) ?: return
        (if (circle) request.circleCrop() else request).into(imageView)
    }

    @JvmStatic
    fun display(context: Context?, url: String?, imageView: ImageView?) = load(context, url, imageView)

    @JvmStatic
    fun display(context: Context?, url: String?, imageView: ImageView?, circle: Boolean) = load(context, url, imageView, circle)

    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView?) = load(context, url, imageView)

    @JvmStatic
    fun displayImage(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) = loadImage(context, url, placeholder, imageView)

    /** The image as a drawable to the callback: onLoadStarted first, then onLoaded (null on failure). */
    @JvmStatic
    fun load(context: Context?, url: String?, callback: ImageLoadCallback) {
        val manager = getManager(context) ?: return
        callback.onLoadStarted()
        manager.load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback.onLoaded(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = callback.onLoaded(null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** A drawable already loaded. */
    @JvmStatic
    fun display(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        if (imageView == null) return
        getManager(context)?.load(drawable)?.into(imageView)
    }

    /** A drawable resource. */
    @JvmStatic
    fun loadPlaceholder(context: Context?, resId: Int, imageView: ImageView?) = loadImage(context, resId, imageView)

    /** A grid cell: cropped to fill, at most maxWidth by maxHeight, corners of radiusPx pixels. */
    fun loadGridImage(context: Context?, url: String?, placeholder: Int, maxWidth: Int, maxHeight: Int, radiusPx: Int, imageView: ImageView?) {
        if (imageView == null) return
        getManager(context)?.load(url)?.placeholder(placeholder)?.override(maxWidth, maxHeight)
            ?.transform(CenterCrop(), RoundedCorners(radiusPx.coerceAtLeast(1)))?.into(imageView)
    }

    /** A picture shown whole, scaled to fit maxWidth by maxHeight, corners of radiusPx pixels. */
    fun loadScaledImage(context: Context?, url: String?, placeholder: Int, maxWidth: Int, maxHeight: Int, radiusPx: Int, imageView: ImageView?) {
        if (imageView == null) return
        getManager(context)?.load(url)?.placeholder(placeholder)?.override(maxWidth, maxHeight)
            ?.transform(FitCenter(), RoundedCorners(radiusPx.coerceAtLeast(1)))?.into(imageView)
    }

    /** The corner radius is in dp. */
    fun displayRoundImage(context: Context?, model: Any?, radius: Float, imageView: ImageView?) {
        if (context == null || imageView == null) return
        val px = GlideImageLoader.dpToPx(context, radius)
        getManager(context)?.load(model)?.transform(RoundedCorners(px.coerceAtLeast(1)))?.into(imageView)
    }

    /**
     * Downloads url into Glide's disk cache and returns the file; blocks, so it runs off the main
     * thread. Null without a context or url.
     */
    fun loadFile(context: Context?, url: String?): java.io.File? {
        if (context == null || url == null) return null
        return com.bumptech.glide.Glide.with(context.applicationContext).downloadOnly().load(url).submit().get()
    }

    /**
     * onStart runs before the load; onBitmapGet gets the bitmap on the main thread, or null when
     * the load fails or cannot start.
     */
    /** The image at its own size, decoded on the calling thread (not the main one); null on failure. */
    fun loadBitmap(context: Context?, url: String?): Bitmap? =
        try {
            getManager(context)?.asBitmap()?.load(url)?.submit()?.get()
        } catch (e: Exception) {
            null
        }

    /** The image at its given size, decoded on the calling thread (not the main one); null on failure. */
    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? =
        try {
            getManager(context)?.asBitmap()?.load(url)?.submit(width, height)?.get()
        } catch (e: Exception) {
            null
        }

    fun loadBitmap(context: Context?, url: String?, callback: BitmapCallback) {
        val manager = getManager(context)
        if (manager == null || url == null) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        manager.asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onBitmapGet(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onBitmapGet(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** The bitmap at width x height px. */
    fun load(context: Context?, url: String?, width: Int, height: Int, callback: BitmapCallback) =
        loadBitmap(context, url, width, height, 0, callback)

    /** The bitmap at width x height px, its corners rounded by radius px (0: square). */
    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int, radius: Int, callback: BitmapCallback) {
        val manager = getManager(context)
        if (manager == null || url == null) {
            callback.onBitmapGet(null)
            return
        }
        callback.onStart()
        var request = manager.asBitmap().load(url).override(width, height)
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onBitmapGet(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onBitmapGet(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** The image as the view's background; the placeholder shows until it arrives. */
    fun loadBackground(context: Context?, url: String?, placeholder: Int, view: View?) {
        if (view == null) return
        view.setBackgroundResource(placeholder)
        getManager(context)?.load(url)?.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** Where Glide keeps url's image on this device (loadFile's file); null when it fails. */
    @JvmStatic
    fun getCachePath(context: Context?, url: String?): String? =
        try { loadFile(context, url)?.path } catch (e: Exception) { null }

    private fun getManager(context: Context?): RequestManager? =
        if (GlideImageLoader.isContextValid(context)) GlideImageLoader.getManager(context) else null

    abstract class BitmapCallback {
        abstract fun onBitmapGet(bitmap: Bitmap?)

        open fun onStart() {}
    }
}
