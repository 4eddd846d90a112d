/*
 * Returns a cached device tag: the legacy DeviceInfo id, replaced by "B" + OAID + ".my" when
 * OaidHelper gives a non-empty OAID not already ending in ".my".
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.talrelin.miya.lib_juliang.OaidHelper;

public class DeviceIdentity {

    /**
     * Empty means unresolved, so an empty result is recomputed on every call.
     */
    private static String cachedId = "";

    public static String getDeviceTag(Context context){
        if(!TextUtils.isEmpty(cachedId)){
            return cachedId;
        }
        cachedId = DeviceInfo.getLegacyDeviceId(context);
        if(cachedId == null){
            cachedId = "";
        }
        String oaid = OaidHelper.getOaid(context);
        if(oaid != null && !TextUtils.isEmpty(oaid) && !oaid.endsWith(".my")){
            cachedId = "B"+oaid+".my";
        }
        return cachedId;
    }
}
