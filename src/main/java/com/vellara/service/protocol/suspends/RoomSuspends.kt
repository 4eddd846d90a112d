package com.vellara.service.protocol.suspends

import app.proto.ChairMessages
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of RoomSuspendsCalls as suspend functions, for Kotlin callers.
 */
object RoomSuspends {
    suspend fun getRoomModelList(roomId: Long, tag: Any? = null): ResultBean<ChairMessages.RoomModelListRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getRoomModelList(roomId, tag, it) }

    suspend fun getBlackList(page: Int, size: Int, tag: Any? = null): ResultBean<ChairMessages.RoomUserListRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getBlackList(page, size, tag, it) }

    suspend fun setRoomAdmin(roomId: Long, tag: Any? = null): ResultBean<ChairMessages.SetRoomAdminRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.setRoomAdmin(roomId, tag, it) }

    suspend fun getRecommendRoomInfo(tag: Any? = null): ResultBean<ChairMessages.RecommendRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getRecommendRoomInfo(tag, it) }

    suspend fun setToneQuality(quality: Int, tag: Any? = null): ResultBean<ChairMessages.SetToneQualityRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.setToneQuality(quality, tag, it) }

    suspend fun getRoomTopic(tag: Any? = null): ResultBean<ChairMessages.RoomTopicRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getRoomTopic(tag, it) }

    suspend fun editRoomTopic(topic: String, tag: Any? = null): ResultBean<ChairMessages.EditRoomTopicRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.editRoomTopic(topic, tag, it) }

    suspend fun muteOtherRoomChair(roomId: Long, chairIndex: Int, mute: Boolean, duration: Int, tag: Any? = null): ResultBean<ChairMessages.MuteOtherRoomChairRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.muteOtherRoomChair(roomId, chairIndex, mute, duration, tag, it) }

    suspend fun getRoomRankList(rankType: Int, page: Int, tag: Any? = null): ResultBean<ChairMessages.GetRoomRankListRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getRoomRankList(rankType, page, tag, it) }

    suspend fun sendGangupGameNameToRoomChat(gameName: String, tag: Any? = null): ResultBean<ChairMessages.GangupSendGameNameToRoomChatRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.sendGangupGameNameToRoomChat(gameName, tag, it) }

    suspend fun getBFHeadline(tag: Any? = null): ResultBean<ChairMessages.GetBFHeadlineRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getBFHeadline(tag, it) }

    suspend fun getBFInfo(id: Int, tag: Any? = null): ResultBean<ChairMessages.GetBFInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getBFInfo(id, tag, it) }

    suspend fun getBFHeadlineBase(tag: Any? = null): ResultBean<ChairMessages.GetBFHeadlineBaseRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getBFHeadlineBase(tag, it) }

    suspend fun pushHeadline(headline: String, type: Int, tag: Any? = null): ResultBean<ChairMessages.PushHeadlineRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.pushHeadline(headline, type, tag, it) }

    suspend fun getRoomModelListV2(tag: Any? = null): ResultBean<ChairMessages.RoomModeListResponse> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getRoomModelListV2(tag, it) }

    suspend fun changeRoomModelV2(model: Int, tag: Any? = null): ResultBean<ChairMessages.ChangeRoomModelV2Rsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.changeRoomModelV2(model, tag, it) }

    suspend fun getGangUpRoomInfo(tag: Any? = null): ResultBean<ChairMessages.GetGangUpRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getGangUpRoomInfo(tag, it) }

    suspend fun updateGroupStatus(status: Int, tag: Any? = null): ResultBean<ChairMessages.UpdateGroupStatusRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.updateGroupStatus(status, tag, it) }

    suspend fun getZegoToken(tag: Any? = null): ResultBean<ChairMessages.GetZegoTokenRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getZegoToken(tag, it) }

    suspend fun getESportsInfo(tag: Any? = null): ResultBean<ChairMessages.GetESportsInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { RoomSuspendsCalls.INSTANCE.getESportsInfo(tag, it) }
}
