// Stand-in for the split-install session status codes.
package com.google.android.play.core.splitinstall.model;

/**
 * Pending, downloading and installing codes are absent.
 */
public final class SplitInstallSessionStatus {
    public static final int INSTALLED = 5;
    public static final int FAILED = 6;
    public static final int CANCELED = 7;
    public static final int REQUIRES_USER_CONFIRMATION = 8;

    private SplitInstallSessionStatus() {
    }
}
