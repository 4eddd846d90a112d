/*
 * Immutable holder pairing a game id with a cpId string, both fixed at construction and read back
 * through getters.
 */
package org.cocos2dx.lib;

public final class GameInfo {
    private final String gameId;
    private final String cpId;

    public GameInfo(String gameId, String cpId) {
        this.gameId = gameId;
        this.cpId = cpId;
    }

    public final String getCpId() {
        return this.cpId;
    }

    public final String getGameId() {
        return this.gameId;
    }
}
