/*
 * Downloads a song's cloud file into the app's music_cache directory and reports progress through
 * the caller's DownloadListener. It also exposes the local music list from LocalMusicDao and
 * cancels all active downloads. A single shared instance comes from getInstance.
 */
package com.vellara.app.music.download;

import android.content.Context;

import com.garradex.miya.service.music.Music;
import com.dalvenix.core.util.FileUtils;
import com.dalsarel.http.download.DownloadManager;
import com.dalvenix.core.util.SystemUtils;
import com.vellara.app.download.Downloader;
import com.vellara.app.download.DownloadListener;
import com.vellara.app.music.db.LocalMusicDao;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;

import java.util.List;

public class MusicDownloader {
    private static volatile MusicDownloader instance;

    public static MusicDownloader getInstance() {
        if (instance == null) {
            synchronized (MusicDownloader.class) {
                if (instance == null) {
                    instance = new MusicDownloader();
                }
            }
        }
        return instance;
    }

    public void downloadSong(Context context,Music music, DownloadListener listener) {
        LogUtil.debug("chenAstroSong",music.getCloudPath());
        String downloadPath = FileUtils.getAppCache(BaseApp.getContext(), "music_cache");

        String sufix = ".mp3";
        try {
            // The suffix runs from the last dot to the end: "a/b/song.flac" gives ".flac". With no
            // dot, substring(-1) throws and the ".mp3" default stays.
            sufix = music.getCloudPath().substring(music.getCloudPath().lastIndexOf("."), music.getCloudPath().length());
            // A dot that sits before the last slash, as in "a.b/song", produces ".b/song", so the
            // code falls back to ".mp3".
            if (sufix.contains("/")) {
                sufix = ".mp3";
            }
        } catch (Exception e) {
        }
        // Hashing the cloud path gives each source URL a stable file name in the cache.
        String fileName = SystemUtils.md5(music.getCloudPath()) + sufix;
        String savePath = downloadPath + "/" + fileName;
        // Any earlier file at the target path is removed before the new download begins.
        if (FileUtils.isFileExist(savePath)) {
            FileUtils.deleteFile(savePath);
        }
        try {
            LogUtil.debug("download",music.getCloudPath());
            new Downloader.Builder(music.getCloudPath(), downloadPath, SystemUtils.md5(music.getCloudPath()) + sufix)
                    .setNotify(false)
                    .setEnabled(true)
                    .setResume(true)
                    .setListener(listener)
                    .build()
                    .start();
        } catch (Exception e) {
            // A failure while building or starting the download shows a toast and is not passed to
            // the listener.
            ToastUtil.show("下载异常");
        }

    }

    public List<Music> getLocalMusic() {
        return LocalMusicDao.getInstance().queryAll();
    }


    public void cancelDownloads() {
        DownloadManager.getInstance().cancelAll();
    }
}
