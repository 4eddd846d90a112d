/*
 * Drives a record, review and send flow for a voice clip, using the integer state as a four-step
 * machine: 1 idle, 2 recording, 3 recorded, 4 playing. Taps on the record button call
 * advanceState, which starts or stops the recorder or player and moves state, and then
 * updateControls redraws the buttons and label for the new state. Two self-rescheduling tick jobs
 * share the label. The record tick counts recordSeconds up toward MAX_RECORD_TIME, and the play
 * tick counts playSeconds down from the recorded length. Confirming hands soundRecordPath to the
 * waiting screen by route.
 */
package com.vellara.app.user.ui.mewo.sound

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.common.CommonAudioManager
import com.vellara.app.modules.user.R
import com.vellara.app.utils.PermissionRequester
import com.vellara.app.utils.VoiceRecorder
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.ui.ToastUtils
import kotlinx.coroutines.Job
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/user/ui/mewo/sound/SoundIdentificationActivity")
class SoundIdentificationActivity : SplitSupportMVPActivity<OrderSkillsCertifiedView, ApiRequest>(),
    OrderSkillsCertifiedView {
    /**
     * 录音器
     */
    private val soundRecorder = VoiceRecorder()

    /**
     * 当前状态
     */
    private var state = 1

    /**
     * 全部时长
     */
    private var recordSeconds = 0

    /**
     * 播放时长
     */
    private var playSeconds = 0

    /**
     * 播放定时器和录音定时器
     */
    private var recordTickJob: Job? = null

    /**
     * Each tick replaces the job with the next one, so cancelling the stored job ends the chain of
     * ticks.
     */
    private var playTickJob: Job? = null

    /**
     * 语音路径
     */
    private var soundRecordPath: String = ""

    companion object {
        /**
         * Recording cap in seconds, also shown as the limit in the record-time label.
         */
        private const val MAX_RECORD_TIME = 30
        /**
         * Request code passed along with the microphone permission request.
         */
        private const val PERMISSIONS_REQUEST_RECORD_AUDIO = 0x0100
    }

    override fun createPresenter(): ApiRequest = ApiRequest()

    override fun getContentViewId(): Int {
        return R.layout.activity_sound_identification
    }

    override fun setView() {
        super.setView()
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.iv_record).setOnClickListener {
            advanceState()
            updateControls()
        }

        // Stops any playback first, then returns to the idle state; soundRecordPath keeps its
        // value until the next accepted recording replaces it.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            if (state == 4) {
                startPlayback()
            }
            state = 1
            recordSeconds = 0
            findViewById<TextView>(R.id.tv_record_time).text = "点击录音"
            updateControls()
        }

        // When playing, advanceState moves state 4 to 3 and stops the audio before leaving. The
        // route opens in any state, and updateControls shows this button only in states 3 and 4.
        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            if (state == 4) {
                advanceState()
                updateControls()
            }
            //确定录音，跳转到识别等待页
            ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationWaitingActivity")
                .withString("mSoundRecordPath", soundRecordPath)
                .navigation()
        }
    }

    /**
     * 改变控制开关
     */
    private fun updateControls() {
        // Only visibility and icons are set for states 2 and 4; in those states the tick jobs
        // rewrite the label every second.
        when (state) {

            // 初始录制
            1 -> {
                findViewById<ImageView>(R.id.iv_record).setImageResource(drawable.icon_sound_identification_start)
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_ok).visibility = View.GONE
                findViewById<TextView>(R.id.tv_record_time).text = "点击录音"
            }

            // 开始录制
            2 -> {
                findViewById<ImageView>(R.id.iv_record).setImageResource(drawable.icon_sound_identification_stop)
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_ok).visibility = View.GONE
            }

            // 录制完毕
            3 -> {
                findViewById<ImageView>(R.id.iv_record).setImageResource(drawable.icon_sound_identification_play)
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_ok).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_record_time).text =
                    getString(string.sound_play_time, formatTime(recordSeconds))
            }

            // 开始播放
            4 -> {
                findViewById<ImageView>(R.id.iv_record).setImageResource(drawable.icon_sound_identification_pause)
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_ok).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新状态
     */
    private fun advanceState() {
        // Each case moves one step. State 1 advances inside startRecording only when permission is
        // granted, and state 2 can fall back to 1 in stopRecording if the clip is too short.
        when (state) {

            // 初始录制
            1 -> {
                startRecording()
            }

            // 开始录制
            2 -> {
                // State is raised before stopping so that updateControls sees 3, unless
                // stopRecording resets it to 1.
                state++
                stopRecording()
            }

            // 录制完毕
            3 -> {
                state++
                playRecording()
            }

            // 开始播放
            4 -> {
                state--
                startPlayback()
            }
        }
    }

    /**
     * 停止播放并复位播放时长
     */
    private fun startPlayback() {
        // Stops playback: it restores the countdown to the full length, cancels the play tick,
        // shows the recorded time against the cap, and stops the audio manager for this path.
        // Every exit from state 4 runs it.
        playSeconds = recordSeconds
        playTickJob?.cancel()
        findViewById<TextView>(R.id.tv_record_time).text =
            getString(string.sound_record_time, formatTime(recordSeconds), MAX_RECORD_TIME)
        CommonAudioManager.getInstance().stop(soundRecordPath)
    }

    /**
     * 播放录音
     */
    private fun playRecording() {
        // The countdown and the audio run side by side. The countdown reaching zero moves state
        // from 4 back to 3 through advanceState, and so do the player callbacks.
        if (soundRecordPath.isNotEmpty()) {
            runPlayCountdown()
            CommonAudioManager.getInstance().play(soundRecordPath, false, object : CommonAudioManager.AudioPlayListener {
                override fun onComplete() {
                    advanceState()
                    updateControls()
                }

                override fun onError() {
                    advanceState()
                    updateControls()
                    ToastUtils.show3("数据异常~")
                }
            })
        } else {
            ToastUtils.show3("请录制语音~")
        }
    }

    /**
     * 结束录制
     */
    private fun stopRecording() {
        recordTickJob?.cancel()
        playTickJob?.cancel()
        soundRecorder.stopRecording()
        // Clips under 5 seconds are dropped. Stopping after 3 ticks shows the toast and returns to
        // state 1, while 5 or more ticks keep the file and prime the countdown.
        if (recordSeconds < 5) {
            ToastUtils.show3("录音时间太短哦~")
            state = 1
            recordSeconds = 0
            findViewById<TextView>(R.id.tv_record_time).text =
                getString(string.sound_record_time, formatTime(recordSeconds), MAX_RECORD_TIME)
        } else {
            playSeconds = recordSeconds
            soundRecordPath = soundRecorder.filePath
        }
    }

    /**
     * 开始录制
     */
    private fun startRecording() {
        // If permission is missing, a request is made and this tap leaves state at 1.
        if (hasRecordPermission()) {
            state++
            recordSeconds = 0
            findViewById<TextView>(R.id.tv_record_time).text =
                getString(string.sound_record_time, formatTime(recordSeconds), MAX_RECORD_TIME)
            findViewById<ImageView>(R.id.iv_record).setImageResource(drawable.icon_sound_identification_stop)
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_ok).visibility = View.GONE

            soundRecorder.startRecording()
            // The first check sees recordSeconds at 0 and schedules the first tick.
            checkRecordLimit()
        }
    }

    /**
     * 检查录制时长限制
     */
    private fun checkRecordLimit() {
        // Reaching the cap ends recording as a stop tap would: with MAX_RECORD_TIME at 30, the
        // 30th tick moves state 2 to 3 and stops the recorder.
        if (recordSeconds >= MAX_RECORD_TIME) {
            recordTickJob?.cancel()
            ToastUtils.show3(getString(string.sound_record_tips, MAX_RECORD_TIME))
            advanceState()
            updateControls()
        } else {
            // Each tick schedules the next, so at most one job is pending from this chain.
            recordTickJob = launch(time = 1000L) {
                advanceRecordTime()
            }
        }
    }

    /**
     * 增加录制时长
     */
    private fun advanceRecordTime() {
        // The pre-increment shows the new count, so the first tick shows 01 against 30.
        findViewById<TextView>(R.id.tv_record_time).text =
            getString(string.sound_record_time, formatTime(++recordSeconds), MAX_RECORD_TIME)
        checkRecordLimit()
    }


    /**
     * 执行播放倒计时
     */
    private fun runPlayCountdown() {
        // At zero the countdown ends playback as a stop tap would: state 4 becomes 3 and
        // playSeconds is reset.
        if (playSeconds == 0) {
            playTickJob?.cancel()
            advanceState()
            updateControls()
        } else {
            playTickJob = launch(time = 1000L) {
                advancePlayTime()
            }
        }
    }

    /**
     * 减少剩余播放时长
     */
    private fun advancePlayTime() {
        // A 12-second clip shows 11 after the first tick and reaches 00 after 12 ticks.
        findViewById<TextView>(R.id.tv_record_time).text =
            getString(string.sound_play_time, formatTime(--playSeconds))
        runPlayCountdown()
    }

    /**
     * 格式化时间
     */
    private fun formatTime(time: Int): String {
        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        return if (time < 10) "0$time" else time.toString()
    }

    /**
     * 获取录制权限
     */
    private fun hasRecordPermission(): Boolean {
        // Below Android M, permissions are granted at install, so it returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (!EasyPermissions.hasPermissions(this, *perms)) {
                PermissionRequester.requestPermissions(
                    this,
                    "需要申请麦克风权限", PERMISSIONS_REQUEST_RECORD_AUDIO, *perms
                )
                return false
            }
            return true
        } else {
            true
        }
    }

    override fun onDestroy() {
        // Releases the recorder if it is still recording and stops audio if it is playing, so
        // neither outlives the screen.
        if (state == 2) {
            soundRecorder.stopRecording()
        }
        if (state == 4) {
            startPlayback()
        }
        super.onDestroy()
    }

    override fun closeView() {
        finish()
    }
}
