/*
 * Joins server song lists with the local music database, matching rows by song id. Both helpers
 * query LocalMusicDao on each call.
 */
package com.vellara.app.music.ui.adapter;

import com.garradex.miya.service.music.Music;
import com.vellara.app.music.db.LocalMusicDao;

import java.util.HashMap;
import java.util.List;

public class MusicListUtils {

    /**
     * Copies path, id and duration from uploaded local entries into matching items in place and
     * returns the same list; if two uploaded entries share a song id, the later one wins.
     */
    public static List<Music> mergeLocalInfo(List<Music> data) {
        List<Music> uploadedMusics = LocalMusicDao.getInstance().queryUploaded();
        HashMap<Long, Music> uploadedMap = new HashMap<Long, Music>();
        for (Music info : uploadedMusics) {
            uploadedMap.put((long) info.getSongId(), info);
        }
        for (Music d : data) {
            Music local = uploadedMap.get((long) d.getSongId());
            if (local != null) {
                d.setPath(local.getPath());
                d.setId(local.getId());
                d.setDuration(local.getDuration());
            }
        }
        return data;
    }

    /**
     * True only if the song id appears among local entries not yet uploaded; it scans that list
     * linearly on each call.
     */
    public static boolean isLocal(Music d) {
        List<Music> not = LocalMusicDao.getInstance().queryNotUploaded();

        for (Music local : not) {
            if (d.getSongId() == local.getSongId()) {
                return true;
            }
        }
        return false;
    }
}
