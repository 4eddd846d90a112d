/*
 * Fetches the hall's navigation data and its module lists from the server through task objects and
 * turns each result into an event posted on CoreEventBus, so screens learn about data by
 * subscribing rather than from return values. Navigation results are kept per home type and page
 * id, and an MD5 comparison decides whether a new result replaces the stored one and raises
 * HallNavEvent. Per-nav filters (sex, age, distance) plus the device location are folded into
 * every non-bounty module-list request. After each first-page module response a 1500 ms
 * main-thread timer restarts, and only a quiet spell ends it with one AllModeCompleteEvent. Push
 * channels 1 and 3 are turned into hall and bounty events, and room entry is guarded by the room
 * service's state.
 */
package com.fenlario.module.hallpage.service;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.hall.AllModeCompleteEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.FriendDistanceEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallEnterEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModDataEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModData2Event;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModMoreDataEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModMoreData2Event;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModsEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallMoreModsEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallNavEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HideHomePagerEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.PathFollowBackEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.PeopleNearbyEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.PushBountyEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.PushHallEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.RefreshCollectionEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.ShowHomePagerEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallFilter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.bean.PeopleNearbyBean;
import com.fenlario.module.hallpage.cache.HallNavCache;
import com.fenlario.module.hallpage.service.net.task.FriendDistanceTask;
import com.fenlario.module.hallpage.service.net.task.LocationOffTask;
import com.fenlario.module.hallpage.service.net.task.ModDataTask;
import com.fenlario.module.hallpage.service.net.task.ModsTask;
import com.fenlario.module.hallpage.service.net.task.NavJumpTask;
import com.fenlario.module.hallpage.service.net.task.NavTask;
import com.fenlario.module.hallpage.service.net.task.FootPrintClearTask;
import com.fenlario.module.hallpage.service.net.task.PeopleNearbyTask;
import com.fenlario.module.hallpage.service.net.task.QuickEnterRoomTask;
import com.vellara.location.LocationUtil;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.data.policy.RequestPolicy;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.StringUtils;

import proto.hall.FootPrintClearRequest;
import proto.hall.HallBeans;
import proto.hall.msg.HallNavResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道页数据服务（导航栏、频道页列表等接口）
 */

public class HallSvr extends AbsXService implements HallModApi, PushListener {

    private static final String TAG = "HallSvr";

    /**
     * Prefix of the navigation cache key, which is this plus the home type, e.g. homeType 2 gives
     * "cachekey_2"; requestHallNavigation and requestNavRefresh build the same key, so they read
     * and write one cache entry per home type.
     */
    private static final String CACHEKEY = "cachekey_";

    // 当前 nav 滑到了第几页
    private int mCurrentPageId;
    /**
     * Current nav page for homeType 1, while the next field serves homeType 2; every other home
     * type, including 0 and 4, uses mCurrentPageId, and setCurrentPageId, getPageIdForNav and
     * requestNavRefresh all apply this same split.
     */
    private int mCurrentCommunityPageId = 0;
    private int mCurrentDiscoverPageId = 0;

    private String currentTab;
    /**
     * Set true by onBackground and cleared by checkToUpdateBountyData, so exactly one bounty
     * navigation refresh follows each trip to the background; it starts as false, so unboxing it
     * in that check never meets null.
     */
    private Boolean isBountyEnterBackground = false;

    // 当前 nav 子类被选定的类型
    private volatile int mSubNavigationLastSelected = -1;

    /**
     * Outer key is the home type and inner key is the page id; it is created only in onStart, so
     * getHallNavigation, removeCache and the navigation callbacks need onStart to have run first.
     * Both writers replace the whole inner map, so each home type holds at most one page's
     * HallBean.
     */
    private HashMap<Integer, HashMap<Integer, HallBean>> mHallBeanHashMap;

    /**
     * Main-looper handler that times the "all modules done" notice; notifyAllHallModeReqComplete
     * sets it to null after firing, which silences scheduleCompleteCheck until onLogin creates a
     * new one.
     */
    private Handler hallModeReqCompleteHandler = new Handler(Looper.getMainLooper());

    /**
     * Filters keyed by buildFilterKey, filled on demand by getHallFilter or updateHallFilter;
     * onLogin replaces the map and onLogout empties it, so one account's filters do not carry into
     * the next.
     */
    private HashMap<String, HallFilter> filterMap = new HashMap<>();

    /**
     * 预先获取的大厅 Nav 数据
     */
    private HallNavResponse preloadHallNavData;

    /**
     * The stored response is used at most once: requestHallNavigation with homeType 0 consumes it
     * and sets this field back to null.
     */
    @Override
    public void setPreloadHallNavData(HallNavResponse data) {
        preloadHallNavData = data;
    }

    /**
     * Returns null before anything is set and again after requestHallNavigation has consumed the
     * data.
     */
    @Override
    public HallNavResponse getPreloadHallNavData() {
        return preloadHallNavData;
    }

