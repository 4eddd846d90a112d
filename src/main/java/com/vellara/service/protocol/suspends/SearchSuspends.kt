package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.IndexProtocol

/**
 * Search by keyword, on index.IndexExtObj through IndexProtocol.
 */
object SearchSuspends {
    suspend fun search(keyword: String, tag: Any? = null) = IndexProtocol.searchRoomAndPlayer(keyword, tag)
}
