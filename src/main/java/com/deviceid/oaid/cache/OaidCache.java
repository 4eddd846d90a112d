package com.deviceid.oaid.cache;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;

/**
 * The device ids kept in the default ConfigStore once the id SDK has answered ("DEVICE_OA_ID" is
 * stored by the application when the OAID arrives). Null while none is stored.
 */
public class OaidCache {

    public static String getOaid(Context context) {
        return ConfigStore.getDefault(context).getString("DEVICE_OA_ID", null);
    }

    public static String getVaid() {
        return ConfigStore.getDefault(BaseApp.getContext()).getString("DEVICE_VA_ID", null);
    }
}
