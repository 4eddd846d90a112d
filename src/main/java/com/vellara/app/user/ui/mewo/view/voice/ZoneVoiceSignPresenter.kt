/*
 * Loads a user's voice-signature record, sorts its clips into the active one (signVoice) and the
 * pending one (bgVoice), and passes the active clip's CDN URL to the profile manager. A
 * main-thread download-result event whose URL matches then supplies the local file path. From that
 * path the presenter reads the clip's duration and pushes duration, like count and liked state to
 * the view. Play, stop and play-state checks all go through the shared AudioPlayerManager keyed by
 * that local path, so nothing can play until the download event has set filePath. An
 * update-success event reloads the data for the last userId.
 */
package com.vellara.app.user.ui.mewo.view.voice

import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import app.proto.PushProto
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.common.AudioPlayerManager
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.message.ConfigProto
import java.io.File

class ZoneVoiceSignPresenter : BasePresenter<VoiceListener>() {

  /**
   * Replaced on each successful load; the like count and liked flag shown in the view are read
   * from it.
   */
  var signInfo: PushProto.UserVoiceResponse? = null
  /**
   * The CDN form of the active clip's URL, kept so download events for other URLs can be ignored.
   */
  private var voiceUrl: String? = null
  /**
   * Set only by a matching download event, so playVoice returns false until then.
   */
  private var filePath: String? = null
  private var duration = 0
  private var userId = 0L
  /**
   * toLikeVoice never updates signInfo.liked, so this flag blocks repeat requests; a reload clears
   * it.
   */
  private var likeSent = false

  var signVoice: ConfigProto.VoiceSign? = null
  var bgVoice: ConfigProto.VoiceSign? = null

  fun updateVoiceData(userId: Long) {
    // Stored before loading so onVoiceSignUpdate can refetch for the same user.
    this.userId = userId
    launch {
      val ret = GradeService.getVoiceSign(userId, this@ZoneVoiceSignPresenter)
      if (ret.isSuccess) {
        this@ZoneVoiceSignPresenter.signInfo = ret.data
        likeSent = false
        this@ZoneVoiceSignPresenter.signInfo?.run {
          if (voices.isNullOrEmpty()) return@run
          // type 2 is the signature in use, type 1 one still pending review
          for (voice in voices) {
            if (voice.type == 2) {
              signVoice = voice
            } else if (voice.type == 1) {
              bgVoice = voice
            }
          }
          // Only the active clip is downloaded; the pending one is only kept in bgVoice.
          if (signVoice != null && !TextUtils.isEmpty(signVoice!!.url)) {
            voiceUrl = PathData.getOssCdnUrl(signVoice!!.url!!)
            ServiceLocator.get(IUserService::class.java).userBasicMgr.profileManager.initVoiceSignFile(voiceUrl!!)
          }
        }

      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onVoiceFileDownloadResult(result: UserEvent.UserVoiceSignFileDownloadResult) {
    // A result counts only when both URLs match, so a late download for an earlier URL is dropped.
    voiceUrl?.also { url ->
      result.filePath?.also { localPath ->
        if (url == result.url) {
          filePath = localPath
          duration = getAudioDuration(filePath!!)
          getView()?.onVoiceProgress(duration, signInfo?.likeCount ?: 0, signInfo?.liked ?: false)
        }
      }
    }
  }

  /**
   * Returns milliseconds. MediaPlayer.create returns null when the file can't be prepared, and the
   * resulting exception is caught here, yielding 0.
   */
  private fun getAudioDuration(path: String): Int {
    return try {
      val mp = MediaPlayer.create(BaseApp.getContext(), Uri.fromFile(File(path)))
      val duration = mp.duration
      mp.release()
      duration
    } catch (e: Exception) {
      e.printStackTrace()
      0
    }
  }


  fun toLikeVoice() {
    val signInfo = this.signInfo ?: return
    if (signInfo.liked || likeSent) return
    if (userId <= 0) return
    launch {
      // On success the view gets likeCount plus one and liked; for example, 4 is shown as 5.
      val res = GradeService.sendGrade(2, 0L, userId)
      if (res.isSuccess) {
        likeSent = true
        getView()?.onVoiceProgress(duration, (this@ZoneVoiceSignPresenter.signInfo?.likeCount ?: 0) + 1, true)
      }
    }
  }

  fun playVoice(): Boolean {
    // False tells the view there is no downloaded file yet.
    val path = filePath  ?: return false
    val file = File(path)
    if (!file.exists()) return false
    // Completion and error both send the view back to its play icon.
    AudioPlayerManager.getInstance().play(path, false, object : AudioPlayerManager.PlayCallback {
      override fun onComplete() {
        getView()?.onVoiceStop()
      }

      override fun onError2() {
        getView()?.onVoiceStop()
      }
    })
    return true
  }

  fun stopVoice(): Boolean {
    return if (isPlaying()) {
      AudioPlayerManager.getInstance().stop(filePath)
      true
    } else {
      false
    }
  }

  fun isPlaying(): Boolean {
    val path = filePath
    // A missing or deleted file counts as not playing, so stopVoice does nothing then.
    if (path == null || !File(path).exists()) {
      return false
    }
    return AudioPlayerManager.getInstance().isPlaying(path)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onVoiceSignUpdate(success: UserEvent.UserVoiceSignUpdateSuccess) {
    if (userId > 0) {
      // Skipped until updateVoiceData has set a positive userId.
      updateVoiceData(userId)
    }
  }
}
