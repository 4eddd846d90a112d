/*
 * Reads resource ids from typed arrays, string resources and application meta-data. getMetaString
 * delegates to getMetaValue, which tries a string value first and an integer value second before
 * returning the caller's default.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import com.dalvenix.core.log.Logger2;

public class ResourceUtils {
    /**
     * 通过TypedArray来获取资源类型
     *
     * @param ctx         context
     * @param arrayId     资源id
     * @param dispalyName 下标，超出范围时取最后一项
     */
    public static int getResourceIdAt(Context ctx, int arrayId, int dispalyName) {
        TypedArray array = ctx.getResources().obtainTypedArray(
                arrayId);
        // An empty array returns 0 after recycling the TypedArray.
        if (array.length() <= 0) {
            Logger2.info("array.length():" + array.length() + ",arrayRes:" + arrayId + ",index" + dispalyName);
            array.recycle();
            return 0;
        }
        // An index past the end is clamped to the last item: with 3 items and index 5, item 2 is
        // read; an entry with no resource id gives 0.
        int firstId = dispalyName >= array.length() ? array
                .getResourceId(array.length() - 1, 0) : array
                .getResourceId(dispalyName, 0);
        array.recycle();
        return firstId;
    }

    /**
     * 获取application中的元数据
     */
    public static String getMetaString(final Context context, final String name) {
        return getMetaValue(context, name, "");
    }

    public static String getStringResource(Context context, int stringResId) {
        return context.getResources().getString(stringResId);
    }

    /**
     * Any failure looking up application info, or absent meta-data, returns defaultValue
     * unchanged.
     */
    public static synchronized String getMetaValue(final Context context, final String key, final String defaultValue) {

        ApplicationInfo ai;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }

        if (ai.metaData == null) {
            return defaultValue;
        }

        try {
            String metaValue = ai.metaData.getString(key, "");
            if (!CommonUtils.isEmpty(metaValue)) {
                return metaValue;
            }
        } catch (Exception e) {
            // An exception while reading the string is only logged, so the lookup goes on to the
            // integer read.
            Logger2.warn("ResourceUtils", "ClassCastException Key name = " + key);
        }

        // 字符串为空时按整型元数据读取
        int metaValue = ai.metaData.getInt(key, 0);

        // An integer value of 0 cannot be told apart from a missing key and yields defaultValue; a
        // stored 12345 returns the string 12345.
        if (metaValue != 0) {
            return String.valueOf(metaValue);
        }
        return defaultValue;
    }
}
