package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.FriendSuspend

/**
 * The friend calls of the chat, accompany and blacklist pages, on friend.FriendExtObj through
 * FriendSuspend: common IM phrases, follow, accompany ranks and intimate relations.
 */
object CommonMsgSuspends {
    /** The phrases on one page (type 1 of the phrase list, from the cursor on). */
    suspend fun getCommonMsgList(page: Int, cursor: Int, tag: Any? = null) = FriendSuspend.getIMCommonMsg(page, cursor, tag).toProtocol()

    suspend fun getCommonMsg(page: Int, pageSize: Int, tag: Any? = null) = FriendSuspend.getIMCommonMsg(page, pageSize, tag).toProtocol()

    suspend fun addCommonMsg(content: String, tag: Any? = null) = FriendSuspend.addUserIMCommonMsg(content, tag).toProtocol()

    suspend fun deleteCommonMsg(msgId: Int, tag: Any? = null) = FriendSuspend.delUserIMCommonMsg(msgId, tag).toProtocol()

    /** Follows (operType 1) or otherwise relates to a player. */
    suspend fun follow(playerId: Long, operType: Int, tag: Any? = null) = FriendSuspend.operateFriendType(playerId, operType, tag).toProtocol()

    suspend fun removeBlackList(playerId: Long, tag: Any? = null) = FriendSuspend.operateFriend(playerId, tag).toProtocol()

    suspend fun queryIntimateList(playerId: Long, tag: Any? = null) = FriendSuspend.intimateList(playerId, tag).toProtocol()

    suspend fun getPlayerAccompanyRank(playerId: Long, pageSize: Long, page: Long, tag: Any? = null) =
            FriendSuspend.getPlayerAccompanyRank(playerId, pageSize, page, tag).toProtocol()

    suspend fun getAccompanyRank(playerId: Long, rankType: Long, page: Long, tag: Any? = null) =
            getPlayerAccompanyRank(playerId, rankType, page, tag)

    suspend fun queryPlayerAccompany(playerId: Long, tag: Any? = null) = FriendSuspend.getPlayerAccompanyWithOther(playerId, tag).toProtocol()

    suspend fun deleteAccompany(playerId: Long, tag: Any? = null) = FriendSuspend.delPlayerAccompanyWithOther(playerId, tag).toProtocol()
}
