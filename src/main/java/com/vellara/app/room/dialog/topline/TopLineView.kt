package com.vellara.app.room.dialog.topline

import app.proto.ChairMessages

/**
 * The headline page as its presenter sees it.
 */
interface TopLineView {
    fun onConfigLoaded(config: ChairMessages.GetBFHeadlineBaseRsp?, isShow: Boolean)
    fun onSendSuccess()
    fun onSendFailed()
    fun updateMyGold()
}
