package com.dalsarel.core;

import android.content.res.Resources;

/** Screen units by the system's display metrics: whole pixels from dp, fractional dp from pixels. */
public class ResourceTool {
    public static int dp2px(float dp) {
        return SysEnv.dp2px(dp);
    }

    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
