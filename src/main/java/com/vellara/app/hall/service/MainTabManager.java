/*
 * Holds the main tab list, seeded from a cached protobuf copy in preferences and refreshed from
 * the server. The constructor and init() both run initTabs, which loads the cache and then decides
 * whether to send a request: with cached tabs only when the long link is connected, and without a
 * cache only when there is no user token. A successful reply replaces the in-memory tabs and
 * rewrites the cache. Both success and failure post MainTabsReadyEvent when a token exists.
 * getMainTabs returns the array currently held, which is null until a cache load or a reply fills
 * it.
 */
package com.vellara.app.hall.service;

import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.service.protocol.MainTabProtocol;
import com.vellara.serviceapi.hall.event.MainTabEvent;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.connect.service.IConnectService;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.PreferenceHelper;

import tab.proto.MainTabMessages;

public final class MainTabManager implements com.vellara.serviceapi.hall.api.MainTabManager {
    public static final Companion companion = new Companion();

    /**
     * Null until a cache load or a reply sets it, and replaced as a whole on each successful
     * reply.
     */
    private MainTabMessages.MainTab[] mainTabs;
    public MainTabManager() {
        initTabs();
    }

    /**
     * 1.有缓存时，长连接已连接才请求
     * 2.无缓存时，未登录才请求
     */
    private void initTabs() {
        loadCachedTabs();

        if (mainTabs != null) {
            if (!isLongLinkReady()) {
                return;
            }
        } else {
            if (hasUserToken()) {
                return;
            }
        }

        reqMainTabs();
    }

    private boolean hasUserToken() {
        IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
        String token = userSession.getToken();
        return !TextUtils.isEmpty(token);
    }

    private boolean isLongLinkReady() {
        IConnectService connectService = ServiceLocator.get(IConnectService.class);
        return connectService.isLongLinkConnected();
    }

    private void cacheMainTabs(MainTabMessages.GetMainTabsRes mainTabResponse) {
        // Stores the whole reply rather than only the tabs, so loadCachedTabs can parse it back
        // with mergeFrom into the same message type.
        byte[] buffer = MessageNano.toByteArray(mainTabResponse);
        PreferenceHelper.getInstance(ConfigSwitch.context).putBytes("mm_dynamic_main_tab", buffer);
    }

    private void loadCachedTabs() {
        byte[] bytes = PreferenceHelper.getInstance(ConfigSwitch.context).getBytes("mm_dynamic_main_tab");
        if (bytes != null && bytes.length != 0) {
            MainTabMessages.GetMainTabsRes mainTabResponse;
            try {
                mainTabResponse = MessageNano.mergeFrom(new MainTabMessages.GetMainTabsRes(), bytes);
            } catch (InvalidProtocolBufferNanoException e) {
                // A corrupt cached blob is rethrown unchecked, so the exception comes out of the
                // constructor or init().
                throw new RuntimeException(e);
            }
            if (mainTabResponse != null) {
                mainTabs = mainTabResponse.tabs;
            }
        } else {
            LogUtil.info("MainTabManager", "queryDyConfig mainTabBytes null");
        }
    }

    @Override
    public void init() {
        initTabs();
    }

    @Override
    public void reqMainTabs() {
        LogUtil.info("MainTabManager", "reqMainTabs run!");
        MainTabMessages.GetMainTabsReq req = new MainTabMessages.GetMainTabsReq();
        new MainTabProtocol.GetMainTabs(req) {
            public void onResponse(MainTabMessages.GetMainTabsRes mainTabResponse, boolean isCache) {
                super.onResponse(mainTabResponse, isCache);
                LogUtil.info("MainTabManager", "reqMainTabs tabList size: " + mainTabResponse.tabs.length);
                MainTabManager.this.mainTabs = mainTabResponse.tabs;
                MainTabManager.this.cacheMainTabs(mainTabResponse);

                // Logged-in users get the ready event straight away. Without a token, no event is
                // posted and no further request follows.
                if (MainTabManager.this.hasUserToken()) {
                    EventBus.post(new MainTabEvent.MainTabsReadyEvent());
                }
            }

            // An error leaves the current tabs and the cache unchanged. Logged-in users still get
            // the ready event, so they can go on with whatever tabs are held, which may be null.
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                LogUtil.error("MainTabManager", "reqMainTabs error: " + (error != null ? error.getMessage() : null));

                if (MainTabManager.this.hasUserToken()) {
                    EventBus.post(new MainTabEvent.MainTabsReadyEvent());
                }
            }
        }.execute();
    }

    @Override
    public MainTabMessages.MainTab[] getMainTabs() {
        return mainTabs;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
