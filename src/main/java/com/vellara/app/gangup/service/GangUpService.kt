/*
 * Caches the gang-up room info fetched from the server, keeps a room id used as an on/off marker,
 * and opens a Flutter dialog with the current room's pattern and name. A GangUpRoomInfo event
 * compares its game id with the cached one, posts GameIdChangeEvent when they differ, then
 * refetches. A successful fetch replaces the cache and posts RoomInfoEvent.
 */
package com.vellara.app.gangup.service

import com.garradex.miya.service.gangup.GangUpEvents
import com.garradex.miya.service.gangup.IGangUpService
import com.garradex.miya.service.room.IRoomService
import com.hs.app.featureApi.FeatureApi
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.launch
import com.dalvenix.core.ui.ToastUtils
import app.proto.ChairMessages
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开黑房service实现
 */
class GangUpService : AbsXService(), IGangUpService {

    private var gangUpRoomInfo: ChairMessages.GangUpRoomInfo? = null
    private var curRoomId: Long = 0L

    override fun showGanUpSettingDialog(isShowBack: Boolean) {
        val map = hashMapOf<String, Any>().also {
            it["pattern"] = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern()
            it["roomName"] = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomName()
            it["backBtnShow"] = isShowBack
        }
        ServiceLocator2.get(FeatureApi::class.java).getFlutterApi().openFlutterDialog(3, map)
    }

    override fun updateGangUpInfo() {
        launch {
            val result = RoomSuspends.getGangUpRoomInfo()
            if (result.isSuccess()) {
                gangUpRoomInfo = result.res
                CoreEventBus.post(GangUpEvents.RoomInfoEvent())
            } else {
                // On failure the server message is shown and the old cache is kept.
                ToastUtils.show3(result.msg)
            }
        }
    }

    /** Before the room's info has come, an empty one: not teaming up. */
    override fun getGangUpRoomInfo(): ChairMessages.GangUpRoomInfo {
        // A new empty message is built on each call and not stored.
        return gangUpRoomInfo ?: ChairMessages.GangUpRoomInfo()
    }

    override fun setGangUpOnOff(curRoomId: Long) {
        this.curRoomId = curRoomId
    }

    override fun getGangUpOnOff(): Boolean {
        val curRoomId = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomId()
        // True whenever the stored id differs from the current room: with nothing stored (0) and
        // room 123 it is true, and after setGangUpOnOff(123) false until the room changes.
        if(curRoomId != this.curRoomId){
           return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomInfoUpdateEvent(event: ChairMessages.GangUpRoomInfo){
        //获取当前房间的信息，游戏ID
        val newGame = event.gameInfo?.gameId
        val lastGame = gangUpRoomInfo?.gameInfo?.gameId
        // Compared before updateGangUpInfo replaces the cache, and the event's own info is never
        // stored; null on both sides counts as equal, null against an id as a change.
        if(newGame != lastGame){
            CoreEventBus.post(GangUpEvents.GameIdChangeEvent())
        }
        updateGangUpInfo()
    }

}
