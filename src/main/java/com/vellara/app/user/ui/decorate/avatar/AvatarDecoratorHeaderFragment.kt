/*
 * Shows the signed-in user's head image with the chosen avatar decoration over it, plus the
 * decoration's name or a no-decoration label. setDecoration may run before the view exists, so it
 * keeps the config in a field and onActivityCreated reapplies it once the view is ready. A
 * decoration with a showUrl plays as a looping Lottie animation loaded off the main thread. One
 * without a showUrl shows its static icon, which is also the fallback when loading fails.
 */
package com.vellara.app.user.ui.decorate.avatar

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieDrawable
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieManager
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R.string

import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFragment

import app.proto.CommonProtos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarDecoratorHeaderFragment: BaseFragment() {

    private var decoration: CommonProtos.EffectConfig? = null

    override fun getContentViewId() = R.layout.fragment_avatar_decorator_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without a parent, so the layout params of the layout's root are not applied
        // here.
        return inflater.inflate(R.layout.fragment_avatar_decorator_header, null, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val userService = SC.get(IUserService::class.java)
        val session = userService.getUserSession()
        val profile = session.getMasterProfile()
        if (null != profile) {
            HeadImageLoader.loadHeadForActivity(activity as Activity?, profile.icon, view?.findViewById<GlideImageView>(R.id.user_info_head_iv), true)
        }

        // Copied to a local so that the null check smart-casts, since the field is a mutable var.
        val decoration = this.decoration
        if (null != decoration) {
            setDecoration(decoration)
        }
    }

    fun setDecoration(effect: CommonProtos.EffectConfig?) {
        decoration = effect
        // Runs once; break leaves early when there is no activity or the static image view is
        // missing, after the config has already been stored for later reapplication.
        do {
            if (activity == null || view?.findViewById<ImageView>(R.id.avatarDecorationStatic) == null) {
                break
            }

            // A null config hides both decoration views and stops any running animation.
            if (effect == null) {
                view?.findViewById<ImageView?>(R.id.avatarDecorationStatic)?.run {
                    visibility = View.GONE
                }

                view?.findViewById<CommonLottieAnimationView?>(R.id.avatarDecoration)?.run {
                    cancelAnimation()
                    visibility = View.GONE
                }

                view?.findViewById<TextView?>(R.id.textView12)?.text = requireActivity().getString(string.no_avatar_decorator)
            } else {
                view?.findViewById<TextView?>(R.id.textView12)?.text = effect.name
                if (!TextUtils.isEmpty(effect.showUrl)) {
                    // Passes the field, which now equals effect; the coroutine later compares
                    // against this same reference.
                    playLottieAnimation(decoration)
                } else {
                    showStaticDecoration(effect)
                }
            }
        } while (false)
    }

    private fun showStaticDecoration(effect: CommonProtos.EffectConfig) {
        // Cancels any running animation first, so only the static image remains visible.
        view?.findViewById<CommonLottieAnimationView?>(R.id.avatarDecoration)?.run {
            cancelAnimation()
            visibility = View.GONE
        }
        view?.findViewById<ImageView?>(R.id.avatarDecorationStatic)?.run {
            visibility = View.VISIBLE
        }

        ImageLoader2.getInstance().loadImage(view?.findViewById<ImageView?>(R.id.avatarDecorationStatic), effect.iconUrl)
    }

    private fun playLottieAnimation(effects: CommonProtos.EffectConfig?) {
        if (activity == null || effects == null) {
            return
        }

        // Switches the views before loading starts, so the animated view is already shown while
        // the composition loads.
        view?.findViewById<ImageView?>(R.id.avatarDecorationStatic)?.run {
            visibility = View.GONE
        }
        view?.findViewById<CommonLottieAnimationView?>(R.id.avatarDecoration)?.run {
            visibility = View.VISIBLE
        }

        // Loading runs on the IO dispatcher, and the view work moves back to Main because views
        // may only be touched on the main thread.
        launch(Dispatchers.IO) {
            val lottieCompositionInfo = LottieManager.loadLottieComposition(effects.showUrl)

            withContext(Dispatchers.Main){
                // only the most recently set decoration is applied
                if (decoration !== effects) return@withContext
                // fall back to the static image when the animation cannot be loaded
                lottieCompositionInfo ?: showStaticDecoration(effects)
                // After the fallback, a null result ends the block so the animation setup below
                // never runs.
                lottieCompositionInfo ?:return@withContext

                view?.findViewById<CommonLottieAnimationView?>(R.id.avatarDecoration)?.let { lottie ->
                    lottie.setImageAssetDelegate(lottieCompositionInfo.imageAssetDelegate)
                    lottie.setComposition(lottieCompositionInfo.composition!!)
                    // The animation loops indefinitely.
                    lottie.repeatCount = LottieDrawable.INFINITE
                    lottie.playAnimation()
                }
            }
        }
    }
}
