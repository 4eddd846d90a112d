/*
 * Each call forwards its arguments to BlindDateSuspend unchanged and wraps the returned ResultBean
 * with toProtocol, so callers read code, message and data.
 */
package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.BlindDateSuspend

/**
 * The blind-date calls of the CP room seats, on blinddate.BlindDateExtObj through BlindDateSuspend.
 */
object SuspendApi {
    suspend fun setCurState(state: Int, tag: Any? = null) = BlindDateSuspend.changeState(state, tag).toProtocol()

    /**
     * type reaches BlindDateSuspend as its seat argument.
     */
    suspend fun chooseInterestPlayer(playerId: Long, type: Int, tag: Any? = null) = BlindDateSuspend.chooseLove(playerId, type, tag).toProtocol()

    suspend fun publishResult(roomId: Long, uids: List<Long>, tag: Any? = null) = BlindDateSuspend.publishResult(roomId, uids, tag).toProtocol()

    suspend fun endBlindDate(roomId: Long, tag: Any? = null) = BlindDateSuspend.endBlindDate(roomId, tag).toProtocol()

    /**
     * No room id is passed for the VIP seat, unlike publishResult and endBlindDate.
     */
    suspend fun sitVipSeat(tag: Any? = null) = BlindDateSuspend.sitVip(tag).toProtocol()
}
