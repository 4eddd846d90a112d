package com.talrelin.miya.anchorroom.pk.invite

import app.proto.PkRoomMessages
import com.garradex.miya.service.room.IRoomService
import com.vellara.service.protocol.suspends.ktx.PkProtocol
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter

/**
 * The PK invite page: the anchor rooms the server offers to PK with.
 */
class AnchorPKInvitePresenter : BasePresenter<AnchorPKInviteView>() {
    /** The anchor picked on the page: none yet (a negative id sends nothing). */
    private var selectedUid: Long = -1

    fun getSelectedUid(): Long = selectedUid

    /** Asks the server for the rooms open to a PK; the answer (null when refused) goes to [callback]. */
    fun loadRoomList(callback: (PkRoomMessages.RoomListResponse?) -> Unit) {
        launch {
            val roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            val result = PkProtocol.getEnablePkList(roomId, this@AnchorPKInvitePresenter)
            if (!result.isSuccess()) ToastUtils.show3(result.msg)
            callback(if (result.isSuccess()) result.res else null)
        }
    }
}
