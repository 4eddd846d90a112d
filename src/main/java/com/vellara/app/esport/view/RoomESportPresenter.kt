package com.vellara.app.esport.view

import com.vellara.api.bounty.model.event.BountyPlayerInfoEvent
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The e-sport room's match view's presenter: signs the user up for the room's match once the
 * match's details are confirmed, and hands the user's match state pushes to the view.
 */
class RoomESportPresenter : BasePresenter<IRoomESportView>() {

    /** Signs up for the match (the view's 确认比赛信息); the view then asks for the match again. */
    fun unregister(matchId: Long) {
        launch {
            val result = BountyGameSuspend.registerBounty(matchId)
            if (result.isSuccess) {
                ToastUtils.show3("报名成功")
                getView()?.getESportConfig()
            } else {
                ToastUtils.show3(result.msg)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerBountyInfo(event: BountyPlayerInfoEvent) {
        getView()?.onPlayerBountyUpdate(event.info)
    }
}
