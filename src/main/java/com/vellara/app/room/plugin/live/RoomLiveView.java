package com.vellara.app.room.plugin.live;

import app.proto.ActivityEventMessages;
import proto.message.ActivityMessages;

/**
 * The room's floating live activity page, as RoomLivePresenter drives it.
 */
public interface RoomLiveView {

    void onActivityInfo(ActivityMessages.ActivityInfoRes activityInfoRes);

    void onRoomEvent(ActivityEventMessages.ActivityChangeEvent event);

    void openWebPage(String title, String url);

    void openRoute(String url);
}
