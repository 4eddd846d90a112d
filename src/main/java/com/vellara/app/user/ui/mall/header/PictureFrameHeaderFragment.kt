/*
 * Shows the signed-in user's avatar framed either by a looping Lottie animation or by a static
 * image. On activity creation it loads the master profile's icon, picks the profile's type-3
 * effect through the effect service, stores it in currentEffect and hands it to updateDecoration.
 * setEffectById swaps in another effect later. updateDecoration either hides both frame views or
 * picks the static or animated path. The animated path loads its composition on the IO dispatcher,
 * returns to the main dispatcher to touch views, and falls back to the static image when loading
 * yields null.
 */
package com.vellara.app.user.ui.mall.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieManager
import com.vellara.app.avatar.HeadImageLoader
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PictureFrameHeaderFragment : BaseFragment() {
    
    /**
     * Effect last picked by onActivityCreated or setEffectById; updateDecoration passes this field
     * on to the static and animated paths, so it is assigned before each call.
     */
    private var currentEffect: app.proto.CommonProtos.EffectConfig? = null
    
    override fun getContentViewId() = R.layout.fragment_picture_frame_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_picture_frame_header, null, false)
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


        // 加载头像框并播放动画（类型 3 为头像框）
        if (null == player) {
            // Passing null hides both frame views even though show is true, and the return skips
            // the effect lookup.
            updateDecoration(null, true)
            return
        }
        val playerEffects = ServiceLocator.get(IEffectService::class.java).getPlayerEffects(player.id)
        // Selects the type-3 entry among the player's effects; a null result makes
        // updateDecoration hide the frame.
        currentEffect = ServiceLocator.get(IEffectService::class.java).getEffect(
            playerEffects,
            3
        )
        updateDecoration(currentEffect, true)
    }
    
    /**
     * 根据特效ID设置图片相框效果
     * @param effectId 特效ID
     * @param show 是否显示
     */
    fun setEffectById(effectId: Int, show: Boolean) {
        // Looks the effect up by id alone, so one whose type is not 3 can reach updateDecoration,
        // which with show true then leaves both views as they were.
        val effectService = ServiceLocator.get(IEffectService::class.java)
        val effect = effectService.getEffectById(effectId)
        currentEffect = effect
        updateDecoration(currentEffect, show)
    }
    
    /**
     * 更新图片相框效果
     * @param effectConfig 特效配置
     * @param show 是否显示
     */
    fun updateDecoration(effectConfig: app.proto.CommonProtos.EffectConfig?, show: Boolean) {
        // A false show or a null config both take the hide branch; for example setEffectById(id,
        // false) hides the frame even when the id resolves.
        if (show && effectConfig != null) {
            if (effectConfig.type == 3) {
                // Without a showUrl, the frame falls back to the static image loaded from
                // imageUrl.
                if(effectConfig.showUrl.isNullOrEmpty()){
                    showStaticDecoration(currentEffect)
                }else{
                    playLottieAnimation(currentEffect)
                }
            }
        } else {
            // 隐藏图片相框
            view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.let {
                // Cancelling stops the infinite loop started in playLottieAnimation from running
                // behind the hidden view.
                it.cancelAnimation()
            }
            view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.avatarDecorationStatic)?.visibility = View.GONE
        }
    }
    
    /**
     * 显示静态图片相框
     * @param effectConfig 特效配置
     */
    private fun showStaticDecoration(effectConfig: app.proto.CommonProtos.EffectConfig?) {
        // 停止Lottie动画并隐藏
        view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.let {
            it.cancelAnimation()
        }
        view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.visibility = View.GONE
        
        // 显示静态图片
        view?.findViewById<ImageView>(R.id.avatarDecorationStatic)?.visibility = View.VISIBLE
        ImageLoader2.getInstance().load(
            view?.findViewById<ImageView>(R.id.avatarDecorationStatic),
            effectConfig?.imageUrl
        )
    }
    
    /**
     * 播放Lottie动画
     * @param effectConfig 特效配置
     */
    private fun playLottieAnimation(effectConfig: app.proto.CommonProtos.EffectConfig?) {
        if (effectConfig == null) return
        // 隐藏静态图片
        view?.findViewById<ImageView>(R.id.avatarDecorationStatic)?.visibility = View.GONE
        // 显示动画
        view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.visibility = View.VISIBLE
        
        // Composition loading runs off the main thread; views are touched only inside the
        // main-dispatcher block below.
        launch(Dispatchers.IO) {
            val repeatMode = LottieManager.loadLottieComposition(effectConfig.showUrl)
            withContext(Dispatchers.Main) {
                when (repeatMode) {
                    // A null load result switches to the static image, so a failed animation still
                    // shows a frame from imageUrl.
                    null -> showStaticDecoration(effectConfig)
                    else -> view?.findViewById<CommonLottieAnimationView>(R.id.avatarDecoration)?.let {
                        it.setImageAssetDelegate(repeatMode.imageAssetDelegate)
                        it.setComposition(repeatMode.composition!!)
                        it.repeatCount = LottieDrawable.INFINITE
                        it.playAnimation()
                    }
                }
            }
        }
    }
}
