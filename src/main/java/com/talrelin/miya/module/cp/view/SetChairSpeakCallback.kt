/*
 * Sends one chair speak request. When it fails, the base error handling runs first, and then the
 * error message is shown as a toast and logged.
 */
package com.talrelin.miya.module.cp.view

import com.vellara.service.protocol.ProtocolMessages
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.ToastUtil
import app.proto.ChairMessages

class SetChairSpeakCallback(val request: ChairMessages.ChairSpeakRequest) : ProtocolMessages.ProtocolRequest(request) {

    override fun onError(error: NetError, flag: Boolean) {
        super.onError(error, flag)

        ToastUtil.show(error.message)
        LogUtil.e("SetChairSpeakStatus error" + error.message)
    }
}
