/*
 * On each broadcast room-info change, delivered on the main thread, this presenter first stores
 * the new room info in the game service's session. It then passes the info to the attached
 * GameRoomListener, with true as the second argument. The session is updated even when no view is
 * attached, so the stored room info stays current while the screen is gone.
 */
package com.talrelin.miya.game.ui.view;

import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.game.GameMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameRoomPresenter extends BasePresenter<GameRoomListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameRoomInfoUpdate(GameEvent.OnBroadcastGameRoomInfoChanged onBroadcastGameRoomInfoChanged) {
        Object gameService = ServiceLocator.get(IGameService.class);
        ((IGameService) gameService).getGameSession().setCurrentGameRoomInfo(onBroadcastGameRoomInfoChanged.getGameRoomInfo().gameRoomInfo);
        GameRoomListener gameRoomListener = getView();
        if (gameRoomListener != null) {
            GameMessages.GameRoomInfo gameRoomInfo = onBroadcastGameRoomInfoChanged.getGameRoomInfo().gameRoomInfo;
            gameRoomListener.onRoomUpdated(gameRoomInfo, true);
        }
    }
}
