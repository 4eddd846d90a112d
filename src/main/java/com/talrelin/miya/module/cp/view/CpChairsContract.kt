package com.talrelin.miya.module.cp.view

import app.proto.ChairMessages
import app.proto.CpMessages
import com.vellara.app.room.data.EmojiConfigData
import proto.cp.CpProto

/**
 * What the blind-date room's presenter asks of its seat grid (CpChairsView): ten seats (0 the
 * host's, 1 to 8 the guests', 9 the VIP's) and the date's steps.
 */
interface CpChairsContract {
    fun onChairStateChanged(pos: Int, isCloseMic: Boolean, isAdmin: Boolean)
    fun dismissChairDialog(position: Int)
    fun updateVipChairVisibility()
    fun showEmojiOnChair(bean: EmojiConfigData.EmojiBean?, equipmentConfig: Int, emojiIndex: Int)
    fun updateChairInfo(emotion: ChairMessages.EmotionBean?, emojiConfig: ChairMessages.EmotionConfig?, position: Int)
    fun onCpInfoChanged(info: CpMessages.CpInfo?)
    fun refreshAll()
    fun refreshChair(index: Int)
    fun updateChair(itemInfo: ChairMessages.ChairInfo?)
    fun showBecomeVipTip()
    /** The date's state or its guests changed: the seats and the step bar follow. */
    fun showBlindDateInfo(info: CpProto.BlindDateInfo?)

    /** An admin's menu for a seat: the unlock menu for a locked seat, else the seat's own. */
    fun showChairMenu(chairId: Int, micOn: Boolean, locked: Boolean) = onChairStateChanged(chairId, !micOn, locked)

    /** I became the VIP: the VIP seat is redrawn and I am told what it means. */
    fun refreshVipSeat() {
        refreshChair(9)
        showBecomeVipTip()
    }

    /** The room's pages moved away from the seats (0 the expense page, 2 the rank page). */
    fun setPageIndex(index: Int) = dismissChairDialog(index)

    fun refreshChairSound(chair: ChairMessages.ChairInfo?) = updateChair(chair)
}