    @Override
    public void onStart(ApiRequest... args) {
        super.onStart(args);
        // The map must exist before the navigation request below, whose callbacks write into it.
        mHallBeanHashMap = new HashMap<>();
        // The channel ids 1 and 3 registered here are the same values onPush switches on; a
        // message on another id reaches no branch.
        PushRegistry.getInstance().addPushListener(this, 1, HallBeans.PushNavMessage.class);
        PushRegistry.getInstance().addPushListener(this, 3, HallBeans.HandInHandData.class);
        // Because preLoad is true, requestHallNavigation returns at its first check, so starting
        // the service sends no navigation request.
        requestHallNavigation(true);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // A fresh map drops filters left from any earlier session.
        filterMap = new HashMap<>();
        // Re-arms the completion timer, which stays null after it fires once; callbacks already
        // posted on the old handler are not removed here.
        hallModeReqCompleteHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Emptying the map means the next getHallFilter call rebuilds defaults from the next
        // user's profile.
        filterMap.clear();
    }

    public void requestHallNavigation(boolean preLoad){
        // Uses homeType 0, the only home type that can be served from preloaded navigation data.
        requestHallNavigation(preLoad, 0);
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // Read by checkToUpdateBountyData, which refreshes homeType 4 navigation once when the app
        // comes back.
        isBountyEnterBackground = true;
    }

    /**
     * Either replays preloaded data or sends a NavTask; both paths end in onHallNavResponse, which
     * stores the bean and posts HallNavEvent only when the MD5 changed, while failures post a
     * HallNavEvent carrying the error code and text.
     */
    @Override
    public void requestHallNavigation(boolean preLoad, final int homeType) {
        // With preLoad true nothing is requested, so every later line runs with preLoad false.
        if (preLoad) {
            return;
        }
        // The preloaded response is fed through the normal handler as non-cache data, saved to
        // HallNavCache, then cleared so the next homeType 0 call goes to the network.
        if (homeType == 0 && preloadHallNavData != null) {
            Logger.info(TAG, "HallSvrDebug from cache!");
            onHallNavResponse(preloadHallNavData, false, homeType);
            checkToUpdateHallNacData(preloadHallNavData);
            preloadHallNavData = null;
            return;
        }
        Logger.debug(TAG, "HallSvrDebug requestHallNavigation run preLoad: %b  homeType: %d", preLoad, homeType);
        final HallBeans.HallNavRequest req = new HallBeans.HallNavRequest();
        // The page id comes from the same home-type split used when the response is stored, so the
        // bean is later found under this id.
        req.pageId = getPageIdForNav(homeType);
        req.homeType = homeType;
        new NavTask(req) {

            @Override
            public void onResponse(HallNavResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.debug(TAG, "requestHallNavigation onResponse, isPreLoad = %b, is_remember=%b, homeType=%d fromCache=%b", preLoad, response.isRemember, homeType, isCache);
                Logger.debug(TAG, "requestHallNavigation onResponse! isPreLoad = %b, response=%s!", preLoad, response);
                onHallNavResponse(response, isCache, homeType);
            }

            @Override
            public String getCacheKey() {
                return CACHEKEY + homeType;
            }

            // preLoad is always false here because of the early return, so this yields true and
            // shortLinkSupport yields false.
            @Override
            public boolean longLinkSupport() {
                return !preLoad;
            }

            @Override
            public boolean shortLinkSupport() {
                return preLoad;
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallNavigation onError: %s", error.getMessage());
                // Code -1 selects the no-network message; any other code gets the data-error
                // message, and both events carry the home type so only the matching page reacts.
                if (error.getCode() == -1) { // 无网络
                    CoreEventBus.post(new HallNavEvent(error.getCode(), BaseApp.getContext().getString(R.string.hall_net_error), homeType));
                } else {// data error
                    CoreEventBus.post(new HallNavEvent(error.getCode(), BaseApp.getContext().getString(R.string.hall_data_error), homeType));
                }
            }

        }
                .execute(RequestPolicy.NORMAL);
    }

    /**
     * Builds a HallBean from the response, the saved tab position (-1 if none) and the sub-nav
     * selection, then stores and announces it unless its MD5 equals the stored one.
     */
    @Override
    public void onHallNavResponse(HallNavResponse response, boolean fromCache, int homeType) {
        HallBean hallBeanResp = HallBean.fromResponse(getHallNavigationDefaultPos(homeType), mSubNavigationLastSelected, response);
        // An unchanged MD5 leaves both the stored bean and listeners untouched, so a cached
        // response followed by an identical network response raises only one HallNavEvent.
        if (!isHallNavChanged(homeType, hallBeanResp)) {
            Logger.debug(TAG, "no update list fromCache=%s!, md5=%s", fromCache, hallBeanResp.getMd5());
            return;
        }
        if (getHallNavigation(homeType) != null) {
            Logger.debug(TAG, " update list fromCache=%s!,new_md5=%s, old_md5=%s", fromCache, hallBeanResp.getMd5(), getHallNavigation(homeType).getMd5());
        } else {
            Logger.debug(TAG, "update list fromCache=%s!, md5=%s", fromCache, hallBeanResp.getMd5());
        }
        // A new inner map replaces the old one, so beans stored for this home type under other
        // page ids are dropped.
        HashMap<Integer, HallBean> hallBeanHashMap = new HashMap<>();
        hallBeanHashMap.put(getPageIdForNav(homeType), hallBeanResp);
        mHallBeanHashMap.put(homeType, hallBeanHashMap);
        // Posted after storing, so a listener calling getHallNavigation(homeType) sees the new
        // bean.
        CoreEventBus.post(new HallNavEvent(hallBeanResp, homeType));
    }

