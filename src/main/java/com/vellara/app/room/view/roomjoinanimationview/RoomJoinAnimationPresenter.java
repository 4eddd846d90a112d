/*
 * Shows the room entrance animation through the attached view. The local user's own entrance is
 * built from the master profile and played when the view is created, unless the room is half quit.
 * Otherwise it plays once a room join succeeds with code 0. The started flag allows it at most
 * once per presenter. Enter events for other players play their own animation, and enter events
 * for the local user are skipped.
 */
package com.vellara.app.room.view.roomjoinanimationview;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.room.RoomProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomJoinAnimationPresenter extends BasePresenter<RoomJoinAnimationContract> {
    /**
     * Set by the first sendMasterJoin call, so the view-creation path and the join-success path
     * together show the local entrance only once.
     */
    private boolean started = false;

    @Override
    public void onCreateView() {
        super.onCreateView();
        IRoomSession roomSession = ServiceLocator.get(IRoomService.class).getRoomSession();
        // In a half-quit room the local entrance waits for the RoomJoinSuccess event instead of
        // playing right away.
        if (!roomSession.isHalfQuitRoom()) {
            sendMasterJoin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerEnterRoom(RoomEvent.OnPlayerEnter enterInfo) {
        Intrinsics.checkNotNullParameter(enterInfo, "enterInfo");
        long playerId = enterInfo.getPlayerEnter().player.id;
        IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
        IMasterProfile profile = userSession.getMasterProfile();
        // The local user's entrance comes from sendMasterJoin, so their own enter event is skipped
        // to avoid playing it twice.
        if(playerId != profile.getId()){
            RoomJoinAnimationContract view = getView();
            if(view != null) {
                app.proto.ChairMessages.ChairNickInfo player = enterInfo.getPlayerEnter().player;
                view.showJoinAnimation(player);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void enterRoomSuccess(RoomEvent.RoomJoinSuccess event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A non-zero code means the join failed, and nothing is shown.
        if (event.getCode() != 0) {
        } else {
            sendMasterJoin();
        }

    }

    private void sendMasterJoin() {
        if(started){
            return;
        }
        started = true;
        // Builds the player record from the local profile, copying id, effect, name, icon, wealth
        // and charm level, so it matches what an enter event would carry.
        app.proto.ChairMessages.ChairNickInfo chairPlayer = new app.proto.ChairMessages.ChairNickInfo();
        IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
        IMasterProfile profile = userSession.getMasterProfile();
        chairPlayer.id = profile.getId();
        chairPlayer.effect = profile.getEffect();
        chairPlayer.name = profile.getName();
        chairPlayer.icon = profile.getIcon();
        chairPlayer.wealthLevel = profile.getWealthLevel();
        chairPlayer.charmLevel = profile.getCharmLevel();
        // If no view is attached, the animation is skipped, but started stays true, so it will not
        // be retried.
        RoomJoinAnimationContract view = getView();
        if(view != null) {
            view.showJoinAnimation(chairPlayer);
        }
    }
}
