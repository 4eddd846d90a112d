package com.talrelin.miya.anchorroom.view

import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent
import com.dalvenix.core.log.LogUtil

class AnchorRoomChairHandler : RoomChairViewPresent() {

    /**
     * Only views implementing IAnchorRoomChairsView get the image refresh; other views ignore the
     * change.
     */
    override fun onRoomImageChange() {
        LogUtil.debug("RoomChair" , "roomImageChange")
        val view = view
        if (view is IAnchorRoomChairsView) {
            view.updateRoomImage()
        }
    }

    /**
     * Chair charm display is always off in the anchor room.
     */
    override fun isOpenChairCharm(): Boolean = false
}
