/*
 * Callbacks through which GiftPresenter pushes gift data and room-entry ids to its view.
 */
package com.vellara.app.hall.friend.gift;

import app.proto.ChairMessages;

public interface GiftCallback {

    void showGifts(ChairMessages.GiftRecordList gifts);

    void onActivityRoomClick(long roomId);

    void onFragmentRoomClick(long roomId);
}
