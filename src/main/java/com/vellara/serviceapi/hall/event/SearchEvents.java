package com.vellara.serviceapi.hall.event;

import proto.message.SearchResponses;

/**
 * Results of HallSearchImpl, delivered to the search page as GameListPresenter events.
 */
public final class SearchEvents {
    public static class HotSearchEvent extends GameListPresenter.HotSearchWordEvent {
        public HotSearchEvent(String[] words) {
            super(words);
        }
    }

    public static class SearchEvent extends GameListPresenter.SearchResultEvent {
        public SearchEvent(boolean success, SearchResponses.SearchResult result) {
            super(success, result);
        }
    }
}
