/*
 * Asks the server for new voice content of the given type and passes the type and the returned
 * content to the view. On failure or missing data it toasts the server message with the code
 * appended.
 */
package com.vellara.app.order.ui.certification

import com.vellara.service.protocol.suspends.ProtocolSuspendCalls
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class VoiceCertificationPresenter : BasePresenter<UploadResultCallback>() {

    /**
     * 更换语音内容
     */
    fun changeSoundContent(type: Int) {
        launch {
            val result = ProtocolSuspendCalls.changeSoundContent(type, this@VoiceCertificationPresenter)
            if (result.isSuccess && result.data != null) {
                getView()?.onResult(type, result.data!!.content)
            } else {
                ToastUtil.show(result.message + result.code)
            }
        }
    }
}
