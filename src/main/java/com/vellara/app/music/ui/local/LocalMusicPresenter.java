/*
 * Presenter for the local music screen that feeds a MusicLocalView. Song lists come from
 * IMusicService's local music list, fetched through ServiceLocator. loadAllSongs shows that list
 * as it is, while searchSongs shows its substring matches or an empty state. saveLocalMusicList
 * filters that list against the downloader's local music by song id, stores the rest through
 * LocalMusicDao and posts SongLocalRefresh. View calls are skipped while no view is attached.
 */
package com.vellara.app.music.ui.local;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.PlayerEvent;
import com.vellara.app.music.db.LocalMusicDao;
import com.vellara.app.music.download.MusicDownloader;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalMusicPresenter extends MvpPresenter<MusicLocalView> {

    public LocalMusicPresenter() {
    }

    public void loadAllSongs() {
        if (getView() != null) {
            // An empty list is passed to showSongs unchanged, because showEmpty is used only by
            // searchSongs.
            getView().showSongs(queryLocalMusic());
        }
    }


    /**
     * Matching is case-sensitive, and a song matches if any non-null album, artist or name
     * contains the keyword.
     */
    public void searchSongs(String keyword) {
        List<Music> allSongs = ServiceLocator.get(IMusicService.class).getLocalMusicList();
        List<Music> searchSongs = new ArrayList<>();
        for (Music m : allSongs) {
            if ((m.getAlbum() != null && m.getAlbum().contains(keyword)) ||
                    m.getArtist() != null && m.getArtist().contains(keyword)
                    || m.getName() != null && m.getName().contains(keyword)) {
                searchSongs.add(m);
            }
        }

        if (getView() != null) {
            if (searchSongs.size() > 0) {
                getView().showSongs(searchSongs);
            } else {
                getView().showEmpty();
            }
        }
    }

    private List<Music> queryLocalMusic() {
        return ServiceLocator.get(IMusicService.class).getLocalMusicList();
    }

    public void saveLocalMusicList() {
        List<Music> fileList = MusicDownloader.getInstance().getLocalMusic();
        // Only whether a song id is present matters, so for duplicate ids the last file entry
        // simply overwrites the earlier one.
        Map<Integer, Music> localMusicMap = new HashMap<>();
        List<Music> localList = queryLocalMusic();
        for (Music music : fileList) {
            localMusicMap.put(music.getSongId(), music);
        }
        // Keep only songs of at least 30 s that are not in the downloader's list yet
        Iterator<Music> it = localList.iterator();
        while (it.hasNext()) {
            Music music = it.next();
            // For example, a 29000 ms song is dropped, and so is a 45000 ms song whose id is
            // already in the map.
            if (music.getDuration() >= 30000 && localMusicMap.get(music.getSongId()) == null) {
                continue;
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would throw.
            it.remove();
        }

        // Reversing stores songs in the opposite order from the service's list.
        Collections.reverse(localList);
        LocalMusicDao.getInstance().insertAll(localList);
        EventBus.post(new PlayerEvent.SongLocalRefresh());
    }
}
