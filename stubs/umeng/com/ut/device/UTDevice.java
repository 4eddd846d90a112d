// Stand-in for Umeng's UTDID: no UTDID is available here, so callers use their own fallback id.
package com.ut.device;

import android.content.Context;

public final class UTDevice {

    private UTDevice() {
    }

    public static String getUtdid(Context context) {
        return "";
    }
}
