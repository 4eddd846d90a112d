package com.vellara.app.room.home.pk

import app.proto.ProtoMessages
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.launch
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.event.EventToast
import com.vellara.service.protocol.suspends.ktx.RoomPkProtocol

/**
 * The PK room search: the rooms open to a PK, and an invite from the user's room to one of them.
 * A failed call shows the server's message and hands the callback null.
 */
class RoomPkSearchPresenter : BasePresenter<Any>() {

    fun loadPkRooms(result: (ProtoMessages.NodeList?) -> Unit) {
        launch {
            val res = RoomPkProtocol.getEnablePkList(System.currentTimeMillis(), this@RoomPkSearchPresenter)
            if (res.isSuccess) {
                result(res.res)
            } else {
                EventBus.post(EventToast.ToastMsg(res.msg))
                result(null)
            }
        }
    }

    fun sendPkInvite(targetRoomId: Long, minutes: Int, message: String, type: Int, result: (ProtoMessages.Code?) -> Unit) {
        launch {
            val roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            val res = RoomPkProtocol.inviteRoomToPk(roomId, targetRoomId, minutes, message, type, this@RoomPkSearchPresenter)
            if (res.isSuccess) {
                result(res.res)
            } else {
                EventBus.post(EventToast.ToastMsg(res.msg))
                result(null)
            }
        }
    }
}
