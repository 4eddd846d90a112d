/*
 * View side of the join animation: plays one player's entrance.
 */
package com.vellara.app.room.view.roomjoinanimationview;

import proto.room.RoomProto;

public interface RoomJoinAnimationContract {
    void showJoinAnimation(app.proto.ChairMessages.ChairNickInfo player);
}