    @Override
    public void checkToUpdateHallNacData(HallNavResponse response) {
        // Within this class this is called only from the preloaded-data branch of
        // requestHallNavigation.
        HallNavCache.Companion.save(response);
    }

    public HallBean getHallNavigation() {
        // Default home type 0.
        return getHallNavigation(0);
    }


    /**
     * 尚未收到导航数据时返回 null
     */
    @Override
    public HallBean getHallNavigation(int homeType) {
        // The bean is looked up under the current page id, so after setCurrentPageId changes that
        // id this returns null even though the older page's bean is still in the map.
        HashMap<Integer, HallBean> hallBeanHashMap = mHallBeanHashMap.get(homeType);
        if (hallBeanHashMap != null) {
            return hallBeanHashMap.get(getPageIdForNav(homeType));
        }
        return null;
    }


    /**
     * 初始化数据
     */

    public void requestHallMods(int navId, int subNavId) {
        // Goes on with isCache false, and the next overload supplies homeType 1.
        requestHallMods(navId, subNavId, false);
    }

    public void requestHallMods(int navId, int subNavId, int homeType) {
        // Goes on with isCache false.
        requestHallMods(navId, subNavId, homeType, false);
    }

    public void requestHallMods(int navId, int subNavId, boolean isCache) {
        // Fixes homeType to 1.
        requestHallMods(navId, subNavId, 1, isCache);
    }

    @Override
    public void requestHallMods(int navId, int subNavId, int homeType, boolean isCache) {
        Logger.info(TAG, "requestHallMods run!navid=" + navId + ",subNavId=" + subNavId + ",useCacheFirst=" + isCache);
        // notifyEvent defaults to false; it is only carried into the HallModsEvent.
        requestHallMods(navId, subNavId, homeType, isCache, false);
    }

