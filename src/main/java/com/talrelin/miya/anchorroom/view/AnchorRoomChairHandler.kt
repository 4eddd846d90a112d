/*
 * Specializes the room chair presenter: room image changes reach the view only when it implements
 * IAnchorRoomChairsView, and chair charm is always reported as off.
 */
package com.talrelin.miya.anchorroom.view

import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.dalvenix.core.log.LogUtil

open class AnchorRoomChairHandler : RoomChairsPresenter() {

    fun onRoomImageChange() {
        LogUtil.debug("RoomChair" , "roomImageChange")
        val view = getView()
        if (view is IAnchorRoomChairsView) {
            view.updateRoomImage()
        }
    }

    override fun isOpenChairCharm(): Boolean = false
}
