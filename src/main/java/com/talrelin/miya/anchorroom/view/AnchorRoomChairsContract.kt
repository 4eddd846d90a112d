package com.talrelin.miya.anchorroom.view

import app.proto.ProtoMessages
import com.fenlario.lib.liveapi.LiveModels
import com.vellara.app.room.home.chair.userchair.RoomChairsContract

/**
 * The anchor room's seats: the room's chair grid, whose host seat also carries the anchor PK.
 */
interface AnchorRoomChairsContract : RoomChairsContract {
    /** The anchor PK's stats changed: the host seat follows them. */
    fun setPkInfo(stats: ProtoMessages.Stats)

    /** The PK's other seat (the other room's host) came. */
    fun onPkSeatReceived()

    fun setIsSpeaking(mSpeakerVolume: LiveModels.SpeakerBackEvent)
}
