package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.AssetsExtSuspend

/**
 * Putting on or taking off a dress effect, on assets.AssetsExtObj through AssetsExtSuspend.
 */
object EffectSuspends {
    suspend fun equipEffect(effectId: Int, equip: Boolean, tag: Any? = null) = AssetsExtSuspend.useEffect(effectId, equip, tag)
}
