/*
 * Keeps the split configuration (a SplitBean stored as Gson JSON) and a split version string in a
 * private SharedPreferences file, tied to the app's version name and code. Every read first runs
 * checkAppVersion, which compares the installed version with the stored one and blanks both split
 * values when they differ. After an app update, getSplitBean therefore reloads from the bundled
 * assets JSON. The SharedPreferences and PackageInfo are static and fetched once, so they come
 * from the first Context passed in, and callers reach them through the single instance.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.dalvenix.core.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class SplitCacheStore {

    public static final SplitCacheStore instance = new SplitCacheStore();

    /**
     * Created lazily inside the synchronized getPrefs and shared by every call afterwards.
     */
    private static SharedPreferences prefs;

    /**
     * Filled by the first successful lookup. A failed lookup stores null, so the next call tries
     * again.
     */
    private static PackageInfo packageInfo;

    private SplitCacheStore() {
    }

    private final synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("SP_FILE_SPLIT_VERSION", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public final String getSplitVersion(Context context) {
        checkAppVersion(context);
        String splitVersion = getPrefs(context).getString("SP_KEY_SPLIT_VERSION", null);
        // The empty string that checkAppVersion writes reads back as null here, so callers see no
        // split version right after an app version change.
        return (TextUtils.isEmpty(splitVersion) ? null : splitVersion);
    }

    public final void saveSplitVersion(Context context, String version) {
        // A null or empty version is ignored and any stored value is kept.
        if (TextUtils.isEmpty(version)) return;
        getPrefs(context).edit().putString("SP_KEY_SPLIT_VERSION", version).apply();
    }

    public final SplitBean getSplitBean(Context context) {
        checkAppVersion(context);
        String cachedSplitBeanStr = getPrefs(context).getString("SP_KEY_SPLIT_INFO", null);
        if (TextUtils.isEmpty(cachedSplitBeanStr)) {
            // nothing cached: read the bundled json from assets and cache it
            Logger2.log("SplitBeanManager", "cachedSplitBeanStr is empty !");
            // The asset name is built from the version name; for example, versionName "2.1.0"
            // gives "qigsaw/qigsaw_2.1.0_1.json".
            String jsonFileName = "qigsaw/qigsaw_" + getVersionName(context) + "_1.json";
            Logger2.log("SplitBeanManager", "jsonStrFile from assets, path:" + jsonFileName);
            InputStream is = null;
            ByteArrayOutputStream bos = null;
            try {
                is = context.getAssets().open(jsonFileName);
                bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                // Copies the asset in 8 KB chunks until read reports the end of the stream.
                while ((len = is.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                // ByteArrayOutputStream.toString() decodes the bytes with the platform default
                // charset.
                String jsonStr = bos.toString();
                SplitBean info = new Gson().fromJson(jsonStr, SplitBean.class);
                // The parsed bean is written back, so later calls read it from preferences instead
                // of from assets.
                saveSplitBean(context, info);
                return info;
            } catch (Exception e2) {
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e2) {
                }
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (Exception e2) {
                }
            }
            // Any failure to open, read or parse the asset ends here with a default-valued bean.
            // That bean is not cached, so the next call tries the asset again.
            return new SplitBean("", "", new ArrayList(), new ArrayList(), "", false, false, false, 10, false, 0L);
        }
        // The cached JSON is parsed again on every call; no parsed copy is kept in memory.
        Object value = new Gson().fromJson(cachedSplitBeanStr, SplitBean.class);
        return (SplitBean) value;
    }

    public final void saveSplitBean(Context context, SplitBean splitBean) {
        getPrefs(context).edit().putString("SP_KEY_SPLIT_INFO", new Gson().toJson(splitBean)).apply();
    }

    public final String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo != null ? packageInfo.versionName : null;
    }

    private final PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi;
        PackageInfo cached = packageInfo;
        if (cached != null) return cached;
        pi = null;
        try {
            // Any exception from the lookup leaves pi null, and callers then get a null version
            // name and a version code of 0.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e2) {
        }
        packageInfo = pi;
        return pi;
    }

    // clears the cached split data whenever the app version changes
    private final void checkAppVersion(Context context) {
        String oldVersionName = getPrefs(context)
                .getString("SP_KEY_APP_VERSION_NAME", null);
        int oldVersionCode = getPrefs(context)
                .getInt("SP_KEY_APP_VERSION_CODE", 0);
        PackageInfo packageInfo = getPackageInfo2(context);
        String curVersionName = packageInfo != null ? packageInfo.versionName : null;
        if (curVersionName == null) {
            curVersionName = "";
        }
        int curVersionCode = 0;
        PackageInfo packageInfo2 = getPackageInfo2(context);
        if (packageInfo2 != null) {
            curVersionCode = packageInfo2.versionCode;
        }
        // On first run nothing is stored, so the stored name is null and differs from the current
        // name (at least ""). That first run records the current version and blanks the split
        // values, just as a real upgrade does.
        if (!TextUtils.equals(oldVersionName, curVersionName) || oldVersionCode != curVersionCode) {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putString("SP_KEY_APP_VERSION_NAME", curVersionName);
            edit.putInt("SP_KEY_APP_VERSION_CODE", curVersionCode);
            // The values are blanked rather than removed; getSplitVersion and getSplitBean treat
            // an empty string as absent.
            edit.putString("SP_KEY_SPLIT_VERSION", "");
            edit.putString("SP_KEY_SPLIT_INFO", "");
            edit.apply();
        }
    }
}
