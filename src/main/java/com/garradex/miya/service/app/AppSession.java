/*
 * Keeps app-wide session state in memory: feature switch values, device info, maintenance info,
 * teenager-mode data and whether the launch ad is shown. The launch ad itself persists in
 * SharedData under "user_adver_data" as a Base64 string of the AppAdResponse protobuf bytes.
 * saveAppAdData writes that entry, and getAppAdMap decodes it again on every call. Only classes in
 * this package can construct it, since the constructor is package-private.
 */
package com.garradex.miya.service.app;

import android.text.TextUtils;
import android.util.Base64;

import app.proto.IndexMessages;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.bean.DeviceBean;
import com.garradex.miya.service.room.DispatchOrderConfig;
import com.dalsarel.data.SharedData;
import com.vellara.app.glide.ImageLoader;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class AppSession implements IAppSession {

    private final Data mData;
    private IndexMessages.YoungModeData mYoungModelData;
    private boolean isShowAd = true;
    private DispatchOrderConfig mDispatchOrderConfig;

    AppSession() {
        mData = new Data();
    }

    @Override
    public void setOnOffStatus(int type, int onOff) {
        // Any value other than 1 counts as off; e.g. 0 or 2 store false.
        mData.offStatusMap.put(type, onOff == 1);
        // switch 8 may only be on for channel "83"
        if (type == 8) {
            if (onOff == 1 && "83".equals(CoreValue.getChannel())) {
                mData.offStatusMap.put(type, true);
            } else {
                mData.offStatusMap.put(type, false);
            }
        }
    }

    @Override
    public SystemMaintainInfo getMaintainInfo() {
        return mData.systemMaintainSession;
    }

    @Override
    public DeviceBean getDeviceInfo() {
        return mData.deviceInfo;
    }

    @Override
    public boolean getOnOffStatus(int sysKey) {
        return getOnOffStatus(sysKey, false);
    }

    /**
     * Unknown keys and stored null values fall back to defVal; known keys return what
     * setOnOffStatus stored, even when defVal differs.
     */
    @Override
    public boolean getOnOffStatus(int sysKey, boolean defVal) {
        if (mData.offStatusMap == null) {
            return defVal;
        }
        if (mData.offStatusMap.containsKey(sysKey)) {
            Boolean val = mData.offStatusMap.get(sysKey);
            if (val != null) {
                return val;
            }
        }
        return defVal;
    }

    @Override
    public void saveAppAdData(IndexMessages.AppAdResponse appAdResponse) {
        SharedData sharedData = SharedData.getInstance();
        // When an ad is already cached, it is compared with the new one before being replaced.
        if (!TextUtils.isEmpty(sharedData.getString("user_adver_data"))) {
            if (getAppAdMap() != null && !TextUtils.isEmpty(getAppAdMap().image) && getAppAdMap().image.equals(appAdResponse.image)) {
                Logger.info("AppSession", "getAppAdMap().image =" + getAppAdMap().image +
                        "response.image == " + appAdResponse.image);

                Logger.info("AppSession", "getAppAdMap().url = " + getAppAdMap().url +
                        "response.url" + appAdResponse.url);

                Logger.info("AppSession", "getAppAdMap().duration = " + getAppAdMap().duration +
                        "response.duration" + appAdResponse.duration);
                try {
                    // The same image, url and duration mean the cached ad is current, so the
                    // method returns without rewriting storage or touching the show flag. An
                    // exception here, such as from a null cached url, is printed, and the ad is
                    // then rewritten below.
                    if (!TextUtils.isEmpty(appAdResponse.url)
                            && getAppAdMap().url.equals(appAdResponse.url)
                            && !TextUtils.isEmpty(String.valueOf(appAdResponse.duration))
                            && getAppAdMap().duration == appAdResponse.duration) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A different image hides the ad before the cache is replaced.
                hideAd(false);
            }
            // Drops the stale entry; this is reached when the image differs or the url or duration
            // changed.
            sharedData.remove("user_adver_data");
        } else {
            Logger.info("AppSession saveAppAdData first load resource");
            hideAd(false);
        }
        // A response without an image leaves nothing cached, since any old entry was removed
        // above.
        if (appAdResponse != null && !TextUtils.isEmpty(appAdResponse.image)) {
            try {
                sharedData.putString("user_adver_data",
                        Base64.encodeToString(MessageNano.toByteArray(appAdResponse), Base64.NO_WRAP));
                ImageLoader.load(BaseApp.getApplication(), AppConfig.getImageHost() + appAdResponse.image, (android.widget.ImageView) null);
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "saveAppAdData error");
            }
        }
    }

    @Override
    public IndexMessages.AppAdResponse getAppAdMap() {
        String userAdverData = SharedData.getInstance().getString("user_adver_data");
        IndexMessages.AppAdResponse appAdResponse = null;
        // Nothing stored yields null. A decode or parse failure goes to crashIfDebug and, if that
        // returns, also yields null.
        if (!TextUtils.isEmpty(userAdverData)) {
            try {
                byte[] bytes = Base64.decode(userAdverData, Base64.NO_WRAP);
                appAdResponse = IndexMessages.AppAdResponse.parseFrom(bytes);
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "getAppAdMap error");
            }
        }
        return appAdResponse;
    }


    @Override
    public boolean isShowAd() {
        Logger.debug("AppSession getShowValue=", "" + isShowAd);
        return isShowAd;
    }

    @Override
    public void hideAd(boolean isShow) {
        Logger.debug("AppSession isShow=", "" + isShow);

        // The argument is stored directly as the value isShowAd() returns, so hideAd(true) makes
        // it return true.
        isShowAd = isShow;
    }

    @Override
    public IndexMessages.YoungModeData getYoungModelData() {
        return mYoungModelData;
    }

    public void setYoungModelData(IndexMessages.YoungModeData data) {
        this.mYoungModelData = data;
    }

    /**
     * Groups the mutable session state; all three members are created in its constructor and never
     * replaced in this class.
     */
    private static class Data {
        DeviceBean deviceInfo;
        Map<Integer, Boolean> offStatusMap;
        SystemMaintainInfo systemMaintainSession;

        Data() {
            offStatusMap = new HashMap<>();
            deviceInfo = new DeviceBean();
            systemMaintainSession = new SystemMaintainInfo();
        }
    }
}
