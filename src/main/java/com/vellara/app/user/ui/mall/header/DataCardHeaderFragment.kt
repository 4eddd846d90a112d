/*
 * Header card showing the current user's avatar, a shortened name and the effect of type 5. The
 * effect appears either as a static image or as a Lottie animation. onActivityCreated fills these
 * from the user session, and showEffectById swaps in another effect. updateView increments
 * loadToken on every call. A composition loaded on the IO dispatcher is then applied on the main
 * thread only if no later updateView call has happened in the meantime.
 */
package com.vellara.app.user.ui.mall.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieManager
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataCardHeaderFragment : BaseFragment() {
    private var effect: app.proto.CommonProtos.EffectConfig? = null
    /**
     * Generation counter for updateView; a background load keeps the value it started with and
     * drops its result once this has moved on.
     */
    private var loadToken = 0
    override fun getContentViewId() = R.layout.fragment_data_card_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_data_card_header, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userSession =
            SC.get(IUserService::class.java).userSession
        val profile = userSession.masterProfile
        // Without a profile nothing is filled in and effect stays null.
        if(profile != null) {
            HeadImageLoader.loadHeadForActivity(
                activity, profile.icon,
                requireView().findViewById<ImageView>(R.id.ivUserIcon), true
            )
            // Names of 8 or more characters are cut to the first 7 plus "...", e.g. "abcdefghi"
            // becomes "abcdefg...". Shorter names show whole, and a null name shows as empty.
            requireView().findViewById<TextView>(R.id.tvUserName).text = if ((profile.name?.length ?: 0) >= 8) {
                profile.name.substring(0, 7) + "..."
            } else {
                profile.name ?: ""
            }
            val buff = SC.get(IEffectService::class.java).getPlayerEffects(profile.id)
            // Picks the type-5 effect; a null result shows the image view and stops the animation.
            effect = SC.get(IEffectService::class.java).getEffect(buff, 5)
            updateView(this.effect, true)
        }
    }

    fun showEffectById(effectId: Int, state: Boolean) {
        effect = SC.get(IEffectService::class.java).getEffectById(effectId)
        updateView(this.effect, state)
    }

    fun updateView(effect: app.proto.CommonProtos.EffectConfig?, state: Boolean) {
        // Every call bumps the token, hide calls included, so any load still running from an
        // earlier call is discarded. E.g. call A gets token 1 and call B gets token 2. When A's
        // load finishes, loadToken is 2, so A returns without touching the view.
        val token = ++loadToken
        if (state && effect != null) {
            // Without a showUrl the static imageUrl is shown, and any running animation is
            // cancelled and hidden.
            if (effect.showUrl.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).visibility = View.GONE
                requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).cancelAnimation()
                ImageLoader2.getInstance().load(requireView().findViewById<ImageView>(R.id.imageView), effect.imageUrl)

            } else {
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
                // The composition is loaded off the main thread; all view changes happen back on
                // Main.
                launch(Dispatchers.IO) {
                    val pair = LottieManager.loadLottieComposition(effect.showUrl ?: "")
                    withContext(Dispatchers.Main) {
                        if (token != loadToken) return@withContext
                        // A failed or empty load hides the animation view. The image view was
                        // already hidden above, so nothing is shown.
                        if (pair?.composition == null) {
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).cancelAnimation()
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).visibility = View.GONE
                        } else {
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).visibility = View.VISIBLE
                            // The image asset delegate returned with the composition is set on the
                            // view together with it.
                            val imageAssetDelegate = pair.imageAssetDelegate
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).setImageAssetDelegate(imageAssetDelegate)
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).setComposition(pair.composition!!)
                            // The animation loops until
                            // stopped.
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).repeatCount = LottieDrawable.INFINITE
                            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).playAnimation()
                        }
                    }
                }
            }
        } else {
            // When state is false or the effect is null, the image view is shown again with
            // whatever it last loaded, and the animation is stopped.
            requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).visibility = View.GONE
            requireView().findViewById<CommonLottieAnimationView>(R.id.lottieView).cancelAnimation()
        }
    }
}
