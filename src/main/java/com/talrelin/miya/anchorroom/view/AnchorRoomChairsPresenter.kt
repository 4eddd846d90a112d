package com.talrelin.miya.anchorroom.view

import com.fenlario.lib.liveapi.LiveModels
import com.talrelin.miya.anchorroom.pk.model.event.PkStatsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The anchor room's seats: the room's chair rules (with the anchor room's own, AnchorRoomChairHandler),
 * and the anchor PK's stats and the other anchor's voice handed to the host seat.
 */
class AnchorRoomChairsPresenter : AnchorRoomChairHandler() {

    /**
     * The PK's own presenter sets the PK service's status from the same stats; the host seat reads
     * that status, so it follows once the event has gone round.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkStats(event: PkStatsEvent) {
        val view = getView() as? AnchorRoomChairsView ?: return
        view.post {
            view.setPkInfo(event.stats)
            view.onPkSeatReceived()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeaker(event: LiveModels.SpeakerBackEvent) {
        (getView() as? AnchorRoomChairsContract)?.setIsSpeaking(event)
    }
}
