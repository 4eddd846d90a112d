/*
 * Uploads a recorded audio file and sends the callback's path to the voice colour appraisal
 * request. The appraisal outcome does not come from that request's response but later, as a
 * BroadcastVoiceColorAppraisalEvent. A successful event navigates to the result screen. A missing
 * path, missing file, upload failure or unsuccessful event shows a retry tip instead.
 */
package com.vellara.app.user.ui.mewo.sound

import com.garradex.miya.service.user.event.UserEvent
import com.fenlario.lib.oss.exception.UploadException
import com.fenlario.lib.oss.upload.UploadCallback
import com.fenlario.lib.oss.upload.UploadManager
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SoundIdentificationWaitingPresenter : BasePresenter<SoundIdentificationWaitingView>() {

    fun uploadRecording(filePath: String?) {
        if (filePath.isNullOrEmpty()) {
            getView()?.showRetryTip()
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            // The upload reports back through this callback; only onSuccess continues the flow,
            // and onStart does nothing.
            UploadManager.getInstance().upload(20, filePath, null, object : UploadCallback {
                override fun onStart(path: String?, uuid: String?) {

                }

                override fun onSuccess(path: String?, url: String?) {
                    // The first argument is the uploaded file's remote url (UploadListener's
                    // remoteUrl), which the appraisal fetches; the second is the local file.
                    voiceColorAppraisal(path)
                }

                override fun onFailure(path: String?, uuid: String?, error: UploadException?) {
                    getView()?.showRetryTip()
                }
            })
        } else {
            getView()?.showRetryTip()
        }
    }

    private fun voiceColorAppraisal(audioPath: String?) {
        // An empty path from the upload callback cannot be appraised, so the user is offered a
        // retry instead.
        if (audioPath.isNullOrEmpty()) {
            getView()?.showRetryTip()
            return
        }
        launch {
            val result = GradeService.appraiseVoiceColor(audioPath, this@SoundIdentificationWaitingPresenter)
            // A successful request leads to no navigation here; the screen moves on only when the
            // broadcast event arrives. A failed request shows a toast but no retry tip.
            if (!result.isSuccess || null == result.data) {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastVoiceColorAppraisalEvent(event: UserEvent.BroadcastVoiceColorAppraisalEvent) {
        // Events that arrive while no view is attached are dropped.
        if (getView() != null) {
            if (event.message.success) {
                getView()?.navigateToResult()
            } else {
                getView()?.showRetryTip()
            }
        }
    }
}
