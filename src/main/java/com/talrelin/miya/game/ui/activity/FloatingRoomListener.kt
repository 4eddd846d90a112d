/*
 * Responds to taps on the floating room widget by having RoomService enter the room whose id the
 * IRoomService session holds, and to the widget's exit by leaving the room.
 */
package com.talrelin.miya.game.ui.activity

import com.garradex.miya.service.room.IRoomService
import com.vellara.app.room.service.RoomService
import com.vellara.app.widgets.view.AppFloatingGroup
import com.dalvenix.core.service.ServiceLocator2

class FloatingRoomListener : AppFloatingGroup.FloatClickListener {
    override fun onFloatClick() {
        val service = ServiceLocator2.get(RoomService::class.java)
        val roomService = ServiceLocator2.get(IRoomService::class.java)

        service.enterRoom(roomService.roomSession.roomBaseInfo.roomId, null)
    }

    override fun onFloatExit() {
        ServiceLocator2.get(RoomService::class.java).leaveRoom()
    }
}
