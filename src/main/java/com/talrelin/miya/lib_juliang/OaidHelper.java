/*
 * Static front for MdidCallback. getOaid reads a cached OAID from OaidCache and maps null to "".
 * init replaces the stored callback with a new one and starts it. release clears that callback's
 * listener and drops it. Because the callback is static, release reaches only the one made by the
 * latest init.
 */
package com.talrelin.miya.lib_juliang;

import android.content.Context;

import com.deviceid.oaid.cache.OaidCache;

public final class OaidHelper {

    public static final OaidHelper INSTANCE = new OaidHelper();

    private static MdidCallback callback;

    private OaidHelper() {
    }

    public static String getOaid(Context context) {
        String oaid = OaidCache.getOaid(context);
        if (oaid != null) {
            return oaid;
        } else {
            return "";
        }
    }

    public final void init(Context context, MdidCallback.OaidResultListener listener) {
        callback = new MdidCallback(listener);
        MdidCallback current = callback;
        if (current != null) {
            current.init(context);
        }
    }

    public final String getVaid() {
        return OaidCache.getVaid();
    }

    public final void release() {
        MdidCallback current = callback;
        if (current != null) {
            current.clear();
        }
        callback = null;
    }
}
