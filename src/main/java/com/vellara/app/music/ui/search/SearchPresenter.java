/*
 * Searches songs by keyword in two stages. searchMusic first fills searchResults with matching
 * local songs that have not been uploaded, then asks IMusicService for a keyword query. When a
 * SongEvent with id 2 arrives on the main thread, its songs are merged with local info and
 * appended to searchResults. The view then shows the combined results or an empty state.
 * searchMusic must run before that event arrives, because the handler appends to the list that
 * searchMusic sets.
 */
package com.vellara.app.music.ui.search;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.SongEvent;
import com.vellara.app.music.db.LocalMusicDao;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.vellara.skin.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPresenter extends MvpPresenter<SearchView> {

    /**
     * Replaced by each searchMusic call and null until the first one.
     */
    List<Music> searchResults;

    public SearchPresenter() {
    }

    public void searchMusic(String keyword, int pageNum, int pageSize) {
        // An empty keyword only shows a toast; the previous results stay and no query is sent.
        if (ObjectUtils.isEmpty(keyword)) {
            ToastUtil.show(R.string.music_no_keyword);
            return;
        }
        searchResults = filterLocalMusic(keyword);
        ServiceLocator.get(IMusicService.class).queryKeyWordMiusicList(keyword,
                pageNum, pageSize);
    }

    public List<Music> filterLocalMusic(String keyword) {
        List<Music> list = new ArrayList<>();
        List<Music> localMusic = LocalMusicDao.getInstance().queryNotUploaded();
        try {
            // A null album, artist or name is skipped, and the match is case-sensitive.
            for (Music m : localMusic) {
                // A null album, artist or name is not matched, and the other fields are still checked.
                if ((m.getAlbum() != null && m.getAlbum().contains(keyword))
                        || (m.getArtist() != null && m.getArtist().contains(keyword))
                        || (m.getName() != null && m.getName().contains(keyword))) {
                    list.add(m);
                }
            }
        } catch (Exception e) {
            // Any exception while filtering is logged, and the songs matched so far are still
            // returned.
            LogUtil.d(e.getLocalizedMessage());
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(SongEvent songEvent) {
        if (songEvent.getEventId() == 2) {
            // The event's songs are wrapped as Music and merged with local info, then appended
            // after the local matches.
            List<Music> musicList = Music.warpList(Arrays.asList(songEvent
                    .getSongList()));
            MusicListUtils.mergeLocalInfo(musicList);
            searchResults.addAll(musicList);
            // For example, 2 local matches and 0 remote songs still call showSongs with 2;
            // showEmpty runs only when both are empty.
            if (searchResults.size() > 0) {
                getView().showSongs(searchResults);
            } else {
                getView().showEmpty();
            }
        }
    }
}
