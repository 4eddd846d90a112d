package com.vellara.serviceapi.hall.api;

import tab.proto.MainTabMessages;

/**
 * The tabs of the main page.
 */
public interface MainTabManager {
    void init();
    void reqMainTabs();
    MainTabMessages.MainTab[] getMainTabs();
}
