package com.talrelin.miya.intimate.ui.view

import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.room.bean.ChairBean
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.dalvenix.core.service.ServiceLocator2
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The intimate room's two seats: their players' intimate relation is asked for whenever a seat
 * changes, and the answer and the relation's value changes go to IntimateRoomChairView.
 */
class IntimateRoomChairPresenter : RoomChairsPresenter() {
    fun getFirstChair(): ChairBean? = chairsList?.getOrNull(0)

    fun getSecondChair(): ChairBean? = chairsList?.getOrNull(1)

    /** With both seats taken the pair's relation is asked for; else the view shows none. */
    fun queryIntimateRelation() {
        val first = getFirstChair()?.chair?.player
        val second = getSecondChair()?.chair?.player
        if (first != null && second != null) {
            ServiceLocator2.getService(IIntimateService::class.java).getTogetherTrack(first.id, second.id)
        } else {
            (getView() as? IntimateRoomChairView)?.onTogetherTrackEvent(null)
        }
    }

    override fun chairPlayerChangeEvent(event: RoomEvent.ChairPlayerChange) {
        super.chairPlayerChangeEvent(event)
        queryIntimateRelation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTogetherTrackEvent(event: IntimateEvent.TogetherTrackEvent) {
        (getView() as? IntimateRoomChairView)?.onTogetherTrackEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateValEvent(event: IntimateEvent.IntimateValEvent) {
        (getView() as? IntimateRoomChairView)?.onIntimateValEvent(event)
    }
}
