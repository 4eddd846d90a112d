/*
 * Detects once per process whether the app is a first install or has changed version, keeping its
 * state in a private SharedPreferences file. Both static flags start at 0, meaning unchecked. The
 * first query of either flag runs checkInstallStatus, which sets both to 1 or -1, and later calls
 * return the cached result until resetStaticVar clears it. On the first run it stores the current
 * version code and name. On later runs it compares them with the stored ones; on a change it saves
 * the new values and keeps the old ones under last-version keys.
 */
package com.garradex.miya.service.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger;

public class VersionHelper {
    private static int sNewInstallFlag;
    public static int sReplaceInstallFlag;

    public static final String TAG = "VersionHelper";
    // 默认版本名称
    private static final String DEFAULT_VERSION_NAME = "0.0.0.0";
    private static final String INSTALL_INFO_PREFERENCE = "install_info_preference";
    private static final String NEW_INSTALL_KEY = "is_new_install";
    private static final String VERSION_CODE_KEY = "version_code";
    private static final String VERSION_NAME_KEY = "version_name";
    private static final String LAST_VERSION_CODE_KEY = "last_version_code";
    private static final String LAST_VERSION_NAME_KEY = "last_version_name";
    private static final int INVALIDE_VALUE = -100000;

    private static void checkInstallStatus(Context context) {
        // With no context both flags stay 0, so the next isNewInstall or isReplaceInstall call
        // runs the check again.
        if (context == null) {
            Logger.warn(TAG, "isNewInstall can't be invoked without a context instance...");
            return;
        }

        int lVersionCode = CoreValue.getVersionCode();
        String lVersionName = CoreValue.getVersionName();
        SharedPreferences lSharedPreferences =
                context.getSharedPreferences(INSTALL_INFO_PREFERENCE, Context.MODE_PRIVATE);

        // A missing key defaults to true, so only a fresh preferences file counts as a new
        // install; the key is then written false.
        boolean lIsNewInstall = lSharedPreferences.getBoolean(NEW_INSTALL_KEY, true);
        if (lIsNewInstall) {
            sNewInstallFlag = 1;
            // A first install never counts as a replace install.
            sReplaceInstallFlag = -1;
            // 第一次安装
            SharedPreferences.Editor lEditor = lSharedPreferences.edit();
            lEditor.putBoolean(NEW_INSTALL_KEY, false);
            lEditor.putInt(VERSION_CODE_KEY, lVersionCode);
            lEditor.putString(VERSION_NAME_KEY, lVersionName);
            lEditor.apply();
        } else {
            sNewInstallFlag = -1;
            // If nothing was stored, the defaults of 0 and "" make any positive current code or
            // any non-empty name count as a change.
            int lLastVisitCode = lSharedPreferences.getInt(VERSION_CODE_KEY, 0);
            String lLastVisitName = lSharedPreferences.getString(VERSION_NAME_KEY, "");

            // 版本升级
            boolean lVersionCodeChanged = lVersionCode != lLastVisitCode && lVersionCode > 0;
            // A current code of 0 or less is ignored when comparing codes, but names are compared
            // as they are. For example, stored 12 and current 13 mark an upgrade, while current 0
            // with the same name does not.
            boolean lVersionNameChanged = !(lLastVisitName.equals(lVersionName));

            // 版本有更新
            if (lVersionCodeChanged || lVersionNameChanged) {
                sReplaceInstallFlag = 1;
                SharedPreferences.Editor lEditor = lSharedPreferences.edit();
                // Only the values that changed are rewritten, so last_version_code keeps its
                // earlier value when only the name changed.
                if (lVersionCodeChanged) {
                    lEditor.putInt(VERSION_CODE_KEY, lVersionCode);
                    lEditor.putInt(LAST_VERSION_CODE_KEY, lLastVisitCode);
                }

                if (lVersionNameChanged) {
                    lEditor.putString(VERSION_NAME_KEY, lVersionName);
                    lEditor.putString(LAST_VERSION_NAME_KEY, lLastVisitName);
                }
                lEditor.apply();
            } else {
                sReplaceInstallFlag = -1;
            }
        }
    }

    public static boolean isNewInstall(Context context) {
        // 0 means not yet checked; 1 and -1 are cached answers.
        if (sNewInstallFlag == 0) {
            checkInstallStatus(context);
        }
        return (sNewInstallFlag == 1);
    }

    public static boolean isReplaceInstall(Context context) {
        if (sReplaceInstallFlag == 0) {
            checkInstallStatus(context);
        }
        return sReplaceInstallFlag == 1;
    }

    /**
     * The stored new-install key stays false, so a check after this reset reports not new.
     */
    public static void resetStaticVar() {
        sNewInstallFlag = 0;
        sReplaceInstallFlag = 0;
    }
}
