/*
 * Downloads remote resources into per-type folders under one cached storage root and reports the
 * resulting path through IDownload. The downloadIfNotExist overloads build a target folder and a
 * version-tagged unzip path, skip the download when that unzip path already exists, and otherwise
 * run a Downloader whose completion reports the unzip path. The downloadFileIfNotExist overloads
 * instead report the downloaded file's own path. In both families an error of type -5 is reported
 * as completion, and any other error as onError.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;

import com.vellara.app.download.DownloadListener;
import com.vellara.app.download.Downloader;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil;
import com.dalvenix.core.util.StringUtils;

import java.io.File;

public class DownloadUtils {
    /**
     * Set once by getPath and reused afterwards; every folder built in this class is a child of
     * it.
     */
    private static String PATH;
    private static final String TAG = "DownloadUtils";

    /**
     * Computed on first use from the SD card location, ending in /miya/.nomedia; later calls
     * return the cached string.
     */
    private static String getPath() {
        if (TextUtils.isEmpty(PATH)) {
            StorageManager sm = StorageManager.getInstance();
            File soundDir = sm.getDir(StorageManager.Location.SDCARD);
            DownloadUtils.PATH = soundDir.getAbsolutePath() + "/miya/.nomedia";
        }

        return DownloadUtils.PATH;
    }

    /**
     * Convenience overloads pass an empty filePath, so no sub-folder is added; this one also uses
     * NORMAL display mode.
     */
    public static void downloadIfNotExist(final String type, final String url, final DownloadUtils.IDownload download) {
        downloadIfNotExist(type, "", url, Downloader.DisplayMode.NORMAL, download);
    }

    public static void downloadIfNotExist(final String type, final String url, final Downloader.DisplayMode mode, final DownloadUtils.IDownload download) {
        downloadIfNotExist(type, "", url, mode, download);
    }

    public static void downloadIfNotExist(final String fileType, final String filePath, final String url, final Downloader.DisplayMode mode, final DownloadUtils.IDownload download) {
        // The download folder is root/fileType/, plus filePath/ when one is given, e.g.
        // root/banner/ for the banner manager.
        String path = getPath() + File.separator + fileType + File.separator;
        if (!TextUtils.isEmpty(filePath)) {
            path = path + filePath + File.separator;
        }

        String unzipPath;
        // The unzip path follows the same filePath rule, so it sits in the same folder as the
        // download.
        if (TextUtils.isEmpty(filePath)) {
            unzipPath = getDownloadUnzipPath(fileType, url);
        } else {
            unzipPath = getDownloadUnzipPath(fileType, filePath, url);
        }

        String fileName = FileUtil.getFileName(url);
        // The existence of the unzip path, not of the downloaded file, decides whether a download
        // is needed.
        boolean isUnzipExist = FileUtil.exists(unzipPath);
        Logger.debug("DownloadUtils", "isUnzipExist：%b unzipPath:%s ", new Object[]{isUnzipExist, unzipPath});
        if (!isUnzipExist) {
            final String finalUnzipPath = unzipPath;
            // Resume and cache are switched on, and the unzip path is passed as the checksum
            // value.
            Downloader downloader = (new Downloader.Builder(url, path, fileName)).setResume(true).setCacheEnabled(true).setMode(mode).setChecksum(unzipPath).setEnabled(true).setListener(new DownloadListener() {
                public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
                    Logger.info("DownloadUtils", "totalSize = " + totalSize + " curSize = " + curSize);
                }

                public void onStart(Downloader downloader) {
                    Logger.info("DownloadUtils", "download start = ");
                }

                // Reports the unzip path rather than the folder the file was written to, matching
                // the early-exit branch.
                public void onComplete(Downloader downloader) {
                    Logger.info("DownloadUtils", "download complete = " + url);
                    if (download != null) {
                        download.onComplete(finalUnzipPath);
                    }

                }

                public void onError(Downloader downloader, int errorType, String errorInfo) {
                    Logger.error("DownloadUtils", "download errorType = " + errorType + " info = " + errorInfo + " url = " + url);
                    // Error type -5 is handled like a completion; if the callback throws, the
                    // exception is logged and onError is called instead.
                    if (errorType == -5) {
                        try {
                            if (download != null) {
                                download.onComplete(finalUnzipPath);
                            }
                        } catch (Exception e) {
                            Logger.debug("DownloadUtils", e);
                            if (download != null) {
                                download.onError();
                            }
                        }
                    } else if (download != null) {
                        download.onError();
                    }

                }
            }).build();
            downloader.start();
        }else{
            // Already present: the callback runs at once on the calling thread, before this method
            // returns, and no Downloader is created.
            if (download != null) {
                download.onComplete(unzipPath);
            }
        }
    }

    public static String getDownloadUnzipPath(String fileType, String url) {
        return getDownloadUnzipPath(fileType, "", url);
    }

    public static String getDownloadUnzipPath(String fileType, String filePath, String url) {
        String path = getPath() + File.separator + fileType + File.separator;
        if (!TextUtils.isEmpty(filePath)) {
            path = path + filePath + File.separator;
        }

        String fileName = FileUtil.getNameFromUrl(url);
        // With no version in the URL this still appends a bare v.
        String version = "v" + getVersion(url);
        return path + fileName + version;
    }

    /**
     * Returns the value after the first = in the segment following the first ?; for ?v=3&x=1 that
     * is 3&x, and any missing part gives an empty string.
     */
    private static String getVersion(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (!url.contains("?")) {
            return "";
        } else {
            String[] args = url.split("\\?");
            if (args.length <= 1) {
                return "";
            } else {
                if (StringUtils.isNotEmpty(args[1])) {
                    String[] vs = args[1].split("=");
                    if (vs.length > 1) {
                        return vs[1];
                    }
                }

                return "";
            }
        }
    }

    /**
     * The file name comes from FileUtil.getFileName(url) and the folder is root/fileType/; the
     * four-argument overload does the rest.
     */
    public static void downloadFileIfNotExist(final String url, final String fileType,final IDownload download) {

        String fileName = FileUtil.getFileName(url);

        String path = DownloadUtils.getPath() + File.separator + fileType + File.separator;

        downloadFileIfNotExist(url, path, fileName, download);
    }

    /**
     * Always starts a download, even when the target file exists; the existence check appears only
     * in the log line.
     */
    public static void downloadFileIfNotExist(final String url, String path, final String fileName, final IDownload download) {
        // A missing trailing separator is added so that path + fileName forms the file path.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        final String jsonFilePath = path + fileName;

        Logger.info(TAG,"downloadIfNotExist fileName = " + fileName + ", path = " + path + ", url = " + url + ", fileIsExit = " + FileUtil.exists(jsonFilePath));

        Downloader downloader = new Downloader.Builder(url, path, fileName)
                .setListener(new DownloadListener() {
                    @Override
                    public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
                        Logger.info(TAG,"onProgressChange totalSize = " + totalSize + " curSize = " + curSize);
                    }

                    @Override
                    public void onStart(Downloader downloader) {
                        Logger.info(TAG,"download onStart ... ");
                    }

                    @Override
                    public void onComplete(Downloader downloader) {
                        Logger.info(TAG,"download onComplete.");
                        if (download != null) {
                            // Reports the full file path, not an unzip path.
                            download.onComplete(jsonFilePath);
                        }
                    }

                    @Override
                    public void onError(Downloader downloader, int errorType, String errorInfo) {
                        Logger.error(TAG,"onError errorType = " + errorType + ", errorInfo = " + errorInfo);
                        if (errorType == -5) {
                            try {
                                download.onComplete(jsonFilePath);
                            } catch (final Exception e) {
                                Logger.info(TAG,"MusicJsonDownloadUtils  Exception = ", e);
                                if (download != null) {
                                    download.onError();
                                }
                            }
                        } else {
                            if (download != null) {
                                download.onError();
                            }
                        }
                    }
                }).build();
        Logger.info(TAG,"start download......");
        downloader.start();
    }


    public interface IDownload {
        void onComplete(String path);

        void onError();
    }

}
