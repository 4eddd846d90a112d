package com.vellara.serviceapi.hall.api;

/**
 * Hall search; results are posted as SearchEvents.
 */
public interface SearchManager {
    void requestHotSearchWords();
    void searchRoomAndPlayer(String word);
}
