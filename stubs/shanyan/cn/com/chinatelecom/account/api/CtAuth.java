// Stand-in for China Telecom's CtAuth (used by the one-click login SDK); it never runs here, so its handler stays unset.
package cn.com.chinatelecom.account.api;

import android.os.Handler;

public final class CtAuth {
    public static Handler mHandler;

    private CtAuth() {
    }
}
