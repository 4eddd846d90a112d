/*
 * Opens the clicked rank item's room, but only when that id matches neither roomId nor roomId2 of
 * the current session's room, so clicking the room already shown does nothing.
 */
package com.vellara.app.room.rank

import android.view.View
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.room.entry.RoomEntryNavigator
import com.dalvenix.core.service.SC

internal class RankItemClickListener(
    private val item: RankItem
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val service = SC.get(IRoomService::class.java)
    val current = service.roomSession.roomBaseInfo
    if (current.roomId != item.roomInfo.id && current.roomId2 != item.roomInfo.id) {
      SC.get(RoomEntryNavigator::class.java).enterRoom(item.roomInfo.id)
    }
  }
}
