/*
 * Exposes the Java RoomSuspends requests to coroutines by handing each call's continuation to the
 * Java singleton INSTANCE. Every function runs suspendCoroutineUninterceptedOrReturn and passes
 * the continuation as the last argument to the Java method of the same name, after the caller's
 * arguments in the same order. Whatever that method returns becomes the result at once, unless it
 * is the coroutine suspension marker; then the caller waits until the Java side resumes the
 * continuation, and a failure resumed there is thrown from the call. The continuation is not
 * intercepted, so resuming it skips the coroutine's dispatcher and the caller continues on the
 * resuming thread. The object keeps no state, and tag defaults to null and is forwarded unchanged.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.ChairMessages
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class RoomSuspends as suspend functions, for Kotlin callers.
 */
object RoomSuspends {
    suspend fun getRoomModelList(roomId: Long, tag: Any? = null): ResultBean<ChairMessages.RoomModelListRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getRoomModelList(roomId, tag, it) }

    /**
     * page and size are both Int and are forwarded by position, so a swap at a call site still
     * compiles; naming them, as in getBlackList(page = 1, size = 20), keeps the order visible.
     */
    suspend fun getBlackList(page: Int, size: Int, tag: Any? = null): ResultBean<ChairMessages.RoomUserListRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getBlackList(page, size, tag, it) }

    suspend fun setRoomAdmin(roomId: Long, tag: Any? = null): ResultBean<ChairMessages.SetRoomAdminRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.setRoomAdmin(roomId, tag, it) }

    suspend fun getRecommendRoomInfo(tag: Any? = null): ResultBean<ChairMessages.RecommendRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getRecommendRoomInfo(tag, it) }

    /**
     * quality is forwarded as given; this layer checks no range and maps no value.
     */
    suspend fun setToneQuality(quality: Int, tag: Any? = null): ResultBean<ChairMessages.SetToneQualityRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.setToneQuality(quality, tag, it) }

    suspend fun getRoomTopic(tag: Any? = null): ResultBean<ChairMessages.RoomTopicRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getRoomTopic(tag, it) }

    /**
     * An empty or very long topic is not rejected here; the String reaches the Java method
     * unchanged.
     */
    suspend fun editRoomTopic(topic: String, tag: Any? = null): ResultBean<ChairMessages.EditRoomTopicRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.editRoomTopic(topic, tag, it) }

    /**
     * chairIndex and duration are both Int with the Boolean mute between them; the four request
     * arguments reach the Java method in exactly this order, so a reordered Java signature with
     * matching types would still compile against this call.
     */
    suspend fun muteOtherRoomChair(roomId: Long, chairIndex: Int, mute: Boolean, duration: Int, tag: Any? = null): ResultBean<ChairMessages.MuteOtherRoomChairRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.muteOtherRoomChair(roomId, chairIndex, mute, duration, tag, it) }

    /**
     * rankType and page are both Int, so naming them at the call site keeps a swap from compiling
     * unnoticed.
     */
    suspend fun getRoomRankList(rankType: Int, page: Int, tag: Any? = null): ResultBean<ChairMessages.GetRoomRankListRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getRoomRankList(rankType, page, tag, it) }

    suspend fun sendGangupGameNameToRoomChat(gameName: String, tag: Any? = null): ResultBean<ChairMessages.GangupSendGameNameToRoomChatRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.sendGangupGameNameToRoomChat(gameName, tag, it) }

    suspend fun getBFHeadline(tag: Any? = null): ResultBean<ChairMessages.GetBFHeadlineRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getBFHeadline(tag, it) }

    suspend fun getBFInfo(id: Int, tag: Any? = null): ResultBean<ChairMessages.GetBFInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getBFInfo(id, tag, it) }

    suspend fun getBFHeadlineBase(tag: Any? = null): ResultBean<ChairMessages.GetBFHeadlineBaseRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getBFHeadlineBase(tag, it) }

    /**
     * headline and type go to the Java method in this order, with no check on either.
     */
    suspend fun pushHeadline(headline: String, type: Int, tag: Any? = null): ResultBean<ChairMessages.PushHeadlineRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.pushHeadline(headline, type, tag, it) }

    /**
     * Unlike getRoomModelList, takes no roomId and yields RoomModeListResponse, a different
     * response type, so the two results are not interchangeable.
     */
    suspend fun getRoomModelListV2(tag: Any? = null): ResultBean<ChairMessages.RoomModeListResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getRoomModelListV2(tag, it) }

    /**
     * model is forwarded as given; nothing here checks it against the list from
     * getRoomModelListV2.
     */
    suspend fun changeRoomModelV2(model: Int, tag: Any? = null): ResultBean<ChairMessages.ChangeRoomModelV2Rsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.changeRoomModelV2(model, tag, it) }

    suspend fun getGangUpRoomInfo(tag: Any? = null): ResultBean<ChairMessages.GetGangUpRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getGangUpRoomInfo(tag, it) }

    suspend fun updateGroupStatus(status: Int, tag: Any? = null): ResultBean<ChairMessages.UpdateGroupStatusRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.updateGroupStatus(status, tag, it) }

    suspend fun getZegoToken(tag: Any? = null): ResultBean<ChairMessages.GetZegoTokenRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getZegoToken(tag, it) }

    suspend fun getESportsInfo(tag: Any? = null): ResultBean<ChairMessages.GetESportsInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomSuspends.INSTANCE.getESportsInfo(tag, it) }
}
