/*
 * Network call that submits a scene image request. Its response and error handlers only pass
 * through to the base SubmitSceneImage handling, so the outcome is not acted on here.
 */
package com.talrelin.miya.module.cp.service

import com.vellara.service.protocol.BlindDateFunction
import com.dalvenix.core.rpc.error.NetError
import pb.nano.BlinddateExt

class ScenePushCallback(private val request: BlinddateExt.SubmitSceneImageReq, req: BlinddateExt.SubmitSceneImageReq) : BlindDateFunction.SubmitSceneImage(req) {
    override fun onResponse(response: BlinddateExt.SubmitSceneImageRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
    }

    override fun onError(error: NetError?, fromCache: Boolean) {
        super.onError(error, fromCache)
    }
}
