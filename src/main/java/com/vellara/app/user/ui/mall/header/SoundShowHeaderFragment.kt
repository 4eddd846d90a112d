/*
 * Shows the signed-in user's avatar with a looping Lottie sound-show effect. onActivityCreated
 * loads the master profile's icon, picks the profile's type-16 effect into currentEffect and calls
 * updateDecoration, and setEffectById swaps effects later. There is only one decoration view and
 * no static fallback, so the effect is drawn only when showUrl is non-empty and its composition
 * loads. Loading runs on the IO dispatcher, and the view is updated on the main dispatcher.
 */
package com.vellara.app.user.ui.mall.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieManager
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundShowHeaderFragment : BaseFragment() {
    /**
     * updateDecoration hands this field to playLottieAnimation, so it is assigned before each
     * call.
     */
    private var currentEffect: app.proto.CommonProtos.EffectConfig? = null

    override fun getContentViewId() = R.layout.fragment_sound_show_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sound_show_header, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userSession = ServiceLocator.get(IUserService::class.java).userSession
        val player = userSession.masterProfile

        //加载头像
        if (null != player) {
            HeadImageLoader.loadHeadForActivity(
                activity,
                player.icon,
                view?.findViewById<GlideImageView>(R.id.user_info_head_iv),
                true)
        }

        // 加载声音秀特效并播放动画（类型 16 为声音秀）
        if (null == player) {
            // With no profile, null hides the animation view and the return skips the effect
            // lookup.
            updateDecoration(null, true)
            return
        }
        val playerEffects = ServiceLocator.get(IEffectService::class.java).getPlayerEffects(player.id)
        currentEffect = ServiceLocator.get(IEffectService::class.java).getEffect(
            playerEffects,
            16
        )
        // A null effect from getEffect takes the hide branch.
        updateDecoration(currentEffect, true)
    }

    /**
     * 根据特效ID设置声音秀效果
     * @param effectId 特效ID
     * @param show 是否显示
     */
    fun setEffectById(effectId: Int, show: Boolean) {
        // The id lookup does not check the type, so a non-16 effect with show true leaves the view
        // as it was.
        val effectService = ServiceLocator.get(IEffectService::class.java)
        val effect = effectService.getEffectById(effectId)
        currentEffect = effect
        updateDecoration(currentEffect, show)
    }

    /**
     * 更新声音效果
     * @param effectConfig 特效配置
     * @param show 是否显示
     */
    fun updateDecoration(effectConfig: app.proto.CommonProtos.EffectConfig?, show: Boolean) {
        if (show && effectConfig != null) {
            if (effectConfig.type == 16) {
                // An empty showUrl leaves the view unchanged, since nothing else can be drawn
                // here.
                if(effectConfig.showUrl.isNotEmpty()){
                    playLottieAnimation(currentEffect)
                }
            }
        } else {
            // 隐藏动画
            view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.let {
                // Cancelling first stops the infinitely repeating animation from running behind
                // the hidden view.
                it.cancelAnimation()
            }
            view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.visibility = View.GONE
        }
    }

    /**
     * 播放Lottie动画
     * @param effectConfig 特效配置
     */
    private fun playLottieAnimation(effectConfig: app.proto.CommonProtos.EffectConfig?) {
        if (effectConfig == null) return
        // 显示动画
        view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.visibility = View.VISIBLE

        // Loading runs off the main thread; the view is touched only inside the main-dispatcher
        // block.
        launch(Dispatchers.IO) {
            val repeatMode = LottieManager.loadLottieComposition(effectConfig.showUrl)
            withContext(Dispatchers.Main) {
                // A null result sets no composition, although the view was already made visible
                // above.
                if (repeatMode != null) {
                    // Looked up again because the fragment's view can be gone once loading
                    // finishes, in which case nothing plays.
                    view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.let {
                        it.setImageAssetDelegate(repeatMode.imageAssetDelegate)
                        it.setComposition(repeatMode.composition!!)
                        // Loops until the hide branch of updateDecoration cancels it.
                        it.repeatCount = LottieDrawable.INFINITE
                        it.playAnimation()
                    }
                }
            }
        }
    }
}
