/*
 * Lets a user record, replay and re-record a voice sample for skill certification, and shows sound
 * prompt content delivered by the presenter. The view switches between record mode and play mode
 * depending on whether voiceUrl is set. Recording runs through a ChatAudioPanelView that the host
 * must hand in with setAudioPanel before touches on ivRecord do anything. The panel reports back
 * through onRecordFinished or onRecordCanceled, and a finished recording goes on to the
 * RecordFinishListener. Playback goes through HallOrderVoicePlayManager while a Lottie animation
 * runs.
 */
package com.vellara.app.order.ui.certification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.common.CommonAudioManager
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager
import com.vellara.app.order.R
import com.vellara.app.order.model.OrderModels
import com.vellara.app.utils.PermissionRequester
import com.vellara.app.widgets.voice.ChatAudioPanelView
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpView
import kotlinx.android.synthetic.main.order_skill_certification_voice_view.*
import pub.devrel.easypermissions.EasyPermissions

class OrderSkillCertificationVoiceView constructor(
    context: Context, attrs: AttributeSet? = null,
) :
    MvpView<UploadResultCallback, VoiceCertificationPresenter>(context, attrs),
    UploadResultCallback, ChatAudioPanelView.OnRecordListener {

    override fun findView() {
    }

    private var audioPanel: ChatAudioPanelView? = null
    /**
     * Null or empty means there is no recording yet, which selects record mode in updateVoiceView.
     */
    private var voiceUrl: String? = null
    /**
     * Shown as text in play mode, for example 12 becomes "12 ″".
     */
    private var voiceDuration: Long = 0
    private var recordFinishListener: RecordFinishListener? = null
    override fun createPresenter(): VoiceCertificationPresenter {
        return VoiceCertificationPresenter()
    }

    override fun setListener() {
        // Playback is stopped first so the animation and player do not keep running once record
        // mode is shown.
        tvOderSkillVoiceRerecord.setOnClickListener {
            stopVoicePlayback()
            showRecordMode()
            CoreEventBus.post(OrderModels.OnlineFlag(true))
        }
        // Every event returns true, so this listener consumes the whole gesture: press starts
        // recording, release finishes it, cancel drops it.
        ivRecord.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // When the permission is missing, a request is launched and the press is
                    // consumed without recording, so the user has to press again after granting.
                    if (!checkRecordPermission()) {
                        return@setOnTouchListener true
                    }
                    // Keeps ancestors from taking over the gesture, so that ACTION_UP or
                    // ACTION_CANCEL still reaches this listener and ends the recording.
                    requestDisallowInterceptTouchEvent(true)
                    showAudioPanel()
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    // The panel answers through onRecordFinished or onRecordCanceled below; with
                    // no panel set, release does nothing.
                    audioPanel?.finishRecord()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_CANCEL -> {
                    audioPanel?.cancelRecord()
                    return@setOnTouchListener true
                }
            }

            true
        }
        ivOderVoiceIntroduce.setOnClickListener {
            onVoiceIntroClick()
        }
        btnSoundChange.setOnClickListener {
            // Sends the type from the last onResult, or 0 before any result, so the presenter can
            // pick different content.
            presenter.changeSoundContent(soundType)
        }
    }

    private fun playVoiceRecord() {
        try {
            showPlayingState()
            //开始播录头动画
            LottieUtils.playAnimation(
                voiceLottie, "order_play_sound/record.json", -1, 1, 18, true, null
            )
            // Appending this view's hashCode to the url gives each view instance its own playback
            // key for the same recording.
            HallOrderVoicePlayManager.getInstance()
                .startPlayVoice(voiceUrl + hashCode(), voiceUrl, object :
                    HallOrderVoicePlayManager.PlayCallback {
                    // On error the animation stops, play mode is restored and a toast is shown;
                    // onFinish does the same without the toast.
                    override fun onError() {
                        //停止播放音频
                        voiceLottie.cancelAnimation()
                        showPlayMode()
                        ToastUtils.show3(context.resources.getString(string.order_data_err))
                    }

                    override fun onFinish() {
                        //停止播放音频
                        voiceLottie.cancelAnimation()
                        showPlayMode()
                    }

                })
        } catch (e: Exception) {
            Logger.debug("播放录音异常")
            e.printStackTrace()
        }
    }

    /**
     * Public so the host can stop replay, for example before leaving the screen.
     */
    fun stopVoicePlayback() {
        voiceLottie.cancelAnimation()
        showPlayMode()
        HallOrderVoicePlayManager.getInstance().stopVoice()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_skill_certification_voice_view
    }

    override fun onPause() {
        voiceLottie.cancelAnimation()
        HallOrderVoicePlayManager.getInstance().stopVoice()
        super.onPause()
    }

    override fun setView() {
        updateVoiceView()
        LottieUtils.playAnimation(voiceLottie, "order_play_sound/record.json", -1, 1, 1, true, null)
    }

    private fun updateVoiceView() {
        // An empty or null url shows the record controls; anything else shows the replay controls.
        if (TextUtils.isEmpty(voiceUrl)) {
            showRecordMode()
        } else {
            showPlayMode()
        }
        ivRecord.isLongClickable = true
    }

    /**
     * Used for a recording that already exists, so the view opens directly in play mode when the
     * url is non-empty.
     */
    fun setVoice(voiceUrl: String, voiceDuration: Long) {
        this.voiceUrl = voiceUrl
        this.voiceDuration = voiceDuration
        updateVoiceView()
    }

    private fun showRecordMode() {
        layoutSound.visibility = View.VISIBLE
        tvOderSkillVoiceRerecord.visibility = View.GONE
        ivRecord.visibility = View.VISIBLE
        llOderVoiceIntroduce.visibility = View.GONE
        tvRecordHint.text = context.getString(string.order_skill_certification_voice_time_range_hint)
    }

    /**
     * 弹出语音设置panel
     */
    private fun showAudioPanel() {
        audioPanel?.visibility = View.VISIBLE
        audioPanel?.startRecord()
    }

    private fun showPlayMode() {
        tvOderSkillVoiceRerecord.visibility = View.VISIBLE
        ivRecord.visibility = View.GONE
        llOderVoiceIntroduce.visibility = View.VISIBLE
        layoutSound.visibility = View.GONE
        // Refreshed on every switch to play mode, so it always shows the latest duration.
        tvOrderVoiceIntroduceTime.text = "$voiceDuration ″"
        ivOderVoiceIntroduce.setImageResource(drawable.order_icon_voice_play)
        tvRecordHint.text = context.getString(string.order_click_audition)
    }

    private fun showPlayingState() {
        tvOderSkillVoiceRerecord.visibility = View.VISIBLE
        ivOderVoiceIntroduce.setImageResource(drawable.order_icon_voice_stop)
        tvRecordHint.text = context.getString(string.order_record_playing)
    }

    private fun onVoiceIntroClick() {
        if (!TextUtils.isEmpty(voiceUrl)) {
            // If the audio manager reports this url as playing, the click stops it; otherwise it
            // starts replay.
            if (CommonAudioManager.getInstance().isPlaying(voiceUrl)) {
                stopVoicePlayback()
            } else {
                playVoiceRecord()
            }
        } else {
            // With no recording there is nothing to play, so only an error toast is shown.
            ToastUtils.show3(context.resources.getString(string.order_data_err))
        }
    }

    fun setAudioPanel(chatAudioPanelView: ChatAudioPanelView) {
        audioPanel = chatAudioPanelView
        // Registers this view for onRecordFinished/onRecordCanceled callbacks.
        audioPanel?.setMinRecordTime(5)
        audioPanel?.setRecordListener(this)
    }

    // 检查录音权限
    private fun checkRecordPermission(): Boolean {
        // Below API 23 the microphone permission is granted at install time, so the check is
        // skipped and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
            if (!EasyPermissions.hasPermissions(context, *perms)) {
                // Do not have permissions, request them now
                val permStr: String =
                    context.resources.getString(string.order_permission_mic)
                // The view's context must be an Activity here; request code 4096 identifies this
                // request.
                PermissionRequester.requestPermissions(
                    context as Activity,
                    permStr,
                    4096,
                    *perms
                )
                // False tells ACTION_DOWN not to open the panel or start recording.
                return false
            }
        }
        return true
    }

    /**
     *录制完语音
     */
    override fun onRecordFinished(voiceUrl: String?, voiceDuration: Long) {
        this.voiceUrl = voiceUrl
        this.voiceDuration = voiceDuration
        showPlayMode()
        audioPanel?.visibility = View.GONE
        // The listener is called only after local state and UI are updated, so it sees the same
        // url and duration the view now shows.
        recordFinishListener?.onRecordFinish(voiceUrl, voiceDuration)
    }

    override fun onRecordCanceled() {
        showRecordMode()
        audioPanel?.visibility = View.GONE
    }

    override fun onDestroyView() {
        voiceLottie.cancelAnimation()
        // Any recording still in progress is finished and audio for the current url is stopped
        // before the view goes away.
        audioPanel?.finishRecord()
        CommonAudioManager.getInstance().stop(voiceUrl)
        super.onDestroyView()
    }

    fun setOnRecordFinishListener(onRecordFinish: RecordFinishListener) {
        recordFinishListener = onRecordFinish
    }

    /**
     * Last sound type received from the presenter; it is passed back on every change request.
     */
    private var soundType: Int = 0

    interface RecordFinishListener {
        fun onRecordFinish(voiceUrl: String?, voiceDuration: Long)
    }

    override fun onResult(soundType: Int, content: String?) {
        this.soundType = soundType
        // Null or empty content hides the sound prompt block; record mode makes it visible again
        // and play mode hides it.
        if (content.isNullOrEmpty()) {
            layoutSound.visibility = GONE
        } else {
            layoutSound.visibility = VISIBLE
            tvSoundContent.text = content
        }
    }

    companion object
}
