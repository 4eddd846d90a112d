/*
 * Declares room member list operations: paging the player list, looking up one player as a
 * ChairNickInfo, entry effects and follow-entry displays, and following rooms from the hall or
 * rank screens.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

public interface IUserListCtrl {

    void updatePlayerList(int page, int size);

    void getRealPlayerList();

    ChairMessages.ChairNickInfo queryPlayer(long playerId);

    void cancelReceiveWindow();

    void enterEffectShow(ChairMessages.ChairNickInfo player, String effect);

    void followEnterShow(ChairMessages.ChairNickInfo player, long roomId, String roomName, String name, String icon, int type);

    void followRoomFromHall(long playerId, String name, int source, String roomName, String icon);

    void followRoomFromRank(long playerId, String name);
}
