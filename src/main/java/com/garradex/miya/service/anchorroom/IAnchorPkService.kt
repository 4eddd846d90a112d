/*
 * Declares a PK voice-link contract: an Int pkStatus field with companion codes 1 to 5 for the
 * prepare through punishing phases, plus calls that connect, disconnect or retarget voice between
 * two parties.
 */
package com.garradex.miya.service.anchorroom

import app.proto.ProtoMessages.Metrics

interface IAnchorPkService {

    var pkStatus:Int

    fun connectVoice(selfMetrics: Metrics, metrics: Metrics,channel:String = "")

    fun disconnectVoice(selfMetrics: Metrics,metrics: Metrics)

    fun changeTargetVoice(targetUid: Long, mode: Int, publish: Boolean)

    companion object {
        const val PK_STATUS_PREPARE = 1
        const val PK_STATUS_INVITE = 2
        const val PK_STATUS_RECEIVER = 3
        const val PK_STATUS_PLAYING= 4
        const val PK_STATUS_PUNISHING = 5
    }
}
