/*
 * Resolves a persistent device identifier and a cached packet id for the app. getDeviceId first
 * tries an in-memory copy. When external storage is mounted and readable, it then tries a copy
 * written into several storage folders, then SharedPreferences, and only then calls
 * createDeviceId. That method makes a new random UUID and writes it back to those folders and to
 * preferences. Results live in static fields shared by all callers, and every preference read and
 * write goes through one lazily opened preferences file.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.channel.packer.reader.PacketIdReader;
import com.dalvenix.core.log.Logger2;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DeviceIdUtils {

    /**
     * Needed only for getPacketId, which, unlike the other public methods here, is an instance
     * method.
     */
    public static final DeviceIdUtils INSTANCE;

    private DeviceIdUtils() {
    }

    /**
     * Last resolved device id, empty until a lookup in this process sets it.
     */
    private static String deviceId;
    /**
     * Set only when the id was confirmed from a storage file or created while read permission is
     * held; getDeviceId returns deviceId without any lookup only while the two are equal.
     */
    private static String lastDeviceId;
    private static String packetId;
    /**
     * Subfolders of the external storage root that hold copies of the id file; they are tried in
     * this order, and only folders that already exist are used, none are created.
     */
    private static final String[] searchDirNames;
    /**
     * Opened on first use by getPrefs and then reused for the life of the process.
     */
    private static SharedPreferences sharedPrefs;

    static {
        INSTANCE = new DeviceIdUtils();
        deviceId = "";
        lastDeviceId = "";
        packetId = "";
        searchDirNames = new String[]{"Android", "Xiaomi", "MIUI",
                "huawei", "tencent", "360", "alipay", "amap", "baidu", "com.tencent.mobileqq",
                "com.yinpai", "didi", "sina"};
    }

    /**
     * Writes the new UUID as the whole content of the id file in every listed folder that exists,
     * replacing earlier content, but only with write permission and mounted storage. A failure in
     * one folder is printed and the loop moves on, so the id may land in some folders only. The id
     * is always saved to preferences and returned, even when no file was written.
     */
    private static String createDeviceId(Context context) {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) id, "UUID.randomUUID().toString()");
        // 生成唯一 ID 后，尝试保存到外部存储的各个目录中
        boolean hasPermission = hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasPermission) {
            if (Intrinsics.areEqual((Object) Environment.getExternalStorageState(), (Object) "mounted")) {
                File rootDir = Environment.getExternalStorageDirectory();
                for (String dirName : searchDirNames) {
                    try {
                        File dir = new File(rootDir, dirName);
                        if (dir.exists()) {
                            FilesKt.writeText(
                                    new File(dir, "pQlZgq2ERcR4HLQG"),
                                    id,
                                    Charsets.UTF_8
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        saveToPrefs(context, "DEVICE_ID", id);
        return id;
    }

    /**
     * Tries sources in a fixed order and writes the winner back to preferences. Example: the first
     * id file found holds A and preferences hold B, so B wins and lastDeviceId becomes B. The next
     * call returns B from memory, while the file still holds A because it is not rewritten here.
     */
    public static String getDeviceId(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean hasPermission = hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        boolean hasSdCard = false;
        try {
            // A failure while asking for storage state counts as no card and sends the call to the
            // preference-only branch.
            hasSdCard = Intrinsics.areEqual((Object) Environment.getExternalStorageState(), (Object) "mounted");
        } catch (Exception e) {
        }
        Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 权限校验SDCARD " + hasSdCard + " hasStoragePermission = " + hasPermission);
        String idCache;
        if (hasSdCard) {
            boolean needSave = false;
            boolean cacheValid = deviceId.length() > 0;
            if (cacheValid) {
                // An id taken from preferences alone leaves deviceId and lastDeviceId different,
                // so each later call scans the folders again.
                needSave = Intrinsics.areEqual((Object) deviceId, (Object) lastDeviceId);
            }
            if (needSave) {
                idCache = deviceId;
                Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 内存缓存获取成功：" + idCache);
                return deviceId;
            } else {
                if (hasPermission) {
                    File rootDir = Environment.getExternalStorageDirectory();
                    // Folders are scanned in array order and the first id file with at least one
                    // line ends the scan; an empty file or a read error moves on to the next
                    // folder.
                    for (String dirName : searchDirNames) {
                        try {
                            File dir = new File(rootDir, dirName);
                            if (dir.exists()) {
                                File file = new File(dir, "pQlZgq2ERcR4HLQG");
                                if (file.exists()) {
                                    List<String> deviceIdList = FilesKt.readLines(file, Charsets.UTF_8);
                                    if (!deviceIdList.isEmpty()) {
                                        // Only the first line is used; if it is blank the scan
                                        // still stops, and the empty value is handled by the
                                        // fallback below.
                                        deviceId = deviceIdList.get(0);
                                        idCache = deviceId;
                                        Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 文件获取：" + idCache);
                                        String savedId = readFromPrefs(context, "DEVICE_ID");
                                        boolean needUpdate = false;
                                        cacheValid = deviceId.length() > 0;
                                        if (cacheValid) {
                                            needUpdate = !TextUtils.isEmpty(savedId);
                                        }
                                        // Preferences win over the file whenever both are
                                        // non-empty and differ.
                                        if (needUpdate && (!Intrinsics.areEqual((Object) deviceId, (Object) savedId))) {
                                            idCache = deviceId;
                                            Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 设备id值获取不一致 文件：" + idCache + " sp:" + savedId);
                                            deviceId = savedId;
                                        }
                                        lastDeviceId = deviceId;
                                        if (!TextUtils.isEmpty(deviceId)) {
                                            // 将获取到的 ID 保存到 preference
                                            saveToPrefs(context, "DEVICE_ID", deviceId);
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs when the scan found nothing, was skipped for lack of read permission, or
                // produced this fixed hex string, which is treated the same as an empty id. A
                // non-empty deviceId left from an earlier call is returned unchanged without
                // reading preferences.
                if (TextUtils.isEmpty(deviceId) || Intrinsics.areEqual((Object) "d41d8cd98f00b204e9800998ecf8427e", (Object) deviceId)) {
                    deviceId = readFromPrefs(context, "DEVICE_ID");
                    idCache = deviceId;
                    Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 文件获取为空，读取sp：" + idCache);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = createDeviceId(context);
                        idCache = deviceId;
                        Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 文件获取为空，sp获取为空，重新生成：" + idCache);
                        // Read permission is checked here while createDeviceId needs write
                        // permission, so lastDeviceId can be set even though no file was written.
                        if (hasPermission) {
                            lastDeviceId = deviceId;
                        }
                    }
                }
            }
        } else {
            // Without mounted storage only preferences are read, and their value replaces the
            // memory copy on every call; lastDeviceId is not touched on this branch.
            deviceId = readFromPrefs(context, "DEVICE_ID");
            idCache = deviceId;
            Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 没有sd卡权限,读取sp：" + idCache);
            if (TextUtils.isEmpty(deviceId)) {
                // The id from DeviceUtils is saved to preferences but never written to any storage
                // folder.
                String tryToGetDeviceId = DeviceUtils.tryToGetDeviceId(context);
                Intrinsics.checkExpressionValueIsNotNull((Object) tryToGetDeviceId, "DeviceUtils.tryToGetDeviceId(context)");
                deviceId = tryToGetDeviceId;
                idCache = deviceId;
                Logger2.info(DeviceIdUtils.class, "miyaDeviceId = 没有sd卡权限，sp获取为空，sdk重新生成：" + idCache);
                saveToPrefs(context, "DEVICE_ID", deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Checks memory, then preferences, then PacketIdReader, saving a newly read value to
     * preferences. A missing value becomes an empty string, which is saved but never counts as
     * cached, so every later call reads preferences and PacketIdReader again.
     */
    public final String getPacketId(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!TextUtils.isEmpty(packetId)) {
            return packetId;
        }
        String tempId = readFromPrefs(context, "packet_id");
        if (TextUtils.isEmpty(tempId)) {
            tempId = PacketIdReader.get(context, "packet_id");
            if (tempId == null) {
                tempId = "";
            }
            Log.i("MYDEV", "packetId:" + tempId);
            saveToPrefs(context, "packet_id", tempId);
        }
        packetId = tempId;
        return tempId;
    }

    /**
     * Asks the package manager whether this app holds the permission; it never prompts the user.
     */
    private static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Synchronized so concurrent first calls create one instance; the context given on the first
     * call is the one used, and later contexts are ignored.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        String pref = "spUtils";
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = sharedPrefs;
        if (sharedPreferences == null) {
            Intrinsics.throwNpe();
        }
        return sharedPreferences;
    }

    /**
     * apply writes in the background, so readFromPrefs sees the value at once even before it
     * reaches disk.
     */
    private static void saveToPrefs(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static String readFromPrefs(Context context, String key) {
        String value = getPrefs(context).getString(key, "");
        // Never returns null, so callers only need to test for empty.
        return value == null ? "" : value;
    }

    /**
     * True when the model name contains x86 (case-sensitive) or any supported ABI equals x86
     * exactly. Example: a device listing only x86_64, with a model name lacking x86, returns
     * false.
     */
    public static boolean isEmulator() {
        boolean boolVal;
        String model = android.os.Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull((Object) model, "Build.MODEL");
        if (!StringsKt.contains((CharSequence) model, (CharSequence) "x86", false)) {
            String[] abis = android.os.Build.SUPPORTED_ABIS;
            Intrinsics.checkExpressionValueIsNotNull((Object) abis, "Build.SUPPORTED_ABIS");
            if (!ArraysKt.contains(abis, "x86")) {
                boolVal = false;
                return boolVal;
            }
        }
        boolVal = true;
        return boolVal;
    }
}