    /**
     * Bounty variant of the first-page module request: it sends bountyA and the page size but no
     * filter and no location, and reports back through the same HallModsEvent and completion
     * timer.
     */
    @Override
    public void requestHallBountyMods(int navId, int subNavId, int homeType, boolean isCache, int bountyA, int pagerSize, boolean notifyEvent) {
        Logger.info(TAG, "HallSvrDebug requestHallBountyMods run!navid=" + navId + ",subNavId=" + subNavId + ",useCacheFirst=" + isCache);
        HallBeans.HallModsRequest req = new HallBeans.HallModsRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        // Cursor 0 with loadMore false asks for the first page.
        req.cursor = 0;
        req.pageSize = 0;
        req.loadMore = false;
        // The caller's pagerSize goes into bountyB while pageSize stays 0.
        req.bountyB = pagerSize;
        req.bountyA = bountyA;

        // This task always runs with RequestPolicy.NORMAL; isCache only appears in the log line
        // above.
        new ModsTask(req) {

            @Override
            public void onResponse(HallBeans.HallModsResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "requestHallMods onResponse! fromCache = %b", fromCache);
                HallTabBean bean = new HallTabBean();
                bean.setNavId(navId);
                bean.setSubNavId(subNavId);
                bean.setMods(response.mods);
                CoreEventBus.post(new HallModsEvent(navId, subNavId, bean, notifyEvent));

                // The timer restarts on success and on error alike, so a failed tab still counts
                // toward the quiet period that ends in AllModeCompleteEvent.
                scheduleCompleteCheck();
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallMods onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error), notifyEvent));
                } else {
                    CoreEventBus.post(new HallModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error), notifyEvent));
                }

                scheduleCompleteCheck();
            }

            @Override
            public String getCacheKey() {
                // Page size and bountyA join the key so different bounty pages do not share a
                // cache entry, e.g. nav 2, sub 5, size 20, bountyA 1 gives "<base>_2_5_20_1".
                return super.getCacheKey() + "_" + navId + "_" + subNavId + "_" + pagerSize + "_" + bountyA;
            }
        }.execute(RequestPolicy.NORMAL);
    }

    /**
     * Main first-page module request: it reads the nav's filter, attaches "longitude,latitude"
     * from LocationUtil, and posts HallModsEvent with either the module list or an error text.
     */
    @Override
    public void requestHallMods(int navId, int subNavId, int homeType, boolean isCache, boolean notifyEvent) {
        Logger.info(TAG, "HallSvrDebug requestHallMods run!navid=" + navId + ",subNavId=" + subNavId + ",useCacheFirst=" + isCache);
        HallBeans.HallModsRequest req = new HallBeans.HallModsRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.cursor = 0;
        req.pageSize = 0;
        req.loadMore = false;

        // getHallFilter creates and stores a default filter when none exists, so this never needs
        // a null check.
        HallFilter hallFilter = getHallFilter(navId, subNavId);
        req.filterSex =  hallFilter.getSex();
        req.filterAge =  hallFilter.getAge();
        req.filterDistance =  hallFilter.getDistance();
        // The location is sent as "longitude,latitude", in that order.
        req.location = String.format("%s,%s", LocationUtil.getLongitude(), LocationUtil.getLatitude());

        // With isCache true the task runs CACHE_FIRST, so a cached list can arrive before the
        // network one and each arrival posts its own HallModsEvent.
        new ModsTask(req) {

            @Override
            public void onResponse(HallBeans.HallModsResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "requestHallMods onResponse! fromCache = %b", fromCache);
                HallTabBean bean = new HallTabBean();
                bean.setNavId(navId);
                bean.setSubNavId(subNavId);
                bean.setMods(response.mods);
                CoreEventBus.post(new HallModsEvent(navId, subNavId, bean, notifyEvent));

                scheduleCompleteCheck();
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallMods onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error), notifyEvent));
                } else {
                    CoreEventBus.post(new HallModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error), notifyEvent));
                }

                scheduleCompleteCheck();
            }

            @Override
            public String getCacheKey() {
                // Key per nav and sub-nav, e.g. nav 2 and sub 5 give "<base>_2_5"; the filter
                // values are not in the key.
                return super.getCacheKey() + "_" + navId + "_" + subNavId;
            }
        }.execute(isCache ? RequestPolicy.CACHE_FIRST : RequestPolicy.NORMAL);
    }

    /**
     * 每次 mod 请求结束后重新计时，1500ms 内没有新的结果就通知全部完成
     */
    private void scheduleCompleteCheck() {
        // The field is read into a local and null-checked, because after the first completion
        // notice it stays null until onLogin.
        Handler hallModeReqCompleteHandler = this.hallModeReqCompleteHandler;
        if (hallModeReqCompleteHandler != null) {
            // Dropping every pending callback before posting a new one restarts the countdown:
            // responses at 0 ms, 800 ms and 2000 ms push the notice to 1500, 2300 and finally 3500
            // ms.
            hallModeReqCompleteHandler.removeCallbacksAndMessages(null);
            this.hallModeReqCompleteHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyAllHallModeReqComplete();
                }
            }, 1500);
        }
    }

    /**
     * 只通知一次，之后 handler 置空
     */
    private void notifyAllHallModeReqComplete() {
        // The null check together with the null assignment below make the notice fire once per
        // handler.
        if (hallModeReqCompleteHandler != null) {
            Logger.info(TAG, "onAllHallModeReqComplete()");
            hallModeReqCompleteHandler.removeCallbacksAndMessages(null);
            hallModeReqCompleteHandler = null;
            // ServiceRegistry is reset before listeners hear AllModeCompleteEvent.
            ServiceRegistry.getInstance().reset();
            CoreEventBus.post(new AllModeCompleteEvent());
        }
    }

    /**
     * Re-requests one module in place: the module id goes in as the cursor with isRefresh set, and
     * only the first module returned is posted as HallModDataEvent; it does not touch the
     * completion timer.
     */
    @Override
    public void refreshHallMod(int navId, int subNavId, int id, HallBeans.HallRequest[] requests) {
        HallBeans.HallModsRequest req = new HallBeans.HallModsRequest();
        req.requests = requests;
        req.navId = navId;
        req.subNavId = subNavId;
        req.cursor = id;
        req.pageSize = 0;
        req.loadMore = false;
        req.isRefresh = true;

        // The same filter and location as the first-page request, so the refreshed module matches
        // the filtered list.
        HallFilter hallFilter = getHallFilter(navId, subNavId);
        req.filterSex =  hallFilter.getSex();
        req.filterAge =  hallFilter.getAge();
        req.filterDistance =  hallFilter.getDistance();
        req.location = String.format("%s,%s", LocationUtil.getLongitude(), LocationUtil.getLatitude());

        new ModsTask(req) {

            @Override
            public void onResponse(HallBeans.HallModsResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "requestHallMods onResponse! fromCache = %b", fromCache);
                HallTabBean bean = new HallTabBean();
                bean.setNavId(navId);
                bean.setSubNavId(subNavId);
                bean.setMods(response.mods);
                // An empty module list posts nothing, so listeners get neither data nor an error
                // for that case.
                if (bean.getMods().size() > 0) {
                    HallModBean modBean = bean.getMods().get(0);
                    CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, modBean));
                }
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallMods onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute(RequestPolicy.NORMAL);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void requestHallMoreMods(final HallTabBean tabBean) {
        if (tabBean == null) {
            // A null tab bean is only logged; no HallMoreModsEvent is posted.
            Logger.error(TAG, "requestHallMoreMods error: tabBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallMoreMods run!");
        final int navId = tabBean.getNavId();
        final int subNavId = tabBean.getSubNavId();
        HallBeans.HallModsRequest req = new HallBeans.HallModsRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        // Cursor, page size and the load-more flag come from the tab bean, so the caller keeps
        // paging state there between calls.
        req.cursor = tabBean.getCursor();
        req.pageSize = tabBean.getPageSize();
        req.loadMore = tabBean.isLoadMore();

        HallFilter hallFilter = getHallFilter(navId, subNavId);
        req.filterSex =  hallFilter.getSex();
        req.filterAge =  hallFilter.getAge();
        req.filterDistance =  hallFilter.getDistance();
        req.location = String.format("%s,%s", LocationUtil.getLongitude(), LocationUtil.getLatitude());

        // Runs with the task's default execute policy and, unlike the first-page request, does not
        // restart the completion timer.
        new ModsTask(req) {

            @Override
            public void onResponse(HallBeans.HallModsResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallMoreMods onResponse!");
                HallTabBean bean = new HallTabBean();
                bean.setNavId(navId);
                bean.setSubNavId(subNavId);
                bean.setMods(response.mods);
                CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, bean));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallMoreMods onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    @Override
    public void requestHallBountyMoreMods(final HallTabBean tabBean, int bountyA) {
        if (tabBean == null) {
            Logger.error(TAG, "requestHallMoreMods error: tabBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallMoreMods run!");
        final int navId = tabBean.getNavId();
        final int subNavId = tabBean.getSubNavId();
        HallBeans.HallModsRequest req = new HallBeans.HallModsRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.cursor = tabBean.getCursor();
        req.pageSize = tabBean.getPageSize();
        req.loadMore = tabBean.isLoadMore();
        req.bountyA = bountyA;
        req.location = String.format("%s,%s", LocationUtil.getLongitude(), LocationUtil.getLatitude());

        new ModsTask(req) {

            @Override
            public void onResponse(HallBeans.HallModsResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallMoreMods onResponse!");
                HallTabBean bean = new HallTabBean();
                bean.setNavId(navId);
                bean.setSubNavId(subNavId);
                bean.setMods(response.mods);
                CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, bean));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallMoreMods onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallMoreModsEvent(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    /**
     * 加载 Mod 具体数据
     */
    @Override
    public void requestHallModData(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModData error: modBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallModData run!");
        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        // The module's classify value is the id carried in the request and in every resulting
        // event.
        final int id = modBean.getClassify();
        HallBeans.HallModDataRequest req = new HallBeans.HallModDataRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.classify = id;
        req.sortType = modBean.getSortType();
        req.offset = modBean.getOffset();

        new ModDataTask(req) {

            @Override
            public void onResponse(HallBeans.TagDetailResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallModData onResponse!");
                // The detail is written into the caller's own modBean, and the event carries that
                // same object.
                modBean.setDetail(response);
                CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, modBean));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallModData onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallModDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    @Override
    public void requestHallModData2(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModData2 error: modBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallModData2 run!");
        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int id = modBean.getClassify();
        HallBeans.HallModDataRequest req = new HallBeans.HallModDataRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.classify = id;
        // sortType is fixed at -1 rather than taken from the bean.
        req.sortType = -1;
        req.offset = modBean.getOffset();
        // Only the first tag id is sent; with a null or empty array tagId keeps the request's
        // default.
        if (modBean.getTagIds() != null && modBean.getTagIds().length > 0) {
            req.tagId = modBean.getTagIds()[0];
        }

        new ModDataTask(req) {

            @Override
            public void onResponse(HallBeans.TagDetailResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallModData2 onResponse!");
                modBean.setDetail(response);
                CoreEventBus.post(new HallModData2Event(navId, subNavId, id, modBean));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallModData2 onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModData2Event(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallModData2Event(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    /**
     * Next page of one module's detail; unlike requestHallModData it leaves modBean alone and
     * wraps the response in a new HallModMoreBean.
     */
    public void requestHallModMoreData(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModMoreData error: modBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallModMoreData run!");
        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int id = modBean.getClassify();
        HallBeans.HallModDataRequest req = new HallBeans.HallModDataRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.classify = id;
        req.sortType = modBean.getSortType();
        req.offset = modBean.getOffset();

        new ModDataTask(req) {

            @Override
            public void onResponse(HallBeans.TagDetailResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallModMoreData onResponse!");
                CoreEventBus.post(new HallModMoreDataEvent(navId, subNavId, id, new HallModMoreBean(navId, subNavId, id, response)));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallModMoreData onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModMoreDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallModMoreDataEvent(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    @Override
    public void requestHallModMoreData2(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModMoreData2 error: modBean is null!");
            return;
        }
        Logger.info(TAG, "requestHallModMoreData2 run!");
        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int id = modBean.getClassify();
        HallBeans.HallModDataRequest req = new HallBeans.HallModDataRequest();
        req.navId = navId;
        req.subNavId = subNavId;
        req.classify = id;
        req.sortType = modBean.getSortType();
        req.offset = modBean.getOffset();
        // As in requestHallModData2 only the first tag id goes out, but here sortType comes from
        // the bean.
        if (modBean.getTagIds() != null && modBean.getTagIds().length > 0) {
            req.tagId = modBean.getTagIds()[0];
        }

        new ModDataTask(req) {

            @Override
            public void onResponse(HallBeans.TagDetailResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestHallModMoreData2 onResponse!");
                CoreEventBus.post(new HallModMoreData2Event(navId, subNavId, id, new HallModMoreBean(navId, subNavId, id, response)));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestHallModMoreData2 onError: %s", error.getMessage());
                if (error.getCode() == -1) {
                    CoreEventBus.post(new HallModMoreData2Event(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEventBus.post(new HallModMoreData2Event(navId, subNavId, id, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        }.execute();
    }

    /**
     * Posts FootPrintClearEvent(true) on success and FootPrintClearEvent(false) on error, so the
     * caller always hears back.
     */
    @Override
    public void requestCleanMyFootPrint() {
        final FootPrintClearRequest footPrintClearRequest = new FootPrintClearRequest();
        new FootPrintClearTask(footPrintClearRequest) {
            @Override
            public void onResponse(HallBeans.FootPrintClearResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestCleanMyFootPrint onResponse!");
                CoreEventBus.post(new FootPrintClearEvent(true));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                CoreEventBus.post(new FootPrintClearEvent(false));
                Logger.warn(TAG, "requestCleanMyFootPrint onError: %s", error.getMessage());
            }
        }.execute();
    }


    /**
     * 刷新 mod 列表和导航数据
     */
    @Override
    public void requestRefresh(int navId, int subNavId) {
        // Fills in id 0, which the next overload does not forward.
        requestRefresh(navId, subNavId, 0);
    }

    public void requestRefresh(int navId, int subNavId, int id) {
        // The id argument is not forwarded: requestRefresh(5, 7, 9) calls requestRefresh(5, 7, 1,
        // 0), so id becomes 1 and homeType 0.
        requestRefresh(navId, subNavId, 1, 0);
    }

    public void requestRefresh(int navId, int subNavId, int id, int homeType) {
        requestRefresh(navId, subNavId, id, homeType, false);
    }

    /**
     * Sends the module-list request and the navigation refresh side by side with no ordering
     * between them; id is passed in requestHallMods' homeType position.
     */
    @Override
    public void requestRefresh(int navId, int subNavId, int id, int homeType, boolean notifyEvent) {
        requestHallMods(navId, subNavId, id, false, notifyEvent);
        requestNavRefresh(navId, subNavId, id, homeType, notifyEvent);
    }

    @Override
    public void requestBountyRefresh(int navId, int subNavId, int id, int homeType, int pageSize, int bountyA, boolean notifyEvent) {
        // Same pairing as requestRefresh, with the bounty module request in place of the filtered
        // one.
        requestHallBountyMods(navId, subNavId, id, false, bountyA, pageSize, notifyEvent);
        requestNavRefresh(navId, subNavId, id, homeType, notifyEvent);
    }

    /**
     * Refetches navigation for the home type's current page; it stores the result but, unlike
     * onHallNavResponse, skips the MD5 check and posts no HallNavEvent on success.
     */
    private void requestNavRefresh(int navId, int subNavId, int id, int homeType, boolean notifyEvent) {
        Logger.debug(TAG, "requestRefresh run navId\uff1a %d subNavId: %d  subClassify: %d  homeType: %d", navId, subNavId, id, homeType);
        final HallBeans.HallNavRequest navRequest = new HallBeans.HallNavRequest();
        // Same home-type split as getPageIdForNav.
        if (isCommunityNav(homeType)) {
            navRequest.pageId = mCurrentCommunityPageId;
        } else if (isDiscoverNav(homeType)) {
            navRequest.pageId = mCurrentDiscoverPageId;
        } else {
            navRequest.pageId = mCurrentPageId;
        }
        navRequest.homeType = homeType;
        new NavTask(navRequest) {

            @Override
            public void onResponse(HallNavResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "requestRefresh onResponse, is_remember=%b!", response.isRemember);
                // The freshly built bean always replaces the stored one, so a later
                // getHallNavigation sees it even when nothing changed.
                HallBean hallBeanResp = HallBean.fromResponse(getHallNavigationDefaultPos(homeType), mSubNavigationLastSelected, response);
                // This if has no braces, so it guards only the log line below; storing happens
                // either way.
                if (getHallNavigation(homeType) != null)
                Logger.debug(TAG, "update list fromCache=%s!, new_md5=%s, old_md5=%s", fromCache, hallBeanResp.getMd5(), getHallNavigation(homeType).getMd5());
                HashMap<Integer, HallBean> hallBeanHashMap = new HashMap<>();
                hallBeanHashMap.put(getPageIdForNav(homeType), hallBeanResp);
                mHallBeanHashMap.put(homeType, hallBeanHashMap);
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestRefresh onError: %s", error.getMessage());
                if (error.getCode() == -1) { // 无网络
                    CoreEventBus.post(new HallNavEvent(error.getCode(), BaseApp.getContext().getString(R.string.hall_net_error), homeType));
                } else {// data error
                    CoreEventBus.post(new HallNavEvent(error.getCode(), BaseApp.getContext().getString(R.string.hall_data_error), homeType));
                }
            }

            @Override
            public String getCacheKey() {
                // Same key as requestHallNavigation, so this refresh updates the entry that call
                // reads.
                return CACHEKEY + homeType;
            }


        }.execute();
    }

    /**
     * 获取附近的人
     */
    public void requestPeopleNearby(PeopleNearbyBean peopleNearbyBean) {
        final HallBeans.PeopleNearbyRequest req = new HallBeans.PeopleNearbyRequest();
        // peopleNearbyBean must be non-null; each of its six filter values is copied into the
        // request filter.
        req.filter = new HallBeans.PeopleNearbyFilter();
        req.filter.minAge = peopleNearbyBean.getMinAge();
        req.filter.maxAge = peopleNearbyBean.getMaxAge();
        req.filter.sex = peopleNearbyBean.getSex();
        req.filter.minHeight = peopleNearbyBean.getMinHeight();
        req.filter.maxHeight = peopleNearbyBean.getMaxHeight();
        req.filter.distance = peopleNearbyBean.getDistance();

        new PeopleNearbyTask(req) {
            @Override
            public void onResponse(HallBeans.PeopleNearbyResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestPeopleNearby onResponse!");
                // Only success posts an event; an error is just logged, so listeners see nothing
                // when it fails.
                CoreEventBus.post(new PeopleNearbyEvent(response.users));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestPeopleNearby onError: %s", error.getMessage());
            }
        }.execute();
    }

    public void requestLocationOff() {
        final HallBeans.LocationOffRequest req = new HallBeans.LocationOffRequest();

        new LocationOffTask(req) {
            @Override
            public void onResponse(HallBeans.LocationOffResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The response is not read beyond the log line.
                Logger.info(TAG, "requestLocationOff onResponse!");
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestLocationOff onError: %s", error.getMessage());
            }
        }.execute();
    }

    public void requestFriendDistance(long uid) {
        final HallBeans.FriendDistanceRequest req = new HallBeans.FriendDistanceRequest();
        req.uid = uid;

        new FriendDistanceTask(req) {
            @Override
            public void onResponse(HallBeans.FriendDistanceResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "requestFriendDistance onResponse!");
                CoreEventBus.post(new FriendDistanceEvent(true, response));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.warn(TAG, "requestFriendDistance onError: %s", error.getMessage());
                // A failure posts false with a null response, so handlers must check the flag
                // before reading the response.
                CoreEventBus.post(new FriendDistanceEvent(false, null));
            }
        }.execute();
    }

    @Override
    public void quickEnterRoom(HallModBean modBean) {
        // State 0 is the only state that allows a quick-enter request.
        if (ServiceLocator2.get(IRoomService.class).getRoomStateMgr().getState() != 0) {//房间状态非空闲中，不允许调用quick enter接口
            Logger.info(TAG, "RoomState is not free , cancel quickEnterRoom request");
            return;
        }
        // Setting state 1 before sending makes a second call return early while this one is in
        // flight; an error resets it to 0, while success leaves it for later room handling.
        ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(1);
        final HallBeans.QuickEnterRoomRequest req = new HallBeans.QuickEnterRoomRequest();
        req.classify = modBean.getClassify();

        new QuickEnterRoomTask(req) {
            @Override
            public void onResponse(HallBeans.QuickEnterRoomResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEventBus.post(new HallEnterEvent(response.result));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(0);
                // The toast shows the network error message.
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.warn(TAG, "QuickEnterRoom onError: %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void hallNavJump(int navId) {
        // Unlike quickEnterRoom this neither checks nor changes the room state, yet it reports
        // through the same HallEnterEvent.
        final HallBeans.NavJumpRequest req = new HallBeans.NavJumpRequest();
        req.navId = navId;

        new NavJumpTask(req) {
            @Override
            public void onResponse(HallBeans.NavJumpResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEventBus.post(new HallEnterEvent(response.result));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.warn(TAG, "NavigationJump onError: %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * 刷新收藏列表
     */
    @Override
    public void requestRefreshCollection() {
        // Only posts the event; the collection reload is left to whatever subscribes.
        CoreEventBus.post(new RefreshCollectionEvent());
    }

    @Override
    public void setHallNavigationDefaultPos(int homeType, int pos) {
        Logger.info(TAG, "setHallNavigationDefaultPos: " + pos);
        // The home type is appended to the key, e.g. homeType 1 is stored under
        // "hall_last_select_position1".
        ConfigStore.getDefault(BaseApp.getContext()).putInt("hall_last_select_position" + homeType, pos);
    }

    @Override
    public int getHallNavigationDefaultPos(int homeType) {
        // Returns -1 when nothing was saved for that home type; onHallNavResponse passes this
        // value to HallBean.fromResponse.
        return ConfigStore.getDefault(BaseApp.getContext()).getInt("hall_last_select_position" + homeType, -1);
    }

    public int getHallSubNavigationDefaultId() {
        // Returns the same value that is passed to HallBean.fromResponse.
        return mSubNavigationLastSelected;
    }

    @Override
    public void setHallSubNavigationDefaultPos(int pos) {
        // The position is only logged; nothing is stored.
        Logger.info(TAG, "setHallSubNavigationDefaultPos: " + pos);
    }

    @Override
    public void showHomeViewPager() {
        // Fire-and-forget event; the view pager is shown by whoever subscribes, and
        // hiddenHomeViewPager below mirrors this.
        CoreEventBus.post(new ShowHomePagerEvent());
    }

    @Override
    public void hiddenHomeViewPager() {
        CoreEventBus.post(new HideHomePagerEvent());
    }

    public void pathFollowBack() {
        CoreEventBus.post(new PathFollowBackEvent());
    }

    /**
     * Entry point for the push channels registered in onStart: it logs the message class and
     * routes by channel id.
     */
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
        Logger.info(TAG, "HallBroadcast success id = " + i);
        if (messageNano != null) {
            Logger.info(TAG, messageNano.getClass().getName());
        }
        // Ids other than 1 and 3 reach no case and are dropped.
        switch (i) {
            case 1:
                dispatchPushOne(messageNano);
                break;
            case 3:
                dispatchPushThree(messageNano);
                break;
        }
    }

    private void dispatchPushOne(MessageNano messageNano) {
        // instanceof is false for null and for any other message class, so those pushes are
        // dropped.
        if (messageNano instanceof HallBeans.PushNavMessage) {
            HallBeans.PushNavMessage pushNavUpHall = (HallBeans.PushNavMessage) messageNano;
            dispatchEvent(new PushHallEvent(pushNavUpHall));
        }
    }

    private void dispatchPushThree(MessageNano messageNano) {
        // Channel 3 is accepted only as HandInHandData, which becomes a PushBountyEvent.
        if (messageNano instanceof HallBeans.HandInHandData) {
            HallBeans.HandInHandData pushBounty = (HallBeans.HandInHandData) messageNano;
            dispatchEvent(new PushBountyEvent(pushBounty));
        }
    }

    @Override
    public void removeCache(int pageId, int homeType) {
        // Removing from the outer map drops this home type's whole inner map, so the pageId
        // removal that follows acts on a map no longer stored and every page of the home type is
        // gone.
        HashMap<Integer, HallBean> hallBeanHashMap = mHallBeanHashMap.remove(homeType);
        if (hallBeanHashMap != null) {
            hallBeanHashMap.remove(pageId);
        }
    }

    @Override
    public int getCurrentPageId() {
        // Returns the page id for home types other than 1 and 2; the community and discover ids
        // are not readable through this.
        return mCurrentPageId;
    }

    @Override
    public void setCurrentPageId(int pageId, int homeType) {
        // homeType 1 goes to community, 2 to discover, any other value including 0 and 4 to the
        // main page id.
        if (isCommunityNav(homeType)) {
            mCurrentCommunityPageId = pageId;
        } else if (isDiscoverNav(homeType)) {
            mCurrentDiscoverPageId = pageId;
        } else {
            this.mCurrentPageId = pageId;
        }
    }

    /**
     * Picks the page id that key navigation storage and requests use for this home type.
     */
    private int getPageIdForNav(int homeType) {
        if (isCommunityNav(homeType)) {
            return mCurrentCommunityPageId;
        } else if (isDiscoverNav(homeType)) {
            return mCurrentDiscoverPageId;
        } else {
            return mCurrentPageId;
        }
    }

    private boolean isHallNavChanged(int homeType, HallBean newBean) {
        HallBean hallBeanLast = getHallNavigation(homeType);
        // With no stored bean the result is true; otherwise it is true only when the MD5 values
        // differ, e.g. "a1" vs "a1" gives false and "a1" vs "b2" gives true.
        return !(hallBeanLast != null
                ? StringUtils.equalsSafe(hallBeanLast.getMd5(), newBean.getMd5())
                : false);
    }

    @Override
    public void updateHallFilter(int navId, int subNavId, int sex, int age, int distance) {
        // All three values are overwritten, so a caller changing only sex must pass the current
        // age and distance back in.
        HallFilter hallFilter = filterMap.get(buildFilterKey(navId, subNavId));
        if (hallFilter == null) {
            hallFilter = new HallFilter();
        }
        hallFilter.setSex(sex);
        hallFilter.setAge(age);
        hallFilter.setDistance(distance);

        filterMap.put(buildFilterKey(navId, subNavId), hallFilter);
    }

    /**
     * Returns the nav's filter, creating one on first use; requests copy its values at send time,
     * so later updates affect only later requests.
     */
    @Override
    public HallFilter getHallFilter(int navId, int subNavId) {
        HallFilter filter = filterMap.get(buildFilterKey(navId, subNavId));
        if (filter == null) {
            filter = new HallFilter();
            // Profile sex 2 maps to filter sex 2; any other value maps to 3. Age and distance keep
            // HallFilter's defaults.
            filter.setSex(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getSex() != 2 ? 3 : 2);
            filterMap.put(buildFilterKey(navId, subNavId), filter);
        }
        return filter;
    }

    public void setCurrentTab(String classifyTab) {
        currentTab = classifyTab;
    }

    // 过滤条件只按 navId 区分
    private String buildFilterKey(int navId, int subNavId) {
        // Only navId forms the key, e.g. (3, 9) and (3, 10) both give "3" and so share one filter.
        return String.format("%d", navId);
    }

    private boolean isCommunityNav(int homeType) {
        // homeType 1 selects the community page id.
        return 1 == homeType;
    }

    private boolean isDiscoverNav(int homeType) {
        // homeType 2 selects the discover page id.
        return 2 == homeType;
    }

    @Override
    public void checkToUpdateBountyData() {
        // Reads and clears the flag set by onBackground, so one refresh follows each return.
        if (isBountyEnterBackground) {
            isBountyEnterBackground = false;
            // homeType 4 is neither 1 nor 2, so it uses mCurrentPageId and the cache key
            // "cachekey_4", and its bean is stored under key 4.
            requestHallNavigation(false, 4);
        }
    }

}
