package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.GiftSuspend

/**
 * The batch-send gift configuration of a room, on gift.GiftExtObj through GiftSuspend.
 */
object GiftConfigRequest {
    suspend fun fetch(roomId: Long, tag: Any? = null) = GiftSuspend.getBatchSendGiftConf(roomId, tag).toProtocol()
}
