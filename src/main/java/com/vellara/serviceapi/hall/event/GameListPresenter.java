/*
 * Holds the search page's result and hot-word events, which SearchEvents subclasses without adding
 * fields.
 */
package com.vellara.serviceapi.hall.event;

import proto.message.SearchResponses;

/**
 * Search results for the hall search page.
 */
public final class GameListPresenter {
    public static class SearchResultEvent {
        public final boolean success;
        /**
         * Stored whatever success says; check the flag before trusting the result, which nothing
         * here requires to be non-null.
         */
        public final SearchResponses.SearchResult searchRoomAndPlayerRes;

        public SearchResultEvent(boolean success, SearchResponses.SearchResult searchRoomAndPlayerRes) {
            this.success = success;
            this.searchRoomAndPlayerRes = searchRoomAndPlayerRes;
        }
    }

    public static class HotSearchWordEvent {
        /**
         * Stored and returned as the same array, not copied.
         */
        private final String[] searchWordList;

        public HotSearchWordEvent(String[] searchWordList) {
            this.searchWordList = searchWordList;
        }

        public String[] getSearchWordList() {
            return searchWordList;
        }
    }
}
