/*
 * Callbacks for a player notice, a team notice with an event id, and game over with the final
 * GameInfo.
 */
package com.talrelin.miya.game.ui.view;

import app.proto.GameProto.GameInfo;

public interface GameNoticeListener {
    public void onPlayerNotice(long playerId, String msg);
    public void onTeamNotice(String msg, int eventId);
    public void onGameOver(GameInfo gameInfo);
}
