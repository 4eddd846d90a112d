/*
 * Turns the friend, accompany, IM common-message, pay-setting and accost requests of the Java
 * FriendSuspend singleton into suspend functions returning ResultBean values. Each function
 * forwards its arguments in declared order, adds its own continuation last, and returns the Java
 * method's value directly or after the continuation is resumed. The trailing tag is optional
 * everywhere, defaults to null and is passed on untouched. No state is shared, so no call order is
 * required here.
 */
package com.vellara.service.protocol.suspends.ktx

import pb.nano.friend.AddUserIMCommonMsgReq
import pb.nano.friend.AddUserIMCommonMsgRes
import pb.nano.friend.BatchAccostReq
import pb.nano.friend.BatchAccostRes
import pb.nano.friend.DelPlayerAccompanyWithOtherReq
import pb.nano.friend.DelPlayerAccompanyWithOtherRes
import pb.nano.friend.DelUserIMCommonMsgReq
import pb.nano.friend.DelUserIMCommonMsgRes
import pb.nano.friend.DoAccostReq
import pb.nano.friend.DoAccostRes
import pb.nano.friend.FriendOperReq
import pb.nano.friend.FriendOperRes
import pb.nano.friend.GetFriendRelReq
import pb.nano.friend.GetFriendRelRes
import pb.nano.friend.GetIMCommonMsgReq
import pb.nano.friend.GetIMCommonMsgRes
import pb.nano.friend.GetPlayerAccompanyRankReq
import pb.nano.friend.GetPlayerAccompanyRankRes
import pb.nano.friend.GetPlayerAccompanyWithOtherReq
import pb.nano.friend.GetPlayerAccompanyWithOtherRes
import pb.nano.friend.GetUserIMPaySettingReq
import pb.nano.friend.GetUserIMPaySettingRes
import pb.nano.friend.IntimateListReq
import app.proto.GoodsProto.IntimateListRes
import pb.nano.friend.NextAccostRecommendListReq
import pb.nano.friend.NextAccostRecommendListRes
import pb.nano.friend.SystemSendIMMsgReq
import pb.nano.friend.SystemSendIMMsgRes
import pb.nano.friend.UpdateUserIMPaySettingReq
import pb.nano.friend.UpdateUserIMPaySettingRes
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class FriendSuspend as suspend functions, for Kotlin callers.
 */
object FriendSuspend {
    /**
     * operateFriend and operateFriendType both produce a FriendOperRes; the second one also
     * forwards an explicit operType Int, and the first one sends none from this side.
     */
    suspend fun operateFriend(playerId: Long, tag: Any? = null): ResultBean<FriendOperRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.operateFriend(playerId, tag, it) }

    /**
     * playerId and targetId are both Long and go out in this order, so getFriendRel(1L, 2L) and
     * getFriendRel(2L, 1L) ask about the pair from opposite sides only if the Java side treats
     * them differently; named arguments avoid a silent swap.
     */
    suspend fun getFriendRel(playerId: Long, targetId: Long, tag: Any? = null): ResultBean<GetFriendRelRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.getFriendRel(playerId, targetId, tag, it) }

    suspend fun operateFriendType(playerId: Long, operType: Int, tag: Any? = null): ResultBean<FriendOperRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.operateFriendType(playerId, operType, tag, it) }

    /**
     * pageSize comes before page, which is the reverse of getIMCommonMsg, so
     * getPlayerAccompanyRank(5L, 20L, 1L) sends pageSize 20 and page 1.
     */
    suspend fun getPlayerAccompanyRank(playerId: Long, pageSize: Long, page: Long, tag: Any? = null): ResultBean<GetPlayerAccompanyRankRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.getPlayerAccompanyRank(playerId, pageSize, page, tag, it) }

    suspend fun getPlayerAccompanyWithOther(playerId: Long, tag: Any? = null): ResultBean<GetPlayerAccompanyWithOtherRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.getPlayerAccompanyWithOther(playerId, tag, it) }

    suspend fun delPlayerAccompanyWithOther(playerId: Long, tag: Any? = null): ResultBean<DelPlayerAccompanyWithOtherRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.delPlayerAccompanyWithOther(playerId, tag, it) }

    /**
     * The result type IntimateListRes comes from app.proto.GoodsProto, not from pb.nano.friend
     * like the other results here, so the Java method must accept a continuation of that exact
     * type.
     */
    suspend fun intimateList(playerId: Long, tag: Any? = null): ResultBean<IntimateListRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.intimateList(playerId, tag, it) }

    /**
     * Here page comes first, so getIMCommonMsg(1, 20) sends page 1 with pageSize 20.
     */
    suspend fun getIMCommonMsg(page: Int, pageSize: Int, tag: Any? = null): ResultBean<GetIMCommonMsgRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.getIMCommonMsg(page, pageSize, tag, it) }

    suspend fun addUserIMCommonMsg(content: String, tag: Any? = null): ResultBean<AddUserIMCommonMsgRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.addUserIMCommonMsg(content, tag, it) }

    /**
     * msgId is an Int, unlike the Long player ids in this object.
     */
    suspend fun delUserIMCommonMsg(msgId: Int, tag: Any? = null): ResultBean<DelUserIMCommonMsgRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.delUserIMCommonMsg(msgId, tag, it) }

    /**
     * The refresh flag is forwarded as given; what it changes is decided by the Java method.
     */
    suspend fun getUserIMPaySetting(refresh: Boolean, tag: Any? = null): ResultBean<GetUserIMPaySettingRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.getUserIMPaySetting(refresh, tag, it) }

    suspend fun updateUserIMPaySetting(payType: Int, tag: Any? = null): ResultBean<UpdateUserIMPaySettingRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.updateUserIMPaySetting(payType, tag, it) }

    /**
     * senderId and receiverId are both Long and are passed in that order, followed by msgType.
     */
    suspend fun systemSendIMMsg(senderId: Long, receiverId: Long, msgType: Int, tag: Any? = null): ResultBean<SystemSendIMMsgRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.systemSendIMMsg(senderId, receiverId, msgType, tag, it) }

    suspend fun doAccost(playerId: Long, accostType: Int, tag: Any? = null): ResultBean<DoAccostRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.doAccost(playerId, accostType, tag, it) }

    /**
     * The list is forwarded as given, so an empty list still results in one request to the Java
     * method.
     */
    suspend fun batchAccost(playerIds: List<Long>, tag: Any? = null): ResultBean<BatchAccostRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.batchAccost(playerIds, tag, it) }

    /**
     * Only the optional tag is taken, so nextAccostRecommendList() calls the Java method with a
     * null tag and the continuation.
     */
    suspend fun nextAccostRecommendList(tag: Any? = null): ResultBean<NextAccostRecommendListRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FriendSuspend.INSTANCE.nextAccostRecommendList(tag, it) }
}
