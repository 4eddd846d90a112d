/*
 * Sends a flag-setting protocol request, and on failure lets the base class handle the error
 * before showing the error's message as a toast.
 */
package com.vellara.app.user.ui.visitingcard

import com.vellara.service.protocol.ProtocolMessages
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.ui.ToastUtil
import app.proto.ChairMessages

class SetFlagTask(private val request: ChairMessages.SetFlagReq, flag: ChairMessages.SetFlagReq) : ProtocolMessages.ProtocolRequest(flag) {
    override fun onError(err: NetError?, fromServer: Boolean) {
        super.onError(err, fromServer)
        ToastUtil.show(err?.message)
    }

}
