/*
 * Fetches app-wide basic data from the server and hands the results to the shared AppSession or
 * the event bus. queryAppAd decides whether the launch ad is shown and caches it through the
 * session. queryTeenagerModel broadcasts teenager-mode data as a sticky event. The device manager
 * is injected after construction, so getDeviceManager returns null until setDeviceManager runs.
 */
package com.garradex.miya.service.app;

import android.text.TextUtils;

import app.proto.IndexMessages;

import com.garradex.miya.service.app.basicmgr.AppInit;
import com.garradex.miya.service.app.basicmgr.DeviceManager;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalsarel.data.SharedData;
import com.vellara.service.protocol.IndexProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

public class AppBasicMgr implements IAppBasicMgr {

    private DeviceManager mDeviceManager;
    private AppInit mAppInit;
    private AppSession mAppSession;

    public AppBasicMgr(AppSession appSession) {
        mAppSession = appSession;
        mAppInit = new AppInit(appSession);
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    @Override
    public com.garradex.miya.service.app.basicmgr.IDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    @Override
    public com.garradex.miya.service.app.basicmgr.IAppInit getAppInit() {
        return mAppInit;
    }

    @Override
    public void queryAppAd() {
        final IndexMessages.AppAdRequest request = new IndexMessages.AppAdRequest();

        // The anonymous request subclass gets its callbacks after execute(); both callbacks call
        // super before updating the session.
        new IndexProtocol.GetAppAdConfig(request) {
            @Override
            public void onResponse(IndexMessages.AppAdResponse appAdResponse, boolean fromCache) {
                super.onResponse(appAdResponse, fromCache);
                // A non-empty image sets the show flag to true, but saveAppAdData may lower it
                // again. It stays true only when the cached ad has the same image, url and
                // duration; a new image, or nothing cached, ends with false.
                if (!TextUtils.isEmpty(appAdResponse.image)) {
                    mAppSession.hideAd(true);
                    mAppSession.saveAppAdData(appAdResponse);
                } else {
                    // No image means no ad: the cached entry is dropped, so getAppAdMap returns
                    // null afterwards.
                    SharedData.getInstance().remove("user_adver_data");
                    mAppSession.hideAd(false);
                }
                Logger.info("AppBasicMgr", "queryAppAd response: %s", appAdResponse.toString());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error("AppBasicMgr", "queryAppAd JSONException, exception: %s", error.getMessage());
                error.printStackTrace();
                // A failed request also leaves the ad hidden.
                mAppSession.hideAd(false);
            }
        }.execute();
    }

    @Override
    public void queryTeenagerModel() {
        final IndexMessages.YoungModeRequest request = new IndexMessages.YoungModeRequest();

        new IndexProtocol.YoungModel(request) {
            @Override
            public void onResponse(IndexMessages.YoungModeResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("AppBasicMgr", "requestYoungModeData onResponse!");
                // Sticky posting keeps the latest event, so subscribers that register later still
                // receive it; the error path below only logs and posts nothing.
                CoreEventBus.postSticky(new UserEvent.YoungModeDataEvent(response.data));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error("AppBasicMgr", "requestYoungModeData onError: %s", error.getMessage());
            }
        }.execute();
    }
}
