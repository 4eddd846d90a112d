package com.vellara.app.glide.lottie

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Plays a lottie animation fetched from a URL in a view, looping. */
object LottieImageLoader {
    @JvmStatic
    fun loadAnimation(context: Context, url: String, view: LottieAnimationView?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(url)
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }
}
