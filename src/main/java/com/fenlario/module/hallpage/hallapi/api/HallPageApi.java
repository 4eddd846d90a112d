/*
 * Declares the hall page contract: load the navigation bar and module data, keep a preloaded
 * navigation response, track selected positions per page id, refresh or drop cached data, enter a
 * room from a module, and show or hide the home pager. Only signatures are given here, so call
 * order, threading and where results go depend on the implementing class.
 */
package com.fenlario.module.hallpage.hallapi.api;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;

import proto.hall.msg.HallNavResponse;

public interface HallPageApi {

    void requestHallNavigation(boolean refresh, int pageId);

    HallNavResponse getPreloadHallNavData();

    void setPreloadHallNavData(HallNavResponse hallNavResponse);

    void onHallNavResponse(HallNavResponse hallNavResponse, boolean isFromCache, int pageId);

    void checkToUpdateHallNacData(HallNavResponse hallNavResponse);

    void requestHallMods(int pageId, int navId, int subNavId, boolean refresh);

    void requestHallModData(HallModBean hallModBean);

    void requestHallMoreMods(HallTabBean hallTabBean);

    void requestHallModData2(HallModBean hallModBean);

    void requestHallModMoreData2(HallModBean hallModBean);

    HallBean getHallNavigation(int pageId);

    int getHallNavigationDefaultPos(int pageId);

    void setHallNavigationDefaultPos(int pageId, int pos);

    /**
     * Unlike setHallNavigationDefaultPos, this takes no page id, only a position.
     */
    void setHallSubNavigationDefaultPos(int pos);

    void requestRefreshCollection();

    void requestRefresh(int pageId, int navId);

    /**
     * Overload of requestRefresh that also takes the previous nav id, the current position and a
     * flag for refreshing the whole hall page.
     */
    void requestRefresh(int pageId, int oldNavId, int currPos, int navId, boolean refreshHallPage);

    void removeCache(int pageId, int navId);

    void quickEnterRoom(HallModBean hallModBean);

    void requestCleanMyFootPrint();

    void hallNavJump(int pageId);

    int getCurrentPageId();

    void setCurrentPageId(int currentPageId, int pos);

    void hiddenHomeViewPager();

    void showHomeViewPager();
}
