/*
 * Presenter for a room's PK features: request methods that call ProtocolSuspends with the current
 * roomId, and EventBus subscribers that pass pushed events on to the IRoomPkView. Each callback
 * method launches a coroutine and awaits the protocol call. On success it hands the response data
 * to the callback. On failure it posts a toast with the server message and hands the callback
 * null, so callers must handle null. The subscribers run on the main thread and call the view only
 * when getView() is not null.
 */
package com.vellara.app.room.home.pk

import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventToast
import com.vellara.app.room.common.RoomBaseView
import com.vellara.service.protocol.suspends.ProtocolSuspends
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.launch
import proto.room.RoomProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomPkPresenter : RoomBaseView<IRoomPkView>() {

    /**
     * Reads the admin type from the room session on every call, so the result follows the current
     * session state; it is true only when the value equals 40.
     */
    override fun isSuperRoomAdmin(): Boolean {
        val imService = ServiceLocator.get(IRoomService::class.java).roomSession
        return 40 == imService.masterInfo.adminType
    }

    /**
     * Returns the session's own owner flag instead of comparing user ids here.
     */
    override fun isMeRoomOwner(): Boolean {
        val imService = ServiceLocator.get(IRoomService::class.java).roomSession
        return imService.masterInfo.isMeRoomOwner
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomPk(event: RoomProto.BroadcastRoomPk?) {
        getView()?.showPkBroadcast(event)
    }

    /**
     * Sends action and type unchanged, together with the current roomId; on either branch the
     * callback is invoked with the response or null.
     */
    fun setChannelToPkAction(action: Int, type: Int, result: (RoomProto.ChannelToPkActionRes?) -> Unit) {
        launch {
            val res = ProtocolSuspends.setChannelToPkAction(roomId, action, type, this@RoomPkPresenter)
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    fun getPkConfigInfo(result: (RoomProto.PkConfigInfoRes?) -> Unit) {
        launch {
            val res = ProtocolSuspends.getPkConfigInfo(roomId, this@RoomPkPresenter)
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    fun getChannelPkInfo(result: (RoomProto.ChannelPkInfoRes?) -> Unit) {
        launch {
            val res = ProtocolSuspends.getChannelPkInfo(roomId, this@RoomPkPresenter)
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    /**
     * The arguments go to the protocol call in the order roomId, targetRoomId, pkType, content,
     * seconds, so that order must match ProtocolSuspends.inviteRoomToPk.
     */
    fun inviteRoomToPk(
        targetRoomId: Long,
        pkType: Int,
        content: String,
        seconds: Int,
        result: (RoomProto.InviteRoomToPkRes?) -> Unit
    ) {
        launch {
            val res = ProtocolSuspends.inviteRoomToPk(
                roomId, targetRoomId, pkType, content, seconds, this@RoomPkPresenter
            )
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    fun getPkChannelList(result: (RoomProto.PkChannelListRes?) -> Unit) {
        launch {
            val res = ProtocolSuspends.getPkChannelList(roomId, this@RoomPkPresenter)
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    /**
     * The page number is passed through as-is; no bounds are checked here.
     */
    fun getPkRecordList(page: Int, result: (RoomProto.PkRecordListRes?) -> Unit) {
        launch {
            val res = ProtocolSuspends.getPkRecordList(roomId, page, this@RoomPkPresenter)
            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                result(null)
            }
        }
    }

    /**
     * Unlike the other requests, this suspends instead of launching, so the caller's coroutine
     * decides when it runs and when it is cancelled. A failure still posts the toast and returns
     * null.
     */
    suspend fun getRecentlyPkResult(): RoomProto.RecentlyPkResultRes? {
        val res = ProtocolSuspends.getRecentlyPkResult(roomId, this@RoomPkPresenter)
        return if (res.isSuccess) {
            res.data()
        } else {
            EventBus.post(EventToast.ToastMsg(res.message()))
            null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPkViewEvent(event: RoomProto.ShowPkView) {
        getView()?.refreshPkView()
    }

    /**
     * Refreshes only when the changed player's id equals the signed-in user's profile id; admin
     * changes for other players are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminChangeBackEvent(adminChange: RoomEvent.AdminChange) {
        val playerId = adminChange.playerId
        val imService = ServiceLocator.get(IUserService::class.java).userSession
        if (playerId == imService.masterProfile.id) {
            getView()?.refreshPkView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewRoomSettingBack(roomSettingBack: RoomEvent.RoomNewSettingBack) {
        val broadcastNewRoomSet = roomSettingBack.broadcastNewRoomSet
        // Only settingType 8 triggers a refresh; every other setting broadcast is ignored.
        if (broadcastNewRoomSet.settingType == 8) {
            getView()?.refreshPkView()
        }
    }
}
