/*
 * Reads audio rows from the external MediaStore and turns them into Music objects for the local
 * song list. A single instance is created lazily under a lock and keeps the first Context and its
 * ContentResolver for all later calls. getMusics skips rows whose file is missing and tags each
 * song with an offset id and the current user's id. It then drops songs shorter than 30 seconds or
 * not of MIME type audio/mpeg.
 */
package com.garradex.miya.service.music;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scan the media data, obtain MP3 file
 */
public class MusicScaner {
    /**
     * volatile, so that the unlocked first check sees a fully built instance.
     */
    private static volatile MusicScaner mInstance;
    private static ContentResolver mContentResolver;
    private static Object mLock = new Object();
    private static Context mContext;

    public static MusicScaner getInstance(Context context) {
        if (null == mInstance) {
            synchronized (mLock) {
                if (null == mInstance) {
                    // Only the context from the first call is kept; contexts passed later are
                    // ignored.
                    mContext = context;
                    mContentResolver = mContext.getContentResolver();
                    mInstance = new MusicScaner();
                }
            }
        }
        return mInstance;
    }

    public List<Music> getMusics() {
        List<Music> musics = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows come sorted by title key. A null cursor or a missing column throws into the
            // catch, which keeps the songs collected so far.
            cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                if (!new File(path).exists()) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                int songId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                int albumId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                Music song = new Music(name, path, title, artist, size, duration);
                // The MediaStore id is offset by 500000 to form the song id that setCurrentMusic
                // later persists.
                song.setSongId(500000 + songId);
                // Needs a user session with a master profile; if this lookup throws, the scan
                // stops and the remaining rows are skipped.
                song.setUserid((int) ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
                song.setMimeType(mimeType);
                musics.add(song);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Filtering runs after the cursor is closed. DURATION is in ms, so 30 * 1000 is 30 s: an
        // mp3 of 29000 ms is removed, and one of 30000 ms is kept.
        Iterator<Music> it = musics.iterator();
        while (it.hasNext()) {
            Music song = it.next();
            if (song.getDuration() < 30 * 1000 || !StringUtils.equalsSafe("audio/mpeg", song.getMimeType())) {
                it.remove();
            }
        }
        return musics;
    }
}
