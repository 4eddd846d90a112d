package com.vellara.api.esport.service

/**
 * The e-sport room mode's dialogs, as the room and its views open them.
 */
interface ESportService {
    fun showESportSettingDialog()

    fun showESportMatchListDialog()
}
