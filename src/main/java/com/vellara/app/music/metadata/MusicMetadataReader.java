/*
 * Reads an audio file's title, album, artist and duration into a new Music object that points at
 * the path. Missing text fields become empty strings.
 */
package com.vellara.app.music.metadata;

import android.media.MediaMetadataRetriever;

import com.garradex.miya.service.music.Music;
import com.dalvenix.core.util.ObjectUtils;

public class MusicMetadataReader {
    public static Music parseMusic(String path) {
        Music music;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
        // An unreadable path throws here; the finally block still releases the retriever, and the
        // exception reaches the caller.
        mmr.setDataSource(path);

        String name = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);// 标题
        String album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);// 专辑
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);// MIME类型
        String artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);// 艺术家
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);// 比特率
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);// 日期
        music = new Music();
        music.setName(ObjectUtils.isEmpty(name) ? "" : name);
        music.setAlbum(ObjectUtils.isEmpty(album) ? "" : album);
        music.setArtist(ObjectUtils.isEmpty(artist) ? "" : artist);
        // Duration is the retriever's millisecond string, so "215000" means 3:35. A missing one
        // throws NumberFormatException, and the caller (MusicAdapter) keeps the duration it had.
        music.setDuration(Integer.valueOf(durationStr));
        music.setPath(path);
        return music;
        } finally {
            // Errors from release are swallowed, so they never replace the method's return value
            // or its exception.
            try { mmr.release(); } catch (Exception ignored) { }
        }
    }
}
