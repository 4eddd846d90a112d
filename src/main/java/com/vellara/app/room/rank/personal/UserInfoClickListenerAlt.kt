/*
 * On every click, posts a UserCardEvent carrying the captured rank entry's id and a true flag,
 * exactly as UserInfoClickListener does.
 */
package com.vellara.app.room.rank.personal

import android.view.View
import app.proto.ChairMessages.RoomRankItem
import com.vellara.app.room.event.RoomEvents
import com.dalvenix.core.CoreEventBus

internal class UserInfoClickListenerAlt(private val rankItem: RoomRankItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        CoreEventBus.post(RoomEvents.UserCardEvent(rankItem.id, true))
    }
}
