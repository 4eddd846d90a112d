/*
 * Records, plays back and submits a short voice signature for the view, capping each recording at
 * 30 seconds. A single coroutine counter, held in counterJob and counterSeconds, ticks once a
 * second and feeds progress to the view. That counter serves both recording and playback.
 * startRecord opens a VoiceRecorder and stopRecord closes it, keeping its file path in recordPath
 * for playRecord, deleteRecord and saveVoiceSign. After saveVoiceSign, the upload-result event
 * handler sends the uploaded file URL to GradeService and reports the outcome to the view.
 */
package com.vellara.app.user.ui.voice

import com.alibaba.android.arouter.utils.TextUtils
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.common.AudioPlayerManager
import com.vellara.app.ext.StringResKt.getResString
import com.vellara.app.utils.VoiceRecorder
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.skin.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.PushProto.VoiceItem
import java.io.File

class VoiceSignRecordPresenter : BasePresenter<VoiceSignRecordView>() {

    companion object {
    }

    /**
     * 秒表
     */
    private var stopwatch: VoiceRecorder? = null
    /**
     * Counter coroutine shared by recording and playback; a new one always cancels the previous
     * one first.
     */
    private var counterJob: Job? = null
    private var counterSeconds = 0
    /**
     * Length of the last finished recording, copied from counterSeconds when recording stops.
     */
    private var recordedSeconds = 0

    /**
     * 已经录制的时间
     */
    fun getRecordedSeconds() = recordedSeconds

    /**
     * Starts empty, so the first stopRecord fills it from the recorder.
     */
    private var recordPath: String? = ""

    fun startRecord() {
        recordedSeconds = 0
        counterJob?.also { it.cancel() }
        counterJob = launch {
            counter()
        }
        stopwatch = VoiceRecorder()
        stopwatch?.startRecording()
    }

    /**
     * Shows the current second before incrementing it, so the view sees 0, 1, 2 and so on.
     * Cancelling the job ends the loop by throwing at delay.
     */
    private suspend fun counter() {
        do {
            getView()?.showRecordingProgress(counterSeconds)
            // At 30 seconds the counter stops recording itself, so stopRecord runs inside this
            // coroutine and cancels its own job.
            if (counterSeconds == 30) {
                stopRecord()
                break
            }
            counterSeconds++
            delay(1000)
        } while (counterJob != null)
    }

    fun stopRecord() {
        counterJob?.also { job ->
            job.cancel()
        }
        // Gap between the counter and the recorder's own timing; it is only logged.
        val diff = counterSeconds - (stopwatch?.getRecordedSeconds() ?: 0L)
        recordPath.also { path ->
            LogUtil.info("VoiceSignRecordActivityPresenter", "diff:$diff")
            // The path is taken only while recordPath is null or empty, so later recordings keep
            // the first path.
            if (TextUtils.isEmpty(path)) {
                recordPath = stopwatch?.getFilePath()
            }
        }
        stopwatch?.stopRecording()
        // Stores the length before counterSeconds is reset, so getRecordedSeconds still reports it
        // afterwards.
        recordedSeconds = counterSeconds
        counterSeconds = 0
        stopwatch = null
        counterJob = null
        getView()?.onRecordStopped()
    }

    fun playRecord() {
        getExistingRecordPath()?.also { exitingPath ->
            AudioPlayerManager.getInstance().play(exitingPath, false, object : AudioPlayerManager.PlayCallback {

                override fun onComplete() {
                    getView()?.showPlaybackProgress()
                    cancelCounter()
                }

                override fun onError2() {
                    getView()?.showFileDamaged()
                    cancelCounter()
                }

            })
            // The counter restarts from counterSeconds to show playback progress; the callbacks
            // below stop it.
            counterJob?.also { job ->
                job.cancel()
            }
            counterJob = launch {
                counter()
            }
        }
    }

    private fun cancelCounter() {
        counterJob?.also { job ->
            job.cancel()
            counterJob = null
        }
        counterSeconds = 0
    }

    fun deleteRecord() {
        getExistingRecordPath()?.also { exitingPath ->
            AudioPlayerManager.getInstance().stop(exitingPath)
            cancelCounter()
        }
    }

    /**
     * 返回不为空的录音路径
     */
    private fun getExistingRecordPath(): String? {
        // Gives null when the path is null or the file does not exist, which covers the initial
        // empty path.
        val path = recordPath ?: return null
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return path
    }

    fun cancelRecord() {
        getExistingRecordPath()?.also { exitingPath ->
            AudioPlayerManager.getInstance().stop(exitingPath)
        }
        stopRecord()
    }

    fun saveVoiceSign(selectedVoiceItem: VoiceItem) {
        getExistingRecordPath()?.also { exitingPath ->
            ServiceLocator.get(IUserService::class.java).userBasicMgr.also { basicMgr ->
                basicMgr.profileManager.updateVoiceSignFile(selectedVoiceItem, exitingPath)
            }
        } ?: ToastUtil.show(getResString(R.string.voice_record_file_corrupted))
    }

    /**
     * 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceSignFileUploadResult(event: UserEvent.UserVoiceSignFileUploadResult) {
        LogUtil.info("VoiceSignRecordActivityPresenter", "onVoiceSignFileUploadResult().fileUrl:${event.fileUrl}")
        // An empty or null URL counts as a failed upload, and no request is sent.
        if (TextUtils.isEmpty(event.fileUrl)) {
            /**
             * 上传失败
             */
            getView()?.onCommitResult(false)
        } else {
            /**
             * 提交到后台
             */
            launch {
                val updateVoiceSign = GradeService.updateVoiceSign(event.voiceItem.id, event.fileUrl!!, this@VoiceSignRecordPresenter)
                if (updateVoiceSign.isSuccess()) {
                    // Other listeners are notified only when the server accepts the update.
                    EventBus.post(UserEvent.UserVoiceSignUpdateSuccess())
                    getView()?.onCommitResult(true)
                } else {
                    getView()?.onCommitResult(false)
                }
            }
        }
    }

}
