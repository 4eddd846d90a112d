/*
 * Sends hot-word and keyword searches as protocol requests and reports results only through
 * EventBus events, so each method returns as soon as the request is started. Each request is an
 * anonymous protocol subclass whose onResponse casts the payload and hands it to a typed handler.
 * The hot-word path posts an event only on success. The keyword search posts a SearchEvent on both
 * success and failure.
 */
package com.vellara.app.hall.service;

import com.vellara.service.protocol.Protocols;
import com.vellara.serviceapi.hall.api.SearchManager;
import com.vellara.serviceapi.hall.event.SearchEvents;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;

import proto.message.SearchResponses;

public class HallSearchImpl implements SearchManager
{

    @Override
    public void requestHotSearchWords()
    {
        LogUtil.log("hall_log", "getHotSearchWord");
        SearchResponses.HotSearchRequest hotSearchRequest = new SearchResponses.HotSearchRequest();
        // The hot-word request carries no fields, and execute() is called without an executor
        // argument.
        new Protocols.HotSearchProtocol(hotSearchRequest)
        {
            @Override
            public void onResponse(Object response, boolean fromCache)
            {
                // The cast assumes the protocol delivers a HotSearchResponse; any other payload
                // type throws ClassCastException here.
                handleHotSearchResponse((SearchResponses.HotSearchResponse)response, fromCache);
            }

            public void handleHotSearchResponse(SearchResponses.HotSearchResponse response, boolean fromCache)
            {
                // Base protocol handling runs before the words are logged and posted.
                super.onResponse(response, fromCache);
                LogUtil.log("hall_log", "getHotSearchWord onResponse: "+ response.words);
                EventBus.post(new SearchEvents.HotSearchEvent(response.words));
            }

            @Override
            public void onError(NetError error, boolean fromCache)
            {
                // Failure is only logged: no HotSearchEvent is posted, so subscribers hear nothing
                // when the request fails.
                super.onError(error, fromCache);
                LogUtil.log("hall_log", "getHotSearchWord error: "+ error.getMessage());
            }
        }.execute();
    }

    @Override
    public void searchRoomAndPlayer(String word) {
        SearchResponses.SearchRequest req = new SearchResponses.SearchRequest();
        // The keyword is sent exactly as given; nothing here trims it or checks it for null or
        // empty.
        req.keyword = word;
        new Protocols.SearchProtocol(req){
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleSearchResponse((SearchResponses.SearchResult) response, fromCache);
            }

            public void handleSearchResponse(SearchResponses.SearchResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventBus.post(new SearchEvents.SearchEvent(true, response));
                LogUtil.log("hall_log", "requestSearchRoomAndPlayer success: " );
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.log("hall_log", "requestSearchRoomAndPlayer error: "+ error.getMessage());
                // A failure event with a null result is posted, so subscribers must check the
                // success flag before reading the result.
                EventBus.post(new SearchEvents.SearchEvent(false, null));
                // The raw network error message is shown to the user as a toast.
                ToastUtil.show(error.getMessage());
            }
        }.execute();

    }
}
