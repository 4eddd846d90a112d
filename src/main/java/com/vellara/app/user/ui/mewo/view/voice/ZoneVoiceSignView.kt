/*
 * Shows a user's voice signature: a placeholder when there is none, otherwise duration, like count
 * and a play/stop toggle. The layout is inflated in init, and every tap is forwarded to
 * ZoneVoiceSignPresenter. The presenter calls back onVoiceProgress once the audio is ready and
 * onVoiceStop when playback ends. A play attempt with no downloaded file opens the recording
 * screen instead, unless a clip is still awaiting review. Pausing stops playback by simulating a
 * tap on the stop button.
 */
package com.vellara.app.user.ui.mewo.view.voice

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.ext.StringResKt.getResString
import com.vellara.app.ext.showToast
import com.vellara.app.modules.user.R
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.mvp.BaseMvpViewGroup
import kotlinx.android.synthetic.main.view_zone_voice_sign.view.*

class ZoneVoiceSignView : BaseMvpViewGroup<VoiceListener, ZoneVoiceSignPresenter>, VoiceListener {

  // Limits auto-play to once per instance, even though onVoiceProgress fires again after a like or
  // reload.
  private var autoPlayed = false

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  init {
    LayoutInflater.from(context).inflate(R.layout.view_zone_voice_sign, this, true)
    setupClickListeners()
  }

  private fun setupClickListeners() {
    llHasSign.setOnClickListener {
      presenter.toLikeVoice()
    }
    ivPlayZoneVoice.setOnClickListener {
      // False means no local file, so the user is sent to record one instead.
      if (presenter.playVoice()) {
        ivPlayZoneVoice.visibility = View.GONE
        ivStopZoneVoice.visibility = View.VISIBLE
        LottieUtils.playAnimation(ivStopZoneVoice, "voice_anim/yuyinqianming.json", -1)
      } else {
        openSignRecord()
      }
    }
    ivStopZoneVoice.setOnClickListener {
      // Icons are swapped only when something was actually playing.
      if (presenter.stopVoice()) {
        ivStopZoneVoice.visibility = View.GONE
        ivPlayZoneVoice.visibility = View.VISIBLE
      }
    }
    tvNoSign.setOnClickListener {
      openSignRecord()
    }
  }

  private fun openSignRecord() {
    // A clip still under review blocks recording a new one; the user gets a toast and the method
    // returns.
    presenter.bgVoice?.also {
      showToast(getResString(string.voice_sign_checking))
      return
    }
    (context as? Activity)?.apply {
      com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/VoiceSignRecordActivity").navigation(this)
    }
  }

  override fun onPause() {
    if (presenter.isPlaying()) {
      // Goes through the stop button so the icons change exactly as on a tap.
      ivStopZoneVoice?.performClick()
    }
    super.onPause()
  }

  // Zero because the layout is inflated directly in init.
  override fun getContentViewId(): Int = 0

  override fun createPresenter(): ZoneVoiceSignPresenter {
    return ZoneVoiceSignPresenter()
  }

  fun updateVoiceData(userId: Long) {
    presenter.updateVoiceData(userId)
  }

  override fun onVoiceProgress(duration: Int, likeCount: Int, liked: Boolean) {
    // Returns early if the synthetic view lookup finds no tvNoSign.
    if (tvNoSign == null) return
    visibility = View.VISIBLE
    tvNoSign.visibility = View.GONE
    llHasSign.visibility = View.VISIBLE
    // Milliseconds become whole seconds padded to two digits; for example, 7500 shows as "07”".
    tvDuration.text = String.format("%02d\u201d", duration / 1000)
    tvLikeCount.text = likeCount.toString()
    if (liked) {
      ivLike.setImageDrawable(context.resources.getDrawable(drawable.icon_liked_zone_voice))
      tvLikeCount.setTextColor(context.resources.getColor(color.color_FF5E5E))
    } else {
      tvLikeCount.setTextColor(context.resources.getColor(color.white))
      ivLike.setImageDrawable(context.resources.getDrawable(drawable.icon_like_zone_voice))
    }
    // auto-play once while this view belongs to the foreground activity
    if (context == BaseApp.gStack.getTopActivity() && !autoPlayed) {
      autoPlayed = true
      if (presenter.playVoice()) {
        ivPlayZoneVoice.visibility = View.GONE
        ivStopZoneVoice.visibility = View.VISIBLE
        LottieUtils.playAnimation(ivStopZoneVoice, "voice_anim/yuyinqianming.json", -1)
      }
    }
  }

  override fun onVoiceStart() {
    ivPlayZoneVoice?.visibility = View.VISIBLE
  }

  override fun onVoiceStop() {
    // Both views use null-safe calls, so a callback arriving without the layout views does
    // nothing.
    ivStopZoneVoice?.visibility = View.GONE
    ivPlayZoneVoice?.visibility = View.VISIBLE
  }
}
