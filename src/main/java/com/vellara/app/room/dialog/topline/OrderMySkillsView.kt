/*
 * Drives the headline page. onCreate fetches the price rules once and hands them to the view, or
 * null on failure. onResume asks the view to refresh its gold. sendTopLine pushes a headline,
 * posts it for display and reports the result. Every result reaches the view through getView(),
 * and each call is skipped when no view is attached.
 */
package com.vellara.app.room.dialog.topline

import app.proto.ChairMessages
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.garradex.miya.service.user.IUserService
import com.vellara.serviceapi.hall.event.broadcast.TopLineEvent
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
                // The broadcast tab's headline bar shows the headline just bought.
                val profile = ServiceLocator2.findService(IUserService::class.java).userSession.masterProfile
                val topLine = ChairMessages.TopLine()
                // The posted TopLine is filled from the master profile and the content and gold
                // just sent, not from anything in the server's reply.
                topLine.playerId = profile.getId(); topLine.icon = profile.getIcon(); topLine.sex = profile.getSex()
                topLine.name = profile.getName(); topLine.content = content; topLine.gold = gold
                topLine.wealthLevel = profile.getWealthLevel(); topLine.charmLevel = profile.getCharmLevel()
                CoreEventBus.post(TopLineEvent(ChairMessages.TopLineData().also { it.topLine = topLine }))
                getView()?.onSendSuccess()
            } else {
                // On failure the server's message is toasted and the view is told, and no
                // TopLineEvent is posted.
                ToastUtils.show3(res.msg)
                getView()?.onSendFailed()
            }
        }
    }
}
