/*
 * Handles the actions behind the room toolbox popup. Each public action reads room, user or app
 * state through ServiceLocator and does its work: posting an EventBus event, routing with ARouter,
 * showing a dialog or muting audio. It then calls onRefresh on the attached view, which closes the
 * popup. The room-theme badge state is kept in per-user preferences, and the view reads it when it
 * builds its items. Two main-thread EventBus subscribers react to outside events: one closes the
 * popup and the other adds or removes the egg item.
 */
package com.vellara.app.room.home.toolboxpopup

import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.fenlario.lib.liveapi.ILiveService
import com.dalsarel.DisplayUtil
import com.vellara.app.egg.serviceapi.EggEvents
import com.vellara.app.room.RoomActivity
import com.vellara.app.room.common.RoomBaseView
import com.vellara.app.room.result.ResultTypes
import com.vellara.app.room.event.result.RootViewActions
import com.vellara.app.room.home.theme.RoomThemeDialogFragment
import com.vellara.app.room.plugin.chairpk.ChairPkEvents
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.PreferenceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * getView() may return null when no view is attached, so every view call here is null-safe and is
 * skipped in that case.
 */
class ToolboxPresenter : RoomBaseView<ToolboxView>() {

    /**
     * Closes the popup whenever an ActivityNone root-view action is delivered; it runs on the main
     * thread, so touching the view is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootViewClickedAction(action: RootViewActions.ActivityNone) {
        getView()?.onRefresh()
    }

    /**
     * ResultTypeB is posted before saveLoadRoomClick runs, so subscribers see the event before
     * that call's effects, and the popup is closed last.
     */
    fun onSaveLoadClicked() {
        EventBus.post(ResultTypes.ResultTypeB())
        saveLoadRoomClick()
        getView()?.onRefresh()
    }

    fun onEventTriggered() {
        EventBus.post(ResultTypes.ResultTypeA())
        getView()?.onRefresh()
    }

    fun openMusicPlayer() {
        ARouter.getInstance().build("/music/song").navigation()
        getView()?.onRefresh()
    }

    /**
     * The key ends with the logged-in user's id, so each account on the device has its own flag. A
     * missing key reads as true, so a user who never opened the theme dialog sees the badge.
     * Example: user 42 reads roomThemeIsUnRead_42.
     */
    fun isRoomThemeUnread(): Boolean {
        val preferenceHelper = PreferenceHelper.get(DisplayUtil.getAppContext())
        val masterProfile = ServiceLocator.get(IUserService::class.java)
            .userSession.masterProfile
        return preferenceHelper.getBoolean(
            "roomThemeIsUnRead_" + masterProfile.id,
            true
        )
    }

    /**
     * Clears the flag under the same per-user key, notifies other listeners through
     * RoomThemeIsReadedChangeEvent and hides the badge on this popup's theme item.
     */
    private fun markRoomThemeRead() {
        val preferenceHelper = PreferenceHelper.get(DisplayUtil.getAppContext())
        val masterProfile = ServiceLocator.get(IUserService::class.java)
            .userSession.masterProfile
        preferenceHelper.putBoolean(
            "roomThemeIsUnRead_" + masterProfile.id, false
        )
        EventBus.post(RoomEvent.RoomThemeIsReadedChangeEvent())
        getView()?.setRoomThemeUnread(false)
    }

    /**
     * The flag is written and the event posted only on the first opening, and later calls go
     * straight to the dialog. The route result is cast, so it must resolve to a
     * RoomThemeDialogFragment or the cast throws.
     */
    fun showRoomThemeDialog(activity: SupportActivity) {
        if (isRoomThemeUnread()) {
            markRoomThemeRead()
        }
        val dialog: RoomThemeDialogFragment = ARouter.getInstance()
            .build("/room/theme/RoomThemeDialogFragment")
            .navigation() as RoomThemeDialogFragment
        dialog.show(activity.supportFragmentManager, "roomThemeDialog")
        getView()?.onRefresh()
    }

    fun onCloseClicked() {
        getView()?.onRefresh()
    }

    /**
     * Unlike the other actions, this one closes the popup before posting its event.
     */
    fun onChairPkClicked() {
        getView()?.onRefresh()
        EventBus.post(ChairPkEvents.ChairPkEmptyEvent())
    }

    /**
     * The report targets the room itself. The room id goes under the playerid key and the room
     * name under playerName, both read from the current room session.
     */
    fun openReport() {
        val roomBaseInfo = ServiceLocator.get(IRoomService::class.java)
            .roomSession.roomBaseInfo
        ARouter.getInstance()
            .build("/user/ui/visitingcard/ReportActivity")
            .withLong("playerid", roomBaseInfo.roomId)
            .withString(
                "playerName", ServiceLocator.get(IRoomService::class.java)
                    .roomSession.roomBaseInfo.roomName
            )
            .withInt("reportType", 0)
            .navigation()
        getView()?.onRefresh()
    }

    /**
     * Flips the session's isSilence flag and applies the new state to the live service by muting
     * or unmuting every remote audio stream, then shows a toast. The flag and the audio change
     * together, so the next call takes the opposite branch.
     */
    fun toggleSilence() {
        val masterInfo = ServiceLocator.get(IRoomService::class.java)
            .roomSession.masterInfo
        if (masterInfo.isSilence) {
            ServiceLocator.get(ILiveService::class.java)
                .muteAllRemoteAudioStreams(false)
            masterInfo.isSilence = false
            ToastUtil.show("取消静音")
        } else {
            ServiceLocator.get(ILiveService::class.java)
                .muteAllRemoteAudioStreams(true)
            masterInfo.isSilence = true
            ToastUtil.show("静音")
        }
        getView()?.onRefresh()
    }

    /**
     * The cast requires the given activity to be a RoomActivity, or a ClassCastException is
     * thrown. The current user's id goes under userId.
     */
    fun openRoomSettings(activity: SupportActivity) {
        val playerId = ServiceLocator.get(IUserService::class.java)
            .userSession.masterProfile.id
        ARouter.getInstance()
            .build("/room/roomSettings/RoomSettingActivity")
            .withLong("userId", playerId)
            .navigation(activity as RoomActivity)
        getView()?.onRefresh()
    }

    /**
     * Returns false when the room has no roomPatternCommon, and otherwise true only when its type
     * is 1.
     */
    fun isCommonPattern(): Boolean {
        val roomBaseInfo = ServiceLocator.get(IRoomService::class.java)
            .roomSession.roomBaseInfo
        val roomPatternCommon = roomBaseInfo.roomPatternCommon
        return roomPatternCommon != null && roomPatternCommon.type == 1
    }

    /**
     * Reads on/off status 1 from the app session; the view uses the result to decide whether to
     * add the egg item.
     */
    fun isEggEnabled(): Boolean {
        return ServiceLocator.get(IAppService::class.java)
            .appSession.getOnOffStatus(1)
    }

    /**
     * A new dialog is created on each call with a width scale of 1.0, and no instance is kept.
     */
    fun showFeedbackDialog(activity: SupportActivity) {
        val dialog = RoomFeedBackDialog(activity)
        dialog.widthScale(1.0f)
        dialog.show()
        getView()?.onRefresh()
    }

    /**
     * Null events are ignored. Otherwise the enabled flag goes to the view, which inserts or
     * removes the egg item at the front of the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eggEntranceSwitchEvent(event: EggEvents.EggEntranceSwitchEvent?) {
        if (event == null) {
            return
        }
        getView()?.setCollectState(event.enabled)
    }
}
