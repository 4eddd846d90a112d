/*
 * Backs the shared-chair view while rooms are linked for PK. Every query reads the PK plugin's
 * current SharingRoomChairs state from the room module service again instead of caching it. A null
 * state means there is no shared room. isRoomOwner compares the room session's owner with the
 * signed-in user. The action methods call the PK plugin directly: bindPk, destroy, reset, or a
 * room jump. Two main-thread EventBus handlers update the view: a ResultEmptyItem event triggers
 * refreshView, and speaker events update the speaking indicator for the first shared chair.
 */
package com.vellara.app.room.home.chair.share;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.fenlario.lib.liveapi.LiveModels;
import com.vellara.app.room.service.IRoomModuleService;
import com.vellara.app.room.entry.PkPluginService;
import com.vellara.app.room.result.ResultEmpty;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChairSharePresenter extends BasePresenter<ChairShareView> {
    /**
     * Returns the plugin's current shared-room state, or null when there is none.
     */
    private final ChairMessages.SharingRoomChairs getPkRoomInfo() {
        Object moduleService = SC.get(IRoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
        return ((IRoomModuleService) moduleService).getPkPluginService().getPkState();
    }

    /**
     * Returns null when there is no state, the chair array is empty, or its first entry is null.
     */
    public final ChairMessages.Chair getFirstChair() {
        ChairMessages.SharingRoomChairs ni = getPkRoomInfo();
        if (ni != null) {
            ChairMessages.Chair[] chairInfoArr = ni.chairs;
            if (chairInfoArr.length != 0 && chairInfoArr[0] != null) {
                return chairInfoArr[0];
            }
        }
        return null;
    }

    /**
     * Returns true only when the session has a room owner and that owner's id equals the signed-in
     * user's id. A missing owner gives false.
     */
    public final boolean isRoomOwner() {
        Object roomService = SC.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        ChairsInfo chairsInfo = ((IRoomService) roomService).getRoomSession().getChairsInfo();
        Intrinsics.checkExpressionValueIsNotNull(chairsInfo, "SC.get(IRoomService::cla…a).roomSession.chairsInfo");
        ChairMessages.ChairNickInfo cp3 = chairsInfo.getRoomOwner();
        if (cp3 != null) {
            long cId = cp3.id;
            Object service = SC.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
            IMasterProfile mp = ((IUserService) service).getUserSession().getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull(mp, "SC.get(IUserService::cla…userSession.masterProfile");
            if (cId == mp.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the plugin's isReady flag, which is separate from the isPking flag used by
     * isPkInProgress.
     */
    public final boolean isPkStarted() {
        Object moduleService = SC.get(IRoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
        PkPluginService pps = ((IRoomModuleService) moduleService).getPkPluginService();
        return pps.isReady();
    }

    public final boolean isPkInProgress() {
        Object moduleService = SC.get(IRoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
        PkPluginService pps = ((IRoomModuleService) moduleService).getPkPluginService();
        return pps.isPking();
    }

    /**
     * Binds this room to the shared room when PK state exists. Without state it only shows a
     * toast.
     */
    public final void invitePk() {
        ChairMessages.SharingRoomChairs ni = getPkRoomInfo();
        if (ni != null) {
            Object moduleService = SC.get(IRoomModuleService.class);
            Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
            PkPluginService pps = ((IRoomModuleService) moduleService).getPkPluginService();

            Object service = SC.get(IRoomService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
            RoomBaseInfo rbi = ((IRoomService) service).getRoomSession().getRoomBaseInfo();
            Intrinsics.checkExpressionValueIsNotNull(rbi, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
            // The argument order is this room's id first, then the shared room's id.
            pps.bindPk(rbi.getRoomId(), ni.roomId);
            return;
        }
        ToastUtil.show("没有正在pk的房间");
    }

    /**
     * While isPking is true the plugin is destroyed; otherwise it is reset.
     */
    public final void togglePk() {
        if (isPkInProgress()) {
            Object moduleService = SC.get(IRoomModuleService.class);
            Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
            PkPluginService pps = ((IRoomModuleService) moduleService).getPkPluginService();
            pps.destroy();
        } else {
            Object moduleService = SC.get(IRoomModuleService.class);
            Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
            PkPluginService pps = ((IRoomModuleService) moduleService).getPkPluginService();
            pps.reset();
        }
    }

    /**
     * Does nothing without state or when the shared room id is 0, so 0 is treated as "no room".
     */
    public final void jumpToPkRoom() {
        ChairMessages.SharingRoomChairs ni = getPkRoomInfo();
        if (ni != null && ni.roomId != 0L) {
            IRoomModuleService rms = SC.get(IRoomModuleService.class);
            rms.jumpRoom(ni.roomId);
        }
    }

    /**
     * Resets the plugin whatever its current state, unlike togglePk, which checks isPking first.
     */
    public final void stopPk() {
        Object moduleService = SC.get(IRoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(moduleService, "SC.get(IRoomModuleService::class.java)");
        ((IRoomModuleService) moduleService).getPkPluginService().reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopRoomSharing(ResultEmpty.ResultEmptyItem event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The view is null once detached, so a late event is ignored.
        ChairShareView v = getView();
        if (v != null) {
            v.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveSdkSpeakerBackEvent(LiveModels.SpeakerBackEvent speakerVolume) {
        Intrinsics.checkParameterIsNotNull(speakerVolume, "speakerVolume");
        // Guards every step down to the first chair's player: no state, null or empty array, empty
        // chair, no player.
        ChairMessages.SharingRoomChairs ni = getPkRoomInfo();
        if (ni != null) {
            ChairMessages.Chair[] chairInfoArr = ni.chairs;
            if (chairInfoArr != null && chairInfoArr.length != 0) {
                ChairMessages.Chair ci = chairInfoArr[0];
                if (ci != null && ci.player != null) {
                    ChairMessages.Chair ci1 = chairInfoArr[0];
                    // Only the first chair's player is matched. For example, with player id 42
                    // there, a speaker event for uid 42 with isSpeaking true calls
                    // setIsSpeaking(true), and events for any other uid change nothing.
                    if (ci1.player.id == speakerVolume.getUid()) {
                        ChairShareView v = getView();
                        if (v != null) {
                            v.setIsSpeaking(speakerVolume.isSpeaking());
                        }
                    }
                }
            }
        }
    }
}
