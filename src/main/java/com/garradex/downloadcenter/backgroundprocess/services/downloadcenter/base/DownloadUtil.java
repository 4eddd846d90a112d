package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base;

import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DownloadUtil {

    /** The host of a URL, or null when it has none. */
    public static String getHostFromUrl(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    public static long getTotalInternalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    public static long getAvailableInternalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /** Usable space in KB of the volume holding dir. */
    public static long getUsableSpace(File dir) {
        return dir.getUsableSpace() / 1024;
    }
}
