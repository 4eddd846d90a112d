/*
 * Finds where a downloaded apk goes, checks whether it is complete, and opens it in the system
 * installer through the intent that getInstallIntent builds. verifyApk only calls isApkDownloaded.
 * The other helpers stand on their own: isAppForeground asks the ActivityManager about this app's
 * process, and getAppName, getAppIcon and toBitmap read the app's label and icon from the package
 * manager.
 */
package com.fenlario.jdnuwa.network;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.vellara.app.download.helper.Md5Helper;

import java.io.File;
import java.util.List;

/**
 * Where the new apk goes, whether it is complete, and how to install it.
 */
public class ApkUtil {

    public static String getDownloadDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; then the app's
        // internal files folder is used, and only its path is built here.
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        return dir.getAbsolutePath();
    }

    /** True when the file exists and, if an md5 is given, matches it. */
    public static boolean isApkDownloaded(String path, String md5) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        // An empty md5 accepts any existing file; otherwise the given digest is compared, ignoring
        // case, with the one Md5Helper gives for the file.
        return TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(Md5Helper.INSTANCE.fileMd5(file));
    }

    public static boolean verifyApk(String path, String md5) {
        return isApkDownloaded(path, md5);
    }

    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the installer; the
        // read grant lets the installer open the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        return intent;
    }

    public static void installApk(Context context, File apk) {
        context.startActivity(getInstallIntent(context, apk));
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package counts, so the app's other processes are
            // not checked.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1; clamping to 1 keeps createBitmap from
        // rejecting the size, so -1 by -1 becomes a 1 by 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so they are set to the whole bitmap before drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
