/*
 * On click, copies the captured rank entry's id, icon and name into a new ChairNickInfo. It posts
 * that with the stored VIP card as an OnShowRoomVipCardEvent, the same as VipCardClickListener.
 */
package com.vellara.app.room.rank.personal

import android.view.View
import app.proto.ChairMessages.ChairNickInfo
import app.proto.ChairMessages.RoomRankItem
import app.proto.ChairMessages.VipCardInfo
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.dalvenix.core.CoreEventBus

internal class VipCardClickListenerAlt(private val rankItem: RoomRankItem, private val vipCard: VipCardInfo) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val nickInfo = ChairNickInfo()
        nickInfo.id = rankItem.id
        nickInfo.icon = rankItem.icon
        nickInfo.name = rankItem.name

        CoreEventBus.post(RoomEvent.OnShowRoomVipCardEvent(nickInfo, vipCard))
    }
}
