/*
 * Handles the boss chair-queue push for the order room. onStart registers the service with
 * PushRegistry for push id 100195, decoded as BcOrderChairQueueUpdate. onPush then stores the
 * received chair queue in the current room session's chairsInfo. Afterwards it posts
 * QuerryBossChairQueueSuccess on CoreEventBus so listeners can read the refreshed queue.
 */
package com.talrelin.miya.orderroom.service

import app.proto.ChairMessages
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.orderroom.IOrderRoomService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.session.IRoomSession
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.ServiceLocator2

/**
 *boss 排麦队列通知
 */
class OrderRoomService : AbsXService(), IOrderRoomService, PushListener {

    /**
     * Registration happens after the base start, so pushes reach onPush only once the service has
     * started.
     */
    override fun onStart(vararg args: ApiRequest) {
        super.onStart(*args)
        // push id of the boss chair queue update
        PushRegistry.getInstance().addPushListener(
            this,
            100195,
            ChairMessages.BcOrderChairQueueUpdate::class.java
        )
    }

    override fun onPush(msgType: Int, nano: MessageNano?, extra: Map<String, String>?) {
        // Other push ids are ignored, and only the id registered in onStart is handled here.
        if (msgType == 100195) {
            // The cast matches the message class given to addPushListener for this id.
            val push = nano as ChairMessages.BcOrderChairQueueUpdate
            val roomService: IRoomService =
                ServiceLocator2.get(IRoomService::class.java) as IRoomService
            val session: IRoomSession = roomService.getRoomSession()
            // The session is looked up on each push, so the queue is written to whichever room
            // session is current.
            session.chairsInfo.setBossRankChairsQueue(push.chairQueue)
            // The event is posted only after the queue is stored, so handlers that read chairsInfo
            // see the new queue.
            CoreEventBus.post(RoomEvent.QuerryBossChairQueueSuccess())
        }
    }
}
