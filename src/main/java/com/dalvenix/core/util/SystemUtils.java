/*
 * Process, hashing and file helpers. getProcessName first tries readProcessName, which uses the
 * platform API on API 28 and later and /proc/<pid>/cmdline otherwise, then scans ActivityManager's
 * running processes for this pid. md5 and fileMd5 digest a string or file and render the bytes
 * through toHex, and readAsset reads an asset through readStream. Most failures are logged and
 * turned into fallback values instead of being thrown.
 */
package com.dalvenix.core.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 常用的工具方法
 */
@SuppressLint("DefaultLocale")
public class SystemUtils {
    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    @TargetApi(3)
    public static String getProcessName(Context context) {
        String processName = readProcessName();
        if (!TextUtils.isEmpty(processName)) return processName;

        // Returned on every failure path below, so callers always get a non-null name.
        String name = "null_name";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                Logger2.error("Utils", "ActivityManager got null!");
                return name;
            }
            if (mActivityManager.getRunningAppProcesses() == null) {
                Logger2.error("Utils", "getRunningAppProcesses got null!");
                return name;
            }
            // Matches on this process's pid; a match with an empty name still yields the fallback.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    if (StringUtils.isEmpty(appProcess.processName)) {
                        return name;
                    } else {
                        return appProcess.processName;
                    }

                }
            }

            return name;
        } catch (Throwable e) {
            Logger2.logError("Utils", e);
            return name;
        }
    }


    public static String readProcessName() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String name = android.app.Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        BufferedReader bufferedReader = null;
        try {
            // cmdline holds NUL-separated arguments, and trim strips trailing NULs along with
            // spaces because they fall below U+0020. An empty file makes readLine return null, and
            // the resulting exception is caught, giving "".
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(cmdlineFile));
            String processName = bufferedReader.readLine();
            processName = processName.trim();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }

    public static String md5(String plainText) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset, so non-ASCII input hashes according to
            // that charset. The result is 32 lowercase hex digits, or "" if MD5 is unavailable; a
            // null plainText is not caught.
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            sb.append(toHex(b));
        } catch (NoSuchAlgorithmException e) {
            Logger2.logClassError(SystemUtils.class, e);
        }

        return sb.toString();
    }


    public static boolean isDebuggable(Context context) {

        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logError("Utils", e);
            e.printStackTrace();
        }

        // A failed package lookup leaves appInfo null, so the method reports false.
        boolean isDebuggable = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0;
        Logger2.info("Utils", "isDebugMode debuggable: " + isDebuggable);
        return isDebuggable;
    }


    public static String toHex(byte[] inputBuffer) {
        if (inputBuffer == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (byte aInputBuffer : inputBuffer) {
            int c = (aInputBuffer & 0xff);
            // Each byte becomes two lowercase hex digits: masking with 0xff turns -1 into 255,
            // giving "ff", and 10 gets a leading zero, giving "0a".
            if (c < 0x10) sb.append("0");
            sb.append(Integer.toHexString(c));
        }

        return sb.toString();
    }

    public static void check(boolean result) {
        // Has no effect unless Java assertions are enabled at runtime.
        assert result;
    }


    /**
     * Returns "" when the asset cannot be opened or read.
     */
    public static String readAsset(Context context, String path){
        String ret = "";
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            ret = readStream(is);
            is.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Takes ownership of is and closes it; bytes are read in 1 KB chunks and decoded with the
     * platform default charset.
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int length;
        while((length = is.read(buf))!=-1){
            baos.write(buf, 0, length);
        }
        baos.close();
        is.close();
        return baos.toString();
    }

    public static String fileMd5(File file) {
        // A null file gives null, while an unreadable file gives "" because sb stays empty;
        // otherwise the result is 32 hex digits built from 8 KB reads.
        if (file == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            sb.append(toHex(digest.digest()));
        } catch (FileNotFoundException e) {
            Logger2.logClassError(SystemUtils.class, e);
        } catch (NoSuchAlgorithmException e) {
            Logger2.logClassError(SystemUtils.class, e);
        } catch (IOException e) {
            Logger2.logClassError(SystemUtils.class, e);
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
            }
        }

        return sb.toString();
    }

}
