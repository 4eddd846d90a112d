// Stand-in for the GeTui push SDK: no push service is reachable here, so the client never
// registers (no client id) and every command is refused.
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("initialize: push service not available");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean bindAlias(Context context, String alias) {
        log("bindAlias refused: not registered");
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        log("unBindAlias refused: not registered");
        return false;
    }

    /** Returns the refusal code 20008 (not registered) without sending anything. */
    public int setTag(Context context, Tag[] tags, String sn) {
        log("setTag refused: not registered");
        return 20008;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    private void log(String s) {
        if (logger != null) {
            logger.log(s);
        }
    }
}
