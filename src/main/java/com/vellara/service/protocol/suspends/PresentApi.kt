package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.StoreSuspends

/**
 * Giving a mall item to a friend: buying it for the friend, on store.StoreExtObj through
 * StoreSuspends.
 */
object PresentApi {
    suspend fun present(propId: Int, playerId: Long, number: Int, tag: Any? = null) = StoreSuspends.buyDress(propId, playerId, number, tag).toProtocol()
}
