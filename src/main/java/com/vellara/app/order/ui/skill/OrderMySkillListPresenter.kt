/*
 * Backs the own-skills list screen. When it is created, and again after each successful bulk
 * bill-option change, it calls the order manager's setOrderOpen with the user session's master
 * profile id. It fills the view with skill rows taken from ModelLevel events delivered on the main
 * thread.
 */
package com.vellara.app.order.ui.skill

import com.garradex.miya.service.user.IUserService
import com.vellara.app.order.IOrderSvr
import com.vellara.app.order.model.OrderModels.ModelLevel
import com.vellara.service.protocol.suspends.ProtocolSuspendCalls
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MvpPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.nano.CommentProtos

class OrderMySkillListPresenter : MvpPresenter<SkillsListCallback>() {

    override fun onCreate() {
        super.onCreate()
        requestSkillList()
    }

    private fun requestSkillList() {
        SC.get(IOrderSvr::class.java).orderMgr.setOrderOpen(SC.get(IUserService::class.java).userSession.masterProfile.id, true)
    }

    /**
     * If the event has no player or no skills, showSelfSkills receives null; if no view is
     * attached, nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMySkillsCertifiedCallback(event: ModelLevel) {
        // The player's skills as the list's rows read them: skill, switch state and order counts.
        getView()?.showSelfSkills(event.model?.player?.skills?.map {
            CommentProtos.SkillInfo().apply {
                skillId = it.skillId
                switchStatus = it.status
                orderCount = it.orderCount
                maxOrderCount = it.maxOrderCount
            }
        })
    }

    fun billSkillOptionSetAll(type: Int) {
        launch {
            val result = ProtocolSuspendCalls.setAllBillOption(type, this@OrderMySkillListPresenter)
            // The list is refreshed only when the call succeeds and returns data; otherwise the
            // toast joins the message and the code with no separator.
            if (result.isSuccess && result.data != null) {
                requestSkillList()
            } else {
                ToastUtil.show(result.message + result.code)
            }
        }
    }
}
