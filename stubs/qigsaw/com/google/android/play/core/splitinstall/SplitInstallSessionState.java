// Stand-in for the state of one split-install session.
package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.List;

/**
 * Unlike Play Core's state, it carries no error code or byte counts.
 */
public final class SplitInstallSessionState {

    private final int sessionId;
    private final int status;
    private final List<String> moduleNames;
    private final PendingIntent resolutionIntent;

    public SplitInstallSessionState(int sessionId, int status, List<String> moduleNames, PendingIntent resolutionIntent) {
        this.sessionId = sessionId;
        this.status = status;
        this.moduleNames = moduleNames;
        this.resolutionIntent = resolutionIntent;
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public List<String> moduleNames() {
        return moduleNames;
    }

    public PendingIntent resolutionIntent() {
        return resolutionIntent;
    }
}
