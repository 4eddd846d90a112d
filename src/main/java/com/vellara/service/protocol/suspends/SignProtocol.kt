package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.SignSuspends

/**
 * The sign-in award pool, on sign.SignExtObj through SignSuspends.
 */
object SignProtocol {
    suspend fun fetchSignConfigs(tag: Any? = null) = SignSuspends.getSignPoolAward(tag)
}
