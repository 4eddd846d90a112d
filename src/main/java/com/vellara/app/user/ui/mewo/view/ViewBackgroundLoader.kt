/*
 * Loads an image with Glide into a custom target tied to the view and sets the drawable as the
 * view's background once it is ready. A null or empty address does nothing.
 */
package com.vellara.app.user.ui.mewo.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Loads a picture by its address as a view's background (the best-friend card's themed art). */
class ViewBackgroundLoader {
    companion object {
        fun loadBackground(view: View, url: String?) {
            if (url.isNullOrEmpty()) return
            Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }

                // A failed or cleared load leaves the current background as it is.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }
            })
        }
    }
}
