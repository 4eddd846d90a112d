/*
 * Declares gang-up controls: a numeric status setter paired with a Boolean getter, room info and a
 * settings dialog.
 */
package com.garradex.miya.service.gangup

import app.proto.RoomExt

@Suppress("unused")
interface IGangUpService {


    fun setGangUpOnOff(status: Long)

    fun getGangUpOnOff(): Boolean

    fun updateGangUpInfo()

    fun getGangUpRoomInfo(): RoomExt.GangUpRoomInfo

    fun showGanUpSettingDialog(needUpdate: Boolean = true)
}
