/*
 * Keeps the anchor room's operation area current by listening on the event bus between onCreate
 * and onDestroy. Successful gift config loads and seat changes ask the view to refresh, and an
 * open-audio request opens the mic.
 */
package com.talrelin.miya.anchorroom.view.anchorroomoprationview

import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.room.home.operation.RoomOperationViewPresenter
import com.dalvenix.core.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorRoomOperationPresenter : RoomOperationViewPresenter() {

    override fun onCreate() {
        super.onCreate()
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops main-thread events from reaching a destroyed presenter.
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftConfigEvent(event: IGiftEvent.GiftConfigEvent) {
        // A failed config load leaves the operation area as it is.
        if (event.isSuccess) {
            (getView() as IAnchorRoomOperationView).refreshOperation()
        }
    }

    /**
     * The PK pages ask the seated anchor to open the mic before an invite (发起PK需要保证您的麦克风为开启状态,
     * 开启麦克风): the mic opens as by its button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAudio(event: RoomEvent.OpenAudioEvent) {
        // Checking first means an already open mic gets no click.
        if (!isMicOpen()) onMicClick()
    }

    /**
     * Each refresh handler needs the attached view to implement IAnchorRoomOperationView, or the
     * cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChange(change: RoomEvent.ChairPlayerChange) {
        (getView() as IAnchorRoomOperationView).refreshOperation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairMoveChange(change: RoomEvent.ChairMoveChange) {
        (getView() as IAnchorRoomOperationView).refreshOperation()
    }

}
