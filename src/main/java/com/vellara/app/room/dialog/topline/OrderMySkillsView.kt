package com.vellara.app.room.dialog.topline

import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import com.vellara.service.protocol.suspends.ktx.RoomSuspends

/**
 * Presenter of the headline page: loads the headline's price rules and sends the headline.
 */
class OrderMySkillsView : BasePresenter<TopLineView>() {

    override fun onCreate() {
        super.onCreate()
        launch {
            val res = RoomSuspends.getBFHeadlineBase(this@OrderMySkillsView)
            getView()?.onConfigLoaded(if (res.isSuccess) res.res else null, true)
        }
    }

    override fun onResume() {
        getView()?.updateMyGold()
    }

    fun sendTopLine(content: String, gold: Int) {
        launch {
            val res = RoomSuspends.pushHeadline(content, gold, this@OrderMySkillsView)
            if (res.isSuccess) {
                getView()?.onSendSuccess()
            } else {
                ToastUtils.show3(res.msg)
                getView()?.onSendFailed()
            }
        }
    }
}
