/*
 * Binds one room seat's data onto its views: the avatar, the mute badge, the speaking indicator, a
 * decoration effect and a looping sound-effect animation. bindChair, reached through setChairData,
 * stores the bean and sets the badge, the avatar alpha, the ripple colours and the speaking state,
 * then calls applyEffectList. applyEffectList asks effectService for effect type 3 (decoration)
 * and type 16 (sound). setSoundEffectPath sets the shared isSoundLottie flag, and setIsSpeaking
 * reads it to choose between the second Lottie view and the ripple with its ring. updateChairState
 * refreshes only the badge and speaking state, and the emoji methods pass straight to emojiView.
 */
package com.vellara.app.room.home.chair.userchair

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.room.bean.ChairBean
import com.lansabex.utils.lottie.LottieManager
import com.dalsarel.utils.ViewUtils
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.glide.ImageLoader
import com.vellara.app.room.data.EmojiConfigData
import com.vellara.app.room.home.chair.RoomCommonChairView
import com.vellara.skin.R
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import app.proto.CommonProtos.PlayerEffect
import app.proto.ChairMessages.EmotionConfig
import app.proto.ChairMessages.ChairInfo
import app.proto.ChairMessages.ChairNickInfo
import app.proto.ChairMessages.EmotionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Nothing in this class assigns the view fields below, so they stay null until set from outside.
 * Most uses go through ?. so a null view is skipped.
 */
abstract class RoomCommonEffectView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoomCommonChairView(context, attrs, defStyleAttr) {
    /**
     * Holds the last non-null bean given to bindChair. A null bean returns early and leaves the
     * previous value in place.
     */
    protected var chairBean: ChairBean? = null
    @JvmField
    var avatarImage: ImageView? = null
    @JvmField
    var nameText: TextView? = null
    @JvmField
    var frameView: ImageView? = null
    @JvmField
    var svgaView: SVGAImageView? = null
    @JvmField
    var speakingRingView: ImageView? = null
    @JvmField
    var decorView: ImageView? = null
    /**
     * Resolved once when the view is built and reused for every getEffect lookup.
     */
    private val effectService: IEffectService =
        ServiceLocator.getService(IEffectService::class.java)

    /**
     * Decoration is applied before sound. updateSoundEffect only reaches setMagicWand, because
     * applySoundEffect in this class ignores it.
     */
    fun applyEffectList(effectList: List<PlayerEffect>?, updateSoundEffect: Boolean) {
        applyDecorEffect(effectList, updateSoundEffect)
        applySoundEffect(effectList, updateSoundEffect)
    }

    private fun applyDecorEffect(effectList: List<PlayerEffect>?, updateSoundEffect: Boolean) {
        // When getEffect finds no type-3 entry and returns null, hideViews clears the decoration
        // instead.
        val decorEffect = effectService.getEffect(effectList, 3)
        if (decorEffect != null) {
            // Both views are made visible first, and each branch below hides the ones it does not
            // use.
            staticImage?.setVisibility(View.VISIBLE)
            svgaMain?.setVisibility(View.VISIBLE)
            // A non-empty animUrl wins over imageUrl, so the animated path is taken even when both
            // URLs are set.
            if (!TextUtils.isEmpty(decorEffect.animUrl)) {
                hideStaticImage()
                staticImage?.setVisibility(View.GONE)
                setMagicWand(lottieView, svgaSecondary, decorEffect, updateSoundEffect)
            } else if (!TextUtils.isEmpty(decorEffect.imageUrl)) {
                // Static path: every animated view is hidden and only staticImage shows the loaded
                // image.
                hideStaticImage()
                svgaSecondary?.setVisibility(View.GONE)
                svgaMain?.setVisibility(View.GONE)
                lottieView?.setVisibility(View.GONE)
                staticImage?.let {
                    it.setVisibility(View.VISIBLE)
                    ImageLoader.loadImage(it.context, decorEffect.imageUrl, it)
                }
            }
        } else {
            hideViews()
        }
    }

