package com.vellara.app.room.home.pk

import app.proto.ProtoMessages.StatsList
import com.vellara.service.protocol.suspends.ktx.RoomPkProtocol
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Fetches the room's recent PK records over a range of days (0 today, 7, 15) for RoomPkRecordActivity. */
class RoomPkRecordPresenter {
    private val scope = MainScope()

    /** The records as the server gives them, or null when the request fails. */
    fun loadRecords(dayRange: Int, result: (StatsList?) -> Unit) {
        scope.launch {
            val res = RoomPkProtocol.getRecentlyPkHistory(System.currentTimeMillis(), dayRange, this@RoomPkRecordPresenter)
            result(if (res.isSuccess) res.res else null)
        }
    }
}
