package com.vellara.game.bounty.api.event;

import app.proto.BountyConfigs;

/**
 * A player's game information, broadcast to the room (shown in the room's chat).
 */
public class BountyInfoEvent {
    private final BountyConfigs.PlayerGameInfo playerGameInfo;

    public BountyInfoEvent(BountyConfigs.PlayerGameInfo playerGameInfo) {
        this.playerGameInfo = playerGameInfo;
    }

    public BountyConfigs.PlayerGameInfo getPlayerGameInfo() {
        return playerGameInfo;
    }
}
