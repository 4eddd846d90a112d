package com.vellara.app.room.home.pk

import app.proto.ProtoMessages
import com.garradex.miya.service.user.event.EventToast
import com.vellara.app.room.common.RoomBaseView
import com.vellara.service.protocol.suspends.ktx.RoomPkProtocol
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.mvp.launch

/**
 * The room PK panel's calls to the PK servant: this room's PK, an invite to another room (0: a
 * random one), and an answer to the PK (0 reject, 1 agree, 2 cancel). A failed call shows the
 * server's message and hands the callback null.
 */
class RoomGamePKPresenter : RoomBaseView<PkView>() {

    /** The PK of the room the user runs (owner or admin), asked for by the user's id. */
    fun fetchPkInfo(result: (ProtoMessages.Stats?) -> Unit) {
        launch {
            val res = RoomPkProtocol.getRoomCurrencyPkInfo(myUserId, this@RoomGamePKPresenter)
            result(if (res.isSuccess) res.res?.stats else null)
        }
    }

    /** The PK of the room the user is in, asked for by the room's id. */
    fun fetchPkInfoByRoom(result: (ProtoMessages.Stats?) -> Unit) {
        launch {
            val res = RoomPkProtocol.getRoomCurrencyPkInfo(roomId, this@RoomGamePKPresenter)
            result(if (res.isSuccess) res.res?.stats else null)
        }
    }

    fun invitePk(targetRoomId: Long, minutes: Int, message: String, type: Int, result: (ProtoMessages.Code?) -> Unit) {
        launch {
            val res = RoomPkProtocol.inviteRoomToPk(roomId, targetRoomId, minutes, message, type, this@RoomGamePKPresenter)
            if (res.isSuccess) {
                result(res.res)
            } else {
                EventBus.post(EventToast.ToastMsg(res.msg))
                result(null)
            }
        }
    }

    fun sendPkAction(pkId: Int, action: Int, result: (ProtoMessages.Owner?) -> Unit) {
        launch {
            val res = RoomPkProtocol.respondToInvitedPk(pkId.toLong(), 0, action, this@RoomGamePKPresenter)
            if (res.isSuccess) {
                result(res.res)
            } else {
                EventBus.post(EventToast.ToastMsg(res.msg))
                result(null)
            }
        }
    }
}
