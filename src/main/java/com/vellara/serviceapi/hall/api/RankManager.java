package com.vellara.serviceapi.hall.api;

/**
 * Loads the hall rank lists; results are posted as RankEvents.
 */
public interface RankManager {
    void requestGiftRank(int day);
    void requestRankData(int rankTime);

    /** One gift's ranking (who received it most); posted as a RankListEvent. */
    void queryGiftRankList(int giftId);
}
