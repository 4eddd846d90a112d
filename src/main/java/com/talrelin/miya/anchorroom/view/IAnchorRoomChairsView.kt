package com.talrelin.miya.anchorroom.view

/**
 * The anchor room's seats as their presenter's room image change reaches them.
 */
interface IAnchorRoomChairsView {
    fun updateRoomImage()
}