    /**
     * Lighter than bindChair: it touches only the badge and the speaking state. Example:
     * muted=false, micStatus=0, speakOnOff=false, soundOnoff=1, speaking=true gives a hidden badge
     * and setIsSpeaking(true).
     */
    fun updateChairState(chair: ChairInfo) {
        val player: ChairNickInfo? = chair.player
        if (player != null) {
            var setBadgeVisible = player.muted
            if (chair.micStatus == 1) {
                setBadgeVisible = true
            }
            badgeImage?.setVisibility(if (setBadgeVisible) View.VISIBLE else View.GONE)
            // A visible badge always forces the not-speaking state, whatever player.speaking says.
            if (setBadgeVisible) {
                setIsSpeaking(false)
            } else if (player.speakOnOff) {
                setIsSpeaking(player.speaking)
            } else if ((player.soundOnoff == 1)) {
                setIsSpeaking(player.speaking)
            } else {
                setIsSpeaking(false)
            }
        } else {
            setIsSpeaking(false)
            badgeImage?.setVisibility(View.GONE)
        }
    }

    /**
     * isSoundLottie decides which indicator shows while speaking. The Lottie branch leaves
     * speakingRingView untouched.
     */
    open fun setIsSpeaking(speaking: Boolean) {
        if (speaking) {
            if (isSoundLottie) {
                rippleBackground?.stopAnimation()
                rippleBackground?.setVisibility(View.GONE)
                secondLottieView?.setVisibility(View.VISIBLE)
                secondLottieView?.let {
                    // Starting only when the view is idle keeps repeated true calls from
                    // restarting the loop.
                    if (!it.isAnimating) {
                        it.playAnimation()
                    }
                }
            } else {
                rippleBackground?.startAnimation()
                rippleBackground?.setVisibility(View.VISIBLE)
                speakingRingView?.setVisibility(View.VISIBLE)
                secondLottieView?.cancelAnimation()
                secondLottieView?.setVisibility(View.GONE)
            }
        } else {
            rippleBackground?.stopAnimation()
            rippleBackground?.setVisibility(View.GONE)
            speakingRingView?.setVisibility(View.GONE)
            secondLottieView?.setVisibility(View.GONE)
            secondLottieView?.cancelAnimation()
        }
    }

    /**
     * An empty path, or a missing secondLottieView, clears the flag at once. Otherwise the flag
     * turns true before loading ends, so setIsSpeaking calls in the meantime take the Lottie
     * branch while no composition is set yet.
     */
    fun setSoundEffectPath(path: String?) {
        LogUtil.logFormat(this, "setSoundEffectPath path: %s", path)
        if (TextUtils.isEmpty(path)) {
            isSoundLottie = false
            secondLottieView?.clearAnimation()
            return
        }
        if (secondLottieView == null) {
            isSoundLottie = false
            return
        }
        isSoundLottie = true
        // The composition loads on the IO dispatcher, and the result is applied on Main because
        // view calls must run on the UI thread.
        launch(Dispatchers.IO) {

            // The elvis fallback only satisfies the String type, since path was already checked as
            // non-empty.
            val info = LottieManager.loadLottieComposition(path ?: "")
            withContext(Dispatchers.Main) {
                if (info?.composition == null) {
                    LogUtil.log(this, "info.composition == null")
                    // A failed load reverts to the ripple indicator and hides the Lottie view.
                    isSoundLottie = false
                    secondLottieView?.cancelAnimation()
                    secondLottieView?.setVisibility(View.GONE)
                } else {
                    secondLottieView?.setImageAssetDelegate(info.imageAssetDelegate)
                    secondLottieView?.setComposition(info.composition!!)
                    // The animation loops without end but does not start here; setIsSpeaking
                    // starts it.
                    secondLottieView?.setRepeatCount(ValueAnimator.INFINITE)
                }
            }
        }

    }

