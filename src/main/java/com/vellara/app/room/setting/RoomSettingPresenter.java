/*
 * Room settings presenter: onCreate requests the room pattern config and the admin information
 * from the room service, and the answers come back as event-bus events handled here on the main
 * thread. Each handler forwards its event to the attached view, or drops it when no view is
 * attached. Name, reception and notice saves all make the view reload room info. Chair mode and
 * charm changes arrive both as room events and as pushed setting notifications, and only the chair
 * mode event also writes the mode into the shared room session.
 */
package com.vellara.app.room.setting;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomSettingPresenter extends RoomBaseView<RoomSettingView> {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both requests return nothing here; their results reach onRoomPatternConfigRes and
        // onGetRoomAdminInfoEvent.
        fetchRoomPatternConfig();
        fetchRoomAdminInfo();
    }

    public final void fetchRoomAdminInfo() {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomAdminInformation();
    }

    public final void fetchRoomPatternConfig() {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getSettingCtrl().getRoomPatternConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomPatternConfigRes(RoomEvent.RoomPatternConfig event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.bindRoomConfig(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetRoomNameSuccess(RoomEvent.setRoomNameSuccessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.reloadRoomInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetReceptionSuccessEvent(RoomEvent.SetReceptionSuccessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.reloadRoomInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetNoticeSuccessEvent(RoomEvent.SetNoticeSuccessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.reloadRoomInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetRoomAdminInfoEvent(RoomEvent.GetRoomAdminInfoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            // The admin response is passed on unchanged, so the view decides what count to show
            // from it.
            view.showAdminAmount(event.getRoomAdminInformationRes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomRankModeEvent(RoomEvent.RoomChairModeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The session's base info is updated before the view check, so the stored mode changes
        // even when no view is attached; a null base info makes the not-null check throw.
        RoomBaseInfo roomBaseInfo = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkNotNullExpressionValue(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        roomBaseInfo.setRoomMode(event.getChairMode());

        RoomSettingView view = getView();
        if (view != null) {
            view.setRoomRankChecked(event.getChairMode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomChairCountEvent(RoomEvent.RoomChairCountEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.setRoomCharmChecked(event.getChairCharmStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifyRoomCoverRsp(EventProfile.ModifyRoomCoverRsp event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.onRoomCoverModified(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEndLive(RoomEvent.EndLiveEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RoomSettingView view = getView();
        if (view != null) {
            view.finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomSettingEvent(ChairMessages.RoomSettingNotify roomSet) {
        Intrinsics.checkNotNullParameter(roomSet, "roomSet");
        // Notifications with any nonzero result are ignored entirely.
        if (roomSet.result != 0) return;
        // Setting type 9 copies chairMode into the rank toggle and type 10 copies chairCharmStatus
        // into the charm toggle; every other type is ignored. Unlike onRoomRankModeEvent, this
        // path leaves the session's room mode untouched.
        switch (roomSet.settingType) {
            case 9: {
                RoomSettingView view = getView();
                if (view != null) {
                    view.setRoomRankChecked(roomSet.chairMode);
                }
                break;
            }
            case 10:
                RoomSettingView setting= getView();
                if (setting != null) {
                    setting.setRoomCharmChecked(roomSet.chairCharmStatus);
                }
                break;
        }
    }

}
