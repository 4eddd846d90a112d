package com.vellara.app.room.plugin.cake

import app.proto.CakeProtos
import com.dalvenix.core.service.SC
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.dalvenix.core.service.ServiceLocator
import com.vellara.app.room.common.RoomBaseView
import com.vellara.app.room.service.RoomModuleService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The cake pendant's presenter: the pendant shows while the app's cake switch (241) and the room's
 * (19) are on; the levels' animations reload when the levels arrive, the MVP's head when the
 * progress does; each drop of cakes waits in pendingAwards until its rain has fallen.
 */
class CakeViewPresenter : RoomBaseView<CakeViewContract>() {
    val pendingAwards = ArrayList<CakeProtos.CakeDrop>()

    private val cakeMgr: CakeManager
        get() = SC.getImpl(RoomModuleService::class.java).cakeMgr

    val isCakeEnabled: Boolean
        get() = ServiceLocator.get(IAppService::class.java).appSession.getOnOffStatus(241)
                && ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.getOnOffStatus(19)

    override fun enterRoomSuccess() {
        super.enterRoomSuccess()
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOnOff(event: RoomEvent.RoomOnOffStatusEvent) {
        if (event.type == 19) refresh()
    }

    private fun refresh() {
        getView()?.setIsOpen(isCakeEnabled)
        if (isCakeEnabled) {
            cakeMgr.requestRocketConfigInfo()
            cakeMgr.requestRocketInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRocketConfig(event: CakeEvents.RocketConfigEvent) {
        getView()?.reloadAnimations()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRocketInfo(event: CakeEvents.RocketInfoEvent) {
        getView()?.loadHeadImage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCakeDrop(drop: CakeProtos.CakeDrop) {
        pendingAwards.add(drop)
        getView()?.showNextDrop()
    }

    /** A grabbed drop's answer: what it won (none once the drop was grabbed before). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCakeItems(event: CakeEvents.CakeItems) {
        getView()?.showAwardDialog(event.items?.mapNotNull { it.award }?.toTypedArray())
    }

    fun reportDropGrabbed(id: Long, cakeId: Long) {
        cakeMgr.drawRocketAward(id, cakeId)
    }

    fun reportDropEnded(id: Long, cakeId: Long) {
        cakeMgr.closeDropAwardUI(id, cakeId)
    }
}
