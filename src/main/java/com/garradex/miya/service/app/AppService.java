/*
 * Starts the app-level service. In onStart it builds one AppSession and passes it to the device
 * manager, basic manager, push listener and maintenance controller, then starts pre-login work and
 * the memory monitor. Foreground and background callbacks flip the maintenance info's foreground
 * flag and schedule or cancel a delayed runnable. onLogin repeats the dynamic config query and
 * adds the queries that need a login.
 */
package com.garradex.miya.service.app;

import com.garradex.miya.service.app.basicmgr.AppPush;
import com.garradex.miya.service.app.basicmgr.DeviceManager;
import com.garradex.miya.service.app.basicmgr.DyConfigCtrl;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.app.basicmgr.IDyConfigCtrl;
import com.garradex.miya.service.app.basicmgr.ISystemMaintain;
import com.garradex.miya.service.app.basicmgr.SystemMaintainCtr;
import com.dalsarel.KerryApp;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;

public class AppService extends AbsXService implements IAppService {

    public static final String TAG = "AppService";

    private SystemMaintainCtr mSysMaintain;
    private IDyConfigCtrl mDyConfigCtrl;
    private AppBasicMgr mAppBasicMgr;
    private DeviceManager mDeviceManager;
    private AppPush mAppPush;
    private final Runnable mUpdateDynamicConfig = new Runnable() {
        @Override
        public void run() {
        }
    };

    private AppSession mAppSession;

    @Override
    public void onStart(ApiRequest... serviceArgs) {
        super.onStart(serviceArgs);

        KerryApp.isNetworkAvailable(BaseApp.getContext());
        // The session must exist first, because each manager below takes it in its constructor and
        // SystemMaintainCtr receives it in setSession.
        mAppSession = new AppSession();
        mDeviceManager = new DeviceManager(mAppSession);
        mAppBasicMgr = new AppBasicMgr(mAppSession);
        // Until this call the basic manager's getDeviceManager returns null.
        mAppBasicMgr.setDeviceManager(mDeviceManager);
        mAppPush = new AppPush(mAppSession);
        mSysMaintain = new SystemMaintainCtr();
        mDyConfigCtrl = new DyConfigCtrl();

        // Runs after every member is built, since initBefore uses mAppPush, mAppBasicMgr and
        // mDyConfigCtrl.
        setSession();
        initBefore();
        MemoryMonitor.start();
    }

    private void setSession() {
        mSysMaintain.setSession(mAppSession);
    }

    @Override
    public IAppBasicMgr getAppBasicMgr() {
        return mAppBasicMgr;
    }

    @Override
    public IAppSession getAppSession() {
        return mAppSession;
    }

    @Override
    public void onForeground() {
        super.onForeground();
        Logger.log(" systemMaitain app--前台");
        mAppSession.getMaintainInfo().setForground(true);
        // Removing first keeps at most one pending run, so repeated foreground events within 5000
        // ms restart the delay instead of stacking runs.
        getHandler().removeCallbacks(mUpdateDynamicConfig);
        getHandler().postDelayed(mUpdateDynamicConfig, 5000);
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // Cancels a run still pending from onForeground, so it does not fire while the app is in
        // background.
        getHandler().removeCallbacks(mUpdateDynamicConfig);
        mAppSession.getMaintainInfo().setForground(false);
    }

    @Override
    public ISystemMaintain getMaintainCtr() {
        return mSysMaintain;
    }

    @Override
    public IDyConfigCtrl getDyConfigCtrl() {
        return mDyConfigCtrl;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.debug(TAG, "onLogin");
        // Queries the switches that need a login, plus teenager mode; the no-auth switches were
        // already requested in initBefore.
        mAppBasicMgr.getAppInit().queryOnOffStatus();
        mAppBasicMgr.queryTeenagerModel();
        mDyConfigCtrl.queryConfig("base");
    }

    private void initBefore() {
        Logger.debug(TAG, "initBefore");
        mAppPush.onStartListen();
        mAppBasicMgr.getAppInit().queryNoAuthOnOffStatus();
        mAppBasicMgr.getAppInit().downLoadAppConfig();
        mDyConfigCtrl.queryConfig("base");
    }

}
