package com.talrelin.miya.module.cp.service

import com.vellara.service.protocol.BlindDateFunction
import com.dalvenix.core.net.error.NetworkError
import pb.nano.BlinddateExt

class ScenePushCallback(private val request: BlinddateExt.SubmitSceneImageReq, req: BlinddateExt.SubmitSceneImageReq) : BlindDateFunction.SubmitSceneImage(req) {
    /**
     * Both overrides only call super, so responses and errors get the base handling.
     */
    override fun onResponse(response: BlinddateExt.SubmitSceneImageRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
    }

    override fun onError(error: NetworkError?, fromCache: Boolean) {
        super.onError(error, fromCache)
    }
}
