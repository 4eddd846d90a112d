package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.FilterSuspend

/**
 * Whether an avatar shows a person, on filter.FilterExtObj through FilterSuspend.
 */
object HumanCheckSuspendCalls {
    suspend fun checkAvatar(imageUrl: String, tag: Any? = null) = FilterSuspend.isHumanAvatarImage(imageUrl, tag).toProtocol()
}
