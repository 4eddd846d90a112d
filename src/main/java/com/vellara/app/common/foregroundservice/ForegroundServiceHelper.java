/*
 * Sends start and stop requests for a foreground service to one shared static handler, as messages
 * 1 and 2; on API levels below 26 both calls do nothing. A single instance is exposed.
 */
package com.vellara.app.common.foregroundservice;

import android.os.Build;
import android.os.Message;

import com.dalvenix.core.log.LogUtil;

public final class ForegroundServiceHelper {
    private ForegroundServiceHelper() {
    }

    public static final ForegroundServiceHelper instance;

    static {
        instance = new ForegroundServiceHelper();
    }

    private static final ForegroundServiceHandler handler;

    static {
        handler = new ForegroundServiceHandler();
    }

    public final void startForegroundService(String content) {
        if (Build.VERSION.SDK_INT >= 26) {
            LogUtil.logWithTag("ForegroundServiceHelp", "start foregroundService");
            // A start cancels a stop that is still waiting, so a stop followed within five seconds
            // by a start never reaches the handler.
            if (handler.hasMessages(2)) {
                handler.removeMessages(2);
            }
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = content;
            handler.sendMessage(msg);
        }
    }

    public final void stopForegroundService() {
        if (Build.VERSION.SDK_INT >= 26) {
            LogUtil.logWithTag("ForegroundServiceHelp", "stop foregroundService");
            // The stop is delayed 5000 ms, which leaves time for a new start to cancel it.
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

}
