package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.FlyScreenBean;

/**
 * Queues fly-screen items and plays them in turn. The room tracks are cleared when the room data
 * changes.
 */
public interface ITrackManager {
    /**
     * add fly item
     */
    void addFlyQuery(FlyScreenBean bean);

    /**
     * clear room fly tracks and safe. for room data change
     */
    void clearRoomTracks();

    /**
     * show fly item anim
     */
    void showAward();
}
