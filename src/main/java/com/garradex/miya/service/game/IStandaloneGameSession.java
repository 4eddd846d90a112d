/*
 * Tracks a game-ready flag and a registry of IGameContainerView objects keyed by game id that can
 * be added, looked up and removed.
 */
package com.garradex.miya.service.game;

public interface IStandaloneGameSession {
    boolean isGameAlready();

    void setGameAlready(boolean gameAlready);

    void clearGame();

    /**
     * 根据gameid获取游戏容器
     */
    IGameContainerView getGameContainer(long gameId);

    void addGameContainer(long gameId, IGameContainerView gameContainerView);

    void removeGameContainer(long gameId);
}
