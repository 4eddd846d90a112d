package com.vellara.api.esport.service

import app.proto.ChairMessages

/** The e-sport room's service: its settings and match list dialogs and the room's e-sport info. */
interface ESportService {
    fun showESportSettingDialog()

    fun showESportMatchListDialog()

    fun getESportsInfo(): ChairMessages.ESportsInfoRes?

    fun reqESportInfo()
}
