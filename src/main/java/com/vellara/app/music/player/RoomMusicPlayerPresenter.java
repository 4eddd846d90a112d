/*
 * Passes two EventBus events, a new room setting and all game resources becoming ready, to the
 * attached player view on the main thread. Both events trigger the same view refresh,
 * onRoomSettingBack, which re-checks whether the small player should show.
 */
package com.vellara.app.music.player;

import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.music.IMusicRoomPlayer;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomMusicPlayerPresenter extends BasePresenter<IMusicRoomPlayer> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomSettingBack(RoomEvent.RoomNewSettingBack back) {
        IMusicRoomPlayer view = getView();
        // No attached view means nothing to refresh, so the event is dropped.
        if (view != null) {
            view.onRoomSettingBack();
        }
    }


    /**
     * 游戏资源就绪后刷新播放器的显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameResourceAllReady(GameEvent.GameResourceAllReady event) {
        IMusicRoomPlayer view = getView();
        if (view != null) {
            view.onRoomSettingBack();
        }
    }
}
