package com.vellara.api.esport.service

import app.proto.ChairMessages

/**
 * The e-sport room mode's dialogs, as the room and its views open them, and the room's e-sport info.
 */
interface ESportService {
    fun showESportSettingDialog()

    fun showESportMatchListDialog()

    fun getESportsInfo(): ChairMessages.ESportsInfoRes?

    fun reqESportInfo()

    fun getCurBountyRegisterPlayerIds(): Set<Long>

    fun isRegisterCurBounty(playerId: Long): Boolean
}
