/*
 * Keeps the local song database in line with the signed-in user's cloud list and feeds MySongView.
 * At startup clearIfUserChanged runs, followed by loadLocalSongs and queryCloudSongs. The cloud
 * answer arrives as SongEvent 1; it is synced into the database, the list is reloaded and a
 * SongListRefresh is posted. Every load also sets the music service's song list.
 */
package com.vellara.app.music.ui.mysong;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.music.SongEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.util.FileUtils;
import com.vellara.app.music.db.LocalMusicDao;
import com.vellara.app.music.download.MusicDownloader;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySongPresenter extends BasePresenter<MySongView> {

    public boolean clearIfUserChanged() {
        List<Music> musicList = MusicDownloader.getInstance().getLocalMusic();

        long userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();

        // Only the first stored song's user id is checked. For example, if the rows were saved for
        // user 12 and user 34 is signed in, every row is deleted, the player is hidden and
        // cleared, SongEvent 7 is posted and the empty state is shown. A current user id of 0 or
        // an empty table keeps the rows.
        if (musicList.size() > 0) {
            int preUserId = musicList.get(0).getUserid();
            if (userId != 0 && preUserId != userId) {
                LocalMusicDao.getInstance().deleteAll();
                EventBus.post(new PlayerEvent.MusicPlayerHidden());
                ServiceLocator.getService(IMusicService.class).getMusicContext().cleanPlayerConfig();
                EventBus.post(new SongEvent(7));
                getView().showEmpty();
                return true;
            }
        }

        return false;
    }

    public void loadLocalSongs() {
        List<Music> musicList = MusicDownloader.getInstance().getLocalMusic();

        ServiceLocator.getService(IMusicService.class).getMusicContext().setSongList(musicList);
        getView().showLocalSongs(musicList);
    }

    public void queryCloudSongs() {
        // Asks for page 1 with up to 1000 songs, so a single answer covers a cloud list of up to
        // that size.
        ServiceLocator.getService(IMusicService.class).queryMyCloudMusicList(1, 1000);
    }

    public void deleteCloudSong(int songId) {
        ServiceLocator.getService(IMusicService.class).deleteMyMusic(songId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMyCloudMusic(SongEvent songEvent) {
        if (1 == songEvent.getEventId()) {
            List<Music> cloudMusicList = Music.warpList(Arrays.asList(songEvent.getSongList()));
            syncLocalSongs(cloudMusicList);

            loadLocalSongs();

            EventBus.post(new PlayerEvent.SongListRefresh());
        }
    }

    // Stores cloud songs missing locally and drops uploaded songs (and their files) no longer in the cloud.
    private void syncLocalSongs(List<Music> cloudMusicList) {
        final List<Music> uploadedList = LocalMusicDao.getInstance().queryUploaded();
        final List<Music> deleteList = new ArrayList<>(uploadedList);
        final List<Music> addList = new ArrayList<>(cloudMusicList);

        // Both set differences rely on Music equality. For example, uploaded {A, B} and cloud {B,
        // C, D} insert D then C (cloud order reversed), and delete A's row and, if it exists, A's
        // file.
        addList.removeAll(uploadedList);
        Collections.reverse(addList);
        LocalMusicDao.getInstance().insertAll(addList);

        deleteList.removeAll(cloudMusicList);
        for (Music music : deleteList) {
            LocalMusicDao.getInstance().deleteById(music);
            if (FileUtils.isFileExist(music.getPath())) {
                FileUtils.deleteFile(music.getPath());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSongEvent(SongEvent songEvent) {
        // Id 6 adds or updates one song. When MusicListUtils.isLocal holds, the row is updated by
        // song id; otherwise the song is inserted. The list reloads only when isLoad is set.
        if (songEvent.getEventId() == 6) {
            if (MusicListUtils.isLocal(songEvent.music)) {
                LocalMusicDao.getInstance().updateBySongId(songEvent.music);
            } else {
                LocalMusicDao.getInstance().insert2(songEvent.music);
            }
            if (songEvent.isLoad()) {
                loadLocalSongs();
            }
        }
    }

}
