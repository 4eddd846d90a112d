package com.vellara.service.protocol.suspends

import com.dalvenix.core.data.cache.CacheType
import proto.message.SearchResponses
import kotlin.coroutines.suspendCoroutine

/**
 * Search by keyword on index.IndexExtObj: the rooms and players found, in the message the hall's
 * search reads (SearchResponses.SearchResult).
 */
object SearchSuspends {
    suspend fun search(keyword: String, tag: Any? = null): ResultBean<SearchResponses.SearchResult> =
        suspendCoroutine { continuation ->
            val req = SearchResponses.SearchRequest()
            req.keyword = keyword
            ReqBuilder<SearchResponses.SearchRequest, SearchResponses.SearchResult>(tag, continuation)
                .setReq(req)
                .setRes(SearchResponses.SearchResult())
                .setFunName("SearchRoomAndPlayer")
                .setServantName("index.IndexExtObj")
                .setShortLinkOnly(false)
                .execute2(CacheType.NetOnly)
        }
}
