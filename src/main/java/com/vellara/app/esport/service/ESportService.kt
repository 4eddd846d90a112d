/*
 * Holds the e-sports info and the registration list of the current bounty match, and announces
 * each change with a CoreEventBus event so that UI can re-read the getters. The data comes from
 * three places: server pushes registered in onStart and handled in onPush, suspend requests run
 * with launch, and room events delivered by the event bus. onRoomNewBounty must set curBountyId
 * before single-registration pushes count, because pushes for any other id are dropped.
 * onRoomLeaveSuccess resets that state.
 */
package com.vellara.app.esport.service

import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.hs.app.featureApi.FeatureApi
import com.vellara.api.esport.data.event.BountyPlayerIdListEvent
import com.vellara.api.esport.data.event.ESportInfoUpdateEvent
import com.vellara.api.esport.data.event.RoomNewBountyEvent
import com.vellara.service.bounty.api.event.BountyInfoEvent
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.launch
import app.proto.BountyProtocol
import app.proto.ChairMessages
import org.greenrobot.eventbus.Subscribe

class ESportService : AbsXService(), com.vellara.api.esport.service.ESportService, PushListener {

    val TAG = "ESportService"

    //电竞信息
    var eSportsInfoRes: ChairMessages.ESportsInfoRes? = null

    //当前赏金赛Id
    var curBountyId: Long = 0L

    //当前赏金赛报名的成员ID
    val curBountyPlayerIdList = hashSetOf<Long>()

    /**
     * Each push type is bound to the message class it is parsed into, and onPush switches on the
     * same three numbers.
     */
    override fun onStart(vararg ops: ApiRequest) {
        super.onStart(*ops)
        PushRegistry.getInstance().addPushListener(this, 100609, BountyProtocol.BountyInfo::class.java)
        PushRegistry.getInstance().addPushListener(this, 100610, BountyProtocol.BountyRegisterInfo::class.java)
        PushRegistry.getInstance().addPushListener(this, 100201, ChairMessages.ESportsInfoRes::class.java)
    }

    /**
     * msg may be null or of another class; each branch checks the type with is or as? and does
     * nothing on a mismatch.
     */
    override fun onPush(pushType: Int, msg: MessageNano?, extras: MutableMap<String, String>?) {
        if (msg != null) {
            Logger.info(TAG, "电竞推送 ：${msg.javaClass.name}")
        }
        when (pushType) {
            100201 -> {
                if (msg is ChairMessages.ESportsInfoRes) {
                    eSportsInfoRes = msg
                    CoreEventBus.post(ESportInfoUpdateEvent())
                }
            }
            100609 -> {
                //赏金赛信息推送
                (msg as? BountyProtocol.BountyInfo)?.let { CoreEventBus.post(BountyInfoEvent(it)) }
            }
            100610 -> {
                //赏金赛单个报名信息推送
                (msg as? BountyProtocol.BountyRegisterInfo)?.apply {
                    //是否是当前报名的赏金赛
                    if (bountyId != curBountyId) return
                    // The set drops duplicates, so a repeated push for the same player leaves it
                    // unchanged, yet the event is still posted.
                    curBountyPlayerIdList.add(playerId)
                    CoreEventBus.post(BountyPlayerIdListEvent())
                }
            }
        }
    }

    @Subscribe
    fun onRoomNewBounty(event: RoomNewBountyEvent) {
        // Skips a repeat: with curBountyId 5 and players {1, 2}, another event for 5 does nothing,
        // but an event for 5 while the set is empty fetches again.
        if(event.bountyId == curBountyId && curBountyPlayerIdList.isNotEmpty()) return
        curBountyId = event.bountyId
        curBountyPlayerIdList.clear()
        // Id 0 is the value set on room leave: listeners get an event for the emptied set and no
        // request is sent.
        if (curBountyId == 0L) {
            CoreEventBus.post(BountyPlayerIdListEvent())
            return
        }
        reqBountyPlayerIdList()
    }

    override fun showESportSettingDialog() {
        val map = hashMapOf<String, Any>().also {
            it["pattern"] = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern()
            it["roomName"] = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomName()
        }
        ServiceLocator2.get(FeatureApi::class.java).getFlutterApi().openFlutterDialog(15, map)
    }

    override fun showESportMatchListDialog() {
        val map = hashMapOf<String, Any>().also {
            it["roomId"] = ServiceLocator2.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomId().toString()
        }
        ServiceLocator2.get(FeatureApi::class.java).getFlutterApi().openFlutterDialog(16, map)
    }

    override fun getESportsInfo(): ChairMessages.ESportsInfoRes? = eSportsInfoRes

    override fun reqESportInfo() {
        launch {
            val res = RoomSuspends.getBFHeadline()
            if (res.isSuccess()) {
                // On success the cache is replaced even when res is null, and the event is posted
                // either way.
                eSportsInfoRes = res.res as ChairMessages.ESportsInfoRes?
                CoreEventBus.post(ESportInfoUpdateEvent())
            } else {
                Logger.e(TAG, "getESportsInfo error code:${res.code} msg: ${res.msg}")
            }
        }
    }

    fun reqBountyPlayerIdList() {
        launch {
            val res = BountyGameSuspend.getBountyPlayerIdList(curBountyId)
            if (res.isSuccess()) {
                // Clearing first lets the server list replace ids added by pushes meanwhile; a
                // null response or null playerIds leaves the set empty.
                curBountyPlayerIdList.clear()
                (res.res as BountyProtocol.BountyPlayerIdListRes?)?.apply {
                    this.playerIds?.let { curBountyPlayerIdList.addAll(it.asList()) }
                }
                CoreEventBus.post(BountyPlayerIdListEvent())
            } else {
                Logger.e(TAG, "getBountyPlayerIdList error code:${res.code} msg: ${res.msg}")
            }
        }
    }

    @Subscribe
    fun onRoomLeaveSuccess(event: RoomEvent.RoomLeaveSuccess) {
        // After this reset, 100610 pushes are ignored unless they carry bountyId 0, until a new
        // bounty event arrives; no event is posted here.
        curBountyId = 0L
        curBountyPlayerIdList.clear()
    }

    /**
     * Returns the live set that pushes and requests change, not a copy.
     */
    override fun getCurBountyRegisterPlayerIds(): Set<Long> = curBountyPlayerIdList

    override fun isRegisterCurBounty(playerId: Long): Boolean = curBountyPlayerIdList.contains(playerId)

}
