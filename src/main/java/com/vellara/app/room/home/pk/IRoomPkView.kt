package com.vellara.app.room.home.pk

import proto.room.RoomProto

/** What RoomPkPresenter tells its view: a room PK broadcast, and that the PK view needs redrawing. */
interface IRoomPkView {
    fun showPkBroadcast(event: RoomProto.BroadcastRoomPk?)

    fun refreshPkView()
}
