/*
 * Gives access to app init and device management, plus ad and teenager-mode queries.
 */
package com.garradex.miya.service.app.basicmgr;

public interface IAppBasicMgr {

    IAppInit getAppInit();

    void queryAppAd();

    void queryTeenagerModel();

    IDeviceManager getDeviceManager();

}
