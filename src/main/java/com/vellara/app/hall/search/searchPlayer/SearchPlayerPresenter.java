package com.vellara.app.hall.search.searchPlayer;

import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ISettingCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches players by word through the room's settings (SearchPlayers) and names the one chosen a
 * manager of the room (type 15) or takes it back (10), as the room's admin cards do.
 */
public class SearchPlayerPresenter extends BasePresenter<SearchPlayerView> {
    /** The page's state: 1 adds managers, 2 removes them. */
    private final int state;

    public SearchPlayerPresenter(int state) {
        this.state = state;
    }

    private ISettingCtrl settingCtrl() {
        return ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl();
    }

    public void loadPlayers(int page, int size, String key) {
        settingCtrl().searchPlayerData(page, size, key);
    }

    public void addManager(long playerId, int type) {
        settingCtrl().setRoomAdmin(playerId, type);
    }

    public void removeManager(long playerId) {
        settingCtrl().setRoomAdmin(playerId, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSearch(RoomEvent.PlayerSearch event) {
        if (getView() != null) {
            getView().showPlayers(event.getSearhEntries());
        }
    }
}
