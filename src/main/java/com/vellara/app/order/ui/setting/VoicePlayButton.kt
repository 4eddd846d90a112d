/*
 * A tappable row that toggles playback of a recorded voice clip, showing the clip's length and an
 * animated icon while it plays. Each click asks voicePlayCallback to start or stop playback. The
 * local playing flag and the icon animation change only when the callback returns true. The
 * callback is lateinit and must be assigned before the first click.
 */
package com.vellara.app.order.ui.setting

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.vellara.app.order.R

class VoicePlayButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  @BindView(R.id.tv_voice_play_content)
  lateinit var contentTextView: TextView

  @BindView(R.id.iv_voice_playing)
  lateinit var playingVoiceImageView: ImageView

  /**
   * setPlayingVoice changes only this flag and does not start or stop the icon animation.
   */
  private var playing: Boolean = false

  lateinit var voicePlayCallback: VoicePlayCallback

  init {
    initView()
    bindClick()
  }

  fun isPlaying(): Boolean {
    return playing
  }

  fun setPlayingVoice(playingVoice: Boolean) {
    playing = playingVoice
  }

  private fun initView() {
    View.inflate(context, R.layout.order_view_voice_play, this)
    orientation = LinearLayout.HORIZONTAL
    ButterKnife.bind(this)
  }

  private fun bindClick() {
    setOnClickListener { if (isPlaying()) stopPlayIfAllowed() else startPlayIfAllowed() }
  }

  private fun startPlayIfAllowed() {
    if (voicePlayCallback.startPlayback()) {
      playing = true
      // The layout's image drawable must be an AnimationDrawable, or this cast throws.
      val drawable = playingVoiceImageView.drawable as AnimationDrawable
      drawable.start()
    }
  }

  private fun stopPlayIfAllowed() {
    if (voicePlayCallback.onPlayStopped()) {
      stopPlaying()
    }
  }

  fun stopPlaying() {
    // Resets to frame 0 so the icon shows its idle frame. Callers can use this to stop the
    // animation without going through the callback.
    if (playing) {
      val drawable = playingVoiceImageView.drawable as AnimationDrawable
      drawable.stop()
      drawable.selectDrawable(0)
      playing = false
    }
  }

  fun setVoiceTimeInternal(voiceTime: Long) {
    contentTextView.text = java.lang.String.format(resources.getString(com.vellara.skin.R.string.order_voice_record_time), voiceTime)
  }
}
