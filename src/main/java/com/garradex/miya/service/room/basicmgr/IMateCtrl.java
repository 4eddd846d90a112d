/*
 * Declares the three requests of a mutual-choice round: start, pick, result.
 */
package com.garradex.miya.service.room.basicmgr;

public interface IMateCtrl {

    void startMateChoice();

    void mateChoiceChair(long playerId);

    void mateChoiceResult();
}
