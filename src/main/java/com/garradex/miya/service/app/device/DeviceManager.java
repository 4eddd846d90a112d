/*
 * Supplies a device id that persists across launches: init generates one only when none is stored,
 * trying the telephony device id, then the Android secure id, then a random UUID, and saves it
 * under the key DeviceId. getDeviceId reads that key back and returns an empty string until a
 * value has been stored.
 */
package com.garradex.miya.service.app.device;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garradex.miya.service.app.IDeviceManager;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger;

import java.util.UUID;

/**
 * 设备管理类
 */

public class DeviceManager implements IDeviceManager {

    private String TAG = "DeviceManager";

    public final static int READ_PHONE_STATE_MODEL = 0;
    private String mDeviceId = "";

    @Override
    public String getDeviceId() {
        return SharedData.getInstance().getString("DeviceId", "");
    }

    private void initDeviceId(Activity context) {
        Logger.info(TAG, "start initDeviceId ");
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception in this block leaves mDeviceId at its previous value, which starts as
            // an empty string, so the check below then supplies a random id.
            if (tm.getDeviceId() != null) {
                mDeviceId = tm.getDeviceId();
            } else {
                //如果上面的方法拿到的是null,就获取AndroidId
                mDeviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(TAG, "initDeviceId failed lost promission");
        }
        // Reached when neither system source gave an id. The UUID differs on every call, so the id
        // stays stable only because init skips this method once an id is stored.
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(mDeviceId)) {
            Logger.info(TAG, "initDeviceId random ");
            mDeviceId = UUID.randomUUID().toString();
        }
        SharedData.putString(context, "DeviceId", mDeviceId);
        Logger.info(TAG, "initDeviceId save mDeviceId = "+mDeviceId);
    }

    @Override
    public void init(Activity activity) {
        String deviceId = SharedData.getString(activity, "DeviceId");
        if(TextUtils.isEmpty(deviceId)){
            initDeviceId(activity);
        }
    }

}
