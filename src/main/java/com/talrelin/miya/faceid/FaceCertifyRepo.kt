package com.talrelin.miya.faceid

import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.vellara.service.protocol.suspends.ktx.FaceIdSuspend

/**
 * Sends the player's name and id number for real-name certification; the server's answer is
 * posted as a CertifyEvent.
 */
object FaceCertifyRepo {
    suspend fun certify(playerId: String, name: String, idNumber: String) {
        Logger.info("FaceCertifyRepo", "certify player $playerId")
        val result = FaceIdSuspend.getFaceIdToken(null, name, idNumber)
        CoreEventBus.post(CertifyEvent(result.isSuccess, if (result.isSuccess) "认证成功" else result.msg))
    }
}
