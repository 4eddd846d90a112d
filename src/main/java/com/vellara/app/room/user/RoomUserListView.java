/*
 * Display callbacks for the room's player list and its online head count.
 */
package com.vellara.app.room.user;

import app.proto.ChairMessages;

import java.util.List;

public interface RoomUserListView {
    void showPlayerList(List<ChairMessages.ChairNickInfo> mScenePlayers);
    void notifyAdapterChanged();
    void resetList();
    void showOnlineNum(int num);
}