    /**
     * A null bean returns before any view changes.
     */
    open fun bindChair(mChairBean: ChairBean?, index: Int) {
        var setBadgeVisible = true
        if (mChairBean == null) {
            return
        }
        val chairInfo: ChairInfo = mChairBean.getChair()
        val player: ChairNickInfo? = chairInfo.player
        chairBean = mChairBean

        if (player != null) {
            if (player.muted) {
                setBadgeVisible = true
            } else {
                setBadgeVisible = false
            }
            if (chairInfo.micStatus == 1) {
                setBadgeVisible = true
            }
            badgeImage?.setVisibility(if (setBadgeVisible) View.VISIBLE else View.GONE)

            // An onlineState below 80 dims the avatar. For example, 79 gives alpha 0.1 and 80
            // gives 1.0.
            var speakerAlpha = 1.0f
            if (player.onlineState < 80) {
                speakerAlpha = 0.1f
            }
            ViewUtils.setAlpha(avatarImage, speakerAlpha)

            LogUtil.log(
                this, "itemId = " + chairInfo.id + ", name = " + player.name + ", onlineState = " + player
                    .onlineState + ", playerId = " + player.id
            )
            badgeImage?.setVisibility(if (setBadgeVisible) View.VISIBLE else View.GONE)

            // sex 1 uses the _male colour and ring resources, and any other value, 0 included,
            // uses the _female ones.
            if (player.sex == 1) {
                rippleBackground?.let {
                    it.setRippleColor(
                        BaseApp.getContext().resources.getColor(R.color.color_chair_sound_bg_male)
                    )
                }
                speakingRingView?.setBackground(
                    BaseApp.getContext()
                        .getDrawable(R.drawable.room_speaking_ring_male)
                )
            } else {
                rippleBackground?.let {
                    it.setRippleColor(
                        BaseApp.getContext().resources.getColor(R.color.color_chair_sound_bg_female)
                    )
                }
                speakingRingView?.setBackground(
                    BaseApp.getContext()
                        .getDrawable(R.drawable.room_speaking_ring_female)
                )
            }

            // Speaking shows only when the badge is hidden and either speakOnOff is true or
            // soundOnoff is 1.
            if (setBadgeVisible) {
                setIsSpeaking(false)
            } else {
                if (player.speakOnOff && player.muted.not()) {
                    setIsSpeaking(player.speaking)
                } else if ((player.soundOnoff == 1) && player.muted.not()) {
                    setIsSpeaking(player.speaking)
                } else {
                    setIsSpeaking(false)
                }
            }

            // A non-positive player id stops any running emoji animation on the seat.
            if (player.id <= 0) {
                emojiView?.stopAll()
            }

            HeadImageLoader.loadHeadDefault(
                    context,
                    player.icon,
                    avatarImage
            )
        } else {
            LogUtil.log(this, "player is null.")
            // Empty seat: the empty path resets isSoundLottie, the avatar alpha returns to 1, and
            // the frame, svga and emoji views are cleared.
            setIsSpeaking(false)
            setSoundEffectPath("")
            badgeImage?.setVisibility(View.GONE)

            ViewUtils.setAlpha(avatarImage, 1f)


            frameView?.setVisibility(View.GONE)
            svgaView?.setVisibility(View.GONE)
            emojiView?.stopAll()
            hideViews()
            // The badge comes back only for micStatus 1, even with no player.
            if (chairInfo.micStatus == 1) {
                badgeImage?.setVisibility(View.VISIBLE)
            }
        }
        if (player != null) {
            // The player's effects array is copied into a list. updateSoundEffect is false, so
            // binding passes false on to setMagicWand.
            applyEffectList(listOf(*player.effects), false)
        } else {
            hideViews()
        }

        //是否锁定显示锁
        if (chairInfo.status == 1) {
            // This runs after loadHeadDefault, so the lock request is the last one made for
            // avatarImage.
            HeadImageLoader.loadHeadResource(
                    context,
                    R.drawable.lock,
                    avatarImage
            )
        }
    }

    /**
     * What a room pattern calls to bind a seat; a seat view with a player name binds more.
     */
    open fun setChairData(mChairBean: ChairBean?, index: Int) {
        bindChair(mChairBean, index)
    }

    open fun applySoundEffect(effectList: List<PlayerEffect>?, updateSoundEffect: Boolean) {
        // With no type-16 entry, the empty path turns isSoundLottie off, and speaking falls back
        // to the ripple.
        val soundEffect = effectService.getEffect(effectList, 16)
        if (soundEffect != null) {
            setSoundEffectPath(soundEffect.animUrl)
        } else {
            setSoundEffectPath("")
        }
    }

    /**
     * Room-admin pattern: the seat shows no player effects, only the plain seat.
     */
    open fun showAdminStyle() {
        // Only hideViews runs, so the badge and speaking state keep their current values.
        hideViews()
    }

    fun showEmoji(emojiBean: EmojiConfigData.EmojiBean?, senderId: Int) {
        // When emojiView is null, nothing plays.
        emojiView?.playEmoji(emojiBean, senderId)
    }

    fun playEmojiEffect(playInfo: EmotionBean?, broadcast: EmotionConfig?) {
        emojiView?.playEmotionOnce(playInfo, broadcast)
    }
}
