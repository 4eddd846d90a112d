package com.talrelin.miya.anchorroom.pk

import app.proto.ProtoMessages.Stats
import com.garradex.miya.service.anchorroom.IAnchorPkService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent
import com.talrelin.miya.anchorroom.pk.model.event.PkStatsEvent
import com.vellara.service.protocol.suspends.ktx.PkProtocol
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The anchor PK of the room: its stats from the server (asked for at the start, then pushed), the
 * PK service's status that follows them, and the invite steps the pages post.
 * The server's stats modes: 0 invited, 1 playing, 2 rejected, 3 none, 4 result, 5 cancelled.
 */
class AnchorPkPresenter : BasePresenter<PkViewContract>() {
    private var stats: Stats? = null
    private var loadedRoom = 0L

    fun currentPkStats(): Stats? = stats

    /** The minutes of the PK on offer. */
    fun getPkRoomInfo(): Int = stats?.state ?: 0

    fun loadPk() {
        loadedRoom = roomId()
        launch {
            val result = PkProtocol.getPkConfigInfo(roomId(), this@AnchorPkPresenter)
            if (result.isSuccess()) result.res?.stats?.let { apply(it) }
        }
    }

    /** A room page kept open (singleTask) and entered for another room asks for that room's PK. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoined(event: RoomEvent.RoomJoinSuccess) {
        if (loadedRoom != 0L && roomId() != loadedRoom) loadPk()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkStats(event: PkStatsEvent) {
        apply(event.stats)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkInvite(event: PkInviteEvent) {
        launch {
            val pkId = (stats?.code ?: 0).toLong()
            val result = when {
                event.roomId > 0 -> PkProtocol.invitePk(event.roomId, event.targetId, DEFAULT_MINUTES, event.message, event.pkType, this@AnchorPkPresenter)
                else -> PkProtocol.respondToPk(pkId, 0, event.pkType, this@AnchorPkPresenter)
            }
            if (!result.isSuccess()) ToastUtils.show3(result.msg)
        }
    }

    /** Ends the PK on the owner's button: a PK still playing is given up. */
    fun endPk(again: Boolean) {
        launch {
            val result = PkProtocol.closePk(roomId(), 0, again, this@AnchorPkPresenter)
            if (result.isSuccess()) getView()?.onPkEnded() else ToastUtils.show3(result.msg)
        }
    }

    private fun apply(stats: Stats) {
        this.stats = stats
        val service = ServiceLocator2.get(IAnchorPkService::class.java)
        val before = service.pkStatus
        val view = getView()
        when (stats.mode) {
            0 -> if (stats.secondary?.window?.roomId == roomId()) {
                service.pkStatus = IAnchorPkService.PK_STATUS_RECEIVER
                view?.showInviteDialog(stats.primary)
            } else {
                service.pkStatus = IAnchorPkService.PK_STATUS_INVITE
            }
            1 -> {
                service.pkStatus = IAnchorPkService.PK_STATUS_PLAYING
                if (before != IAnchorPkService.PK_STATUS_PLAYING) {
                    view?.dismissInviteDialog()
                    view?.showStartDialog(stats)
                    view?.connectPkVoice(stats)
                }
                view?.updatePkState()
            }
            4 -> {
                service.pkStatus = IAnchorPkService.PK_STATUS_PUNISHING
                if (before == IAnchorPkService.PK_STATUS_PLAYING) view?.showResultView(stats)
                view?.updatePkState()
                view?.resumePkCountdown()
            }
            else -> {
                service.pkStatus = IAnchorPkService.PK_STATUS_PREPARE
                view?.dismissInviteDialog()
                if (before == IAnchorPkService.PK_STATUS_PLAYING || before == IAnchorPkService.PK_STATUS_PUNISHING) view?.onPkEnded()
            }
        }
    }

    private fun roomId(): Long = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId

    companion object {
        /** The minutes a PK lasts when the invite names none. */
        const val DEFAULT_MINUTES = 5
    }
}
