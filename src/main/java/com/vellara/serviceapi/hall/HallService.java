/*
 * Declares the hall service's contract: getters for seven managers and session objects, plus two
 * void calls, one clearing the rank data session. getClanRedPointNum is void despite its get
 * prefix, so it hands no value back to its caller.
 */
package com.vellara.serviceapi.hall;

import com.vellara.serviceapi.hall.api.HallManager;
import com.vellara.serviceapi.hall.api.MainTabManager;
import com.vellara.serviceapi.hall.api.MakeFriendManager;
import com.vellara.serviceapi.hall.api.RankDataSession;
import com.vellara.serviceapi.hall.api.RankManager;
import com.vellara.serviceapi.hall.api.SearchManager;
import com.vellara.serviceapi.hall.manager.HallActivityConfigManager;

/**
 * The hall service: its managers and the clan red point.
 */
public interface HallService {
    HallManager getHallManager();
    RankManager getRankManager();
    SearchManager getSearchManager();
    MakeFriendManager getMakeFriendManager();
    MainTabManager getMainTabManager();
    RankDataSession getRankDataSession();
    HallActivityConfigManager getHallActivityConfigManager();
    void clearRankDataSession();
    void getClanRedPointNum();
}
