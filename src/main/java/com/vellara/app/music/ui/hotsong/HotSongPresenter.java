/*
 * Forwards hot-song queries to the music service and turns the answers, delivered as song events,
 * into calls on HotSongView.
 */
package com.vellara.app.music.ui.hotsong;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.SongEvent;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSongPresenter extends BasePresenter<HotSongView> {

    public void queryHotSongs(int pageIndex, int pageSize) {
        ServiceLocator.getService(IMusicService.class).queryHotCloudMusicList(pageIndex, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(SongEvent songEvent) {
        // Id 3 carries a page of hot songs. The songs are wrapped as Music, merged with local
        // info, then handed to the view.
        if (3 == songEvent.getEventId()) {
            List<Music> musicList = Music.warpList(Arrays.asList(songEvent.getSongList()));
            MusicListUtils.mergeLocalInfo(musicList);
            getView().showHotSongs(musicList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadHotSongFail(SongEvent songEvent) {
        // Id 8 reports that the hot-song query failed.
        if (8 == songEvent.getEventId()) {
            getView().showLoadFailed();
        }
    }

}
