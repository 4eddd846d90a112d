/*
 * Picks the app id and secret key from the run mode that CoreValue reports, and carries static
 * engine settings such as ports, retry limits, speaker volume and stream counts. The fields are
 * public, static and mutable, so any code can change them and every instance sees the change.
 */
package com.fenlario.lib.liveapi.config;

import com.dalvenix.core.CoreValue;

public class LiveEnvConfig {

    public static String defaultAppId = "YOUR_APP_ID";
    public static String backupAppId = "";
    public static int defaultPort = 15485;
    public static int backupPort = 15485;

    public static String defaultSecretKey = "YOUR_SECRET_KEY";
    public static String backupSecretKey = "YOUR_BACKUP_SECRET_KEY";
    public static String version = "V2.8.0";
    public static String sdkTypeCode = "2";

    public static int retryInterval = 10;
    public static int maxRetries = 100;

    /** Speaker volume handed to the audio engine at init (100 = unchanged). */
    public static int speakerVolume = 100;
    /** How many mixed audio streams the engine receives. */
    public static int recvMixStreamCount = 6;
    /** Audio stream type for the speaker, also used for the media-volume switch. */
    public static String speakerStreamType = "0";

    public LiveEnvConfig() {
    }

    /**
     * In Debug this returns the default id, in any other mode that is not Product it returns the
     * backup id, and in Product it returns the default again. For example, a mode that is neither
     * Debug nor Product yields backupAppId, which is empty unless assigned.
     */
    public String getAppId() {
        if (isDebug()) {
            return getDefaultAppId();
        } else if (isNotProduct()) {
            return getBackupAppId();
        } else {
            return getDefaultAppId();
        }
    }

    /**
     * Makes the same run-mode choice as getAppId, applied to the secret keys.
     */
    public String getSecretKey() {
        if (isDebug()) {
            return getDefaultSecretKey();
        } else if (isNotProduct()) {
            return getBackupSecretKey();
        } else {
            return getDefaultSecretKey();
        }
    }

    public boolean isDebug() {
        return CoreValue.getRunMode().equals(CoreValue.RunMode.Debug);
    }

    public boolean isNotProduct() {
        return !CoreValue.getRunMode().equals(CoreValue.RunMode.Product);
    }

    public String getDefaultAppId() {
        return defaultAppId;
    }

    public String getBackupAppId() {
        return backupAppId;
    }

    public String getDefaultSecretKey() {
        return defaultSecretKey;
    }

    public String getBackupSecretKey() {
        return backupSecretKey;
    }

    public String getVersion() {
        return version;
    }
}
