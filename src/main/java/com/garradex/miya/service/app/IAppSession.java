/*
 * Contract for the shared app session: keyed on/off switches with optional defaults, device and
 * maintenance info, the cached launch ad and its show flag, and teenager-mode data.
 */
package com.garradex.miya.service.app;

import app.proto.IndexMessages;

import com.garradex.miya.service.app.bean.DeviceBean;

public interface IAppSession {

    void setOnOffStatus(int key, int onOff);

    DeviceBean getDeviceInfo();

    SystemMaintainInfo getMaintainInfo();

    boolean getOnOffStatus(int sysKey);

    boolean getOnOffStatus(int sysKey, boolean def);

    void saveAppAdData(IndexMessages.AppAdResponse appAdResponse);

    IndexMessages.AppAdResponse getAppAdMap();

    boolean isShowAd();

    void hideAd(boolean isShow);

    IndexMessages.YoungModeData getYoungModelData();
}
