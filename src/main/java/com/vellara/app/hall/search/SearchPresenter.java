/*
 * Drives the search panel: it asks the hall search manager for hot words when created, and for
 * room and player matches when search is called. Both answers come back later as EventBus events
 * handled on the main thread. Each handler forwards to the attached SearchView, or drops the
 * result when getView returns null. Search history is kept in SharedData under a key made of
 * "SEARCH_HOT_HISTORY_WORD" followed by the signed-in user's id, so each user has a separate list.
 */
package com.vellara.app.hall.search;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.util.JsonUtil;
import com.dalsarel.data.SharedData;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.event.GameListPresenter;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.message.SearchResponses;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:搜索面板Presenter
 */
public final class SearchPresenter extends BasePresenter<SearchView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // The hot-word request returns nothing here; its words arrive later through
        // hotSearchWordDataCallBack.
        Object hallService = ServiceLocator.get(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(hallService, "SC.get(IHallService::class.java)");
        ((HallService) hallService)
                .getSearchManager().requestHotSearchWords();
    }

    /**
     * Starts a room and player search for keyWord; the outcome reaches onSearchResultRsp as a
     * SearchResultEvent, not through a return value.
     */
    public final void search(String keyWord) {
        Intrinsics.checkParameterIsNotNull(keyWord, "keyWord");
        Object hallService = ServiceLocator.get(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(hallService, "SC.get(IHallService::class.java)");
        ((HallService) hallService).getSearchManager().searchRoomAndPlayer(keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSearchResultRsp(GameListPresenter.SearchResultEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A successful event goes to showSearchResult and any other to showSearchFailed; in both
        // cases nothing happens while no view is attached.
        if (event.success) {
            SearchView view = getView();
            if (view != null) {
                SearchResponses.SearchResult result = event.searchRoomAndPlayerRes;
                // On success the response must be present; a null searchRoomAndPlayerRes makes
                // this check throw.
                Intrinsics.checkExpressionValueIsNotNull(result, "event.searchRoomAndPlayerRes");
                view.showSearchResult(result);
            }
        } else {
            SearchView view = getView();
            if (view != null) {
                view.showSearchFailed();
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void hotSearchWordDataCallBack(GameListPresenter.HotSearchWordEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (getView() != null) {
            // Copies the array into a list for showHotWords, checking each word for null; an empty
            // array yields an empty list.
            String[] searchWordList = event.getSearchWordList();
            List<String> list = (List)(new ArrayList());
            String[] words = searchWordList;
            Intrinsics.checkExpressionValueIsNotNull(searchWordList, "searchWordList");
            String[] wordArray = words;
            int count = words.length;

            for(int i = 0; i < count; ++i) {
                String value = wordArray[i];
                Intrinsics.checkExpressionValueIsNotNull(value, "value");
                list.add(value);
            }

            SearchView view = getView();
            if (view != null) {
                view.showHotWords((List)list);
            }
        }

    }

    /**
     * Writes an empty string under this user's history key rather than deleting the key; for user
     * id 1001 the key is "SEARCH_HOT_HISTORY_WORD1001".
     */
    public final void clearHistory() {
        SharedData instance = SharedData.getInstance();
        StringBuilder sb = new StringBuilder();
        String SEARCH_HOT_HISTORY_WORD = "SEARCH_HOT_HISTORY_WORD";
        sb.append(SEARCH_HOT_HISTORY_WORD);
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        sb.append(masterProfile.getId());
        instance.putString(sb.toString(), "");
    }

    /**
     * Saves the map's values as a JSON list under the same per-user key, dropping the Long keys.
     * They come out in ascending key order because TreeMap iterates sorted by key, so {5="b",
     * 2="a"} gives the list ["a", "b"]. A null map writes nothing.
     */
    public final void saveHistory(TreeMap<Long, String> treeMap) {
        if (treeMap != null) {
            List list = (List)(new ArrayList());
            Iterator iterator = ((Map)treeMap).entrySet().iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    String jsonString = JsonUtil.toJson(list);
                    // A null or empty JSON string skips the write, leaving any earlier stored
                    // history in place.
                    if (jsonString != null && !Intrinsics.areEqual((Object)jsonString, (Object)"")) {
                        SharedData instance = SharedData.getInstance();
                        StringBuilder sb = new StringBuilder();
                        String SEARCH_HOT_HISTORY_WORD = "SEARCH_HOT_HISTORY_WORD";
                        sb.append(SEARCH_HOT_HISTORY_WORD);
                        Object userService = ServiceLocator.get(IUserService.class);
                        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
                        IUserSession userSession = ((IUserService) userService).getUserSession();
                        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
                        IMasterProfile masterProfile = userSession.getMasterProfile();
                        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
                        sb.append(masterProfile.getId());
                        instance.putString(sb.toString(), jsonString);
                    }
                    // Leaves the loop once every entry has been copied and the write decision
                    // made.
                    break;
                }

                Map.Entry entry = (Map.Entry)iterator.next();
                // Values are cast to String, and repeated values are kept, since only the keys are
                // unique in the map.
                list.add((String)entry.getValue());
            }
        }

    }
}
