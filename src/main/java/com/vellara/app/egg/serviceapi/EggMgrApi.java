package com.vellara.app.egg.serviceapi;

import proto.nano.EggExt;

/**
 * Runs the egg game: set up once the service starts, then buys hammers, refreshes the egg's
 * status, and asks for the rank, the reward pool and the player's rewards.
 */
public interface EggMgrApi {
    void init();

    void buyEgg(int count);

    /** Asks the server for the egg's status again (hammerState as the status query takes it). */
    void changeStatus(int hammerState);

    /** Starts a new round of hits from a clean record. */
    void reset();

    void requestRank(int type);

    void requestEggRewardPools();

    void requestMyRewards(int skip, int limit);

    /**
     * Shows a batch of cracks' awards (the result dialog offers to crack times again, in the style
     * of the egg's state).
     */
    void dispatchCrackResult(EggExt.CrackEggTimesRes res, int times, int eggState);
}
