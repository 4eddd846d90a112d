package com.vellara.app.egg.serviceapi;

/**
 * Runs the egg game: set up once the service starts, then buys hammers, refreshes the egg's
 * status, and asks for the rank, the reward pool and the player's rewards.
 */
public interface EggMgrApi {
    void init();

    void buyEgg(int count);

    /** Asks the server for the egg's status again (hammerState as the status query takes it). */
    void changeStatus(int hammerState);

    void reset();

    void requestRank(int type);

    void requestEggRewardPools();

    void requestMyRewards(int skip, int limit);
}
