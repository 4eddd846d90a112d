/*
 * Holds the player state shared by the music views: current and next song, play mode, volume, a
 * pending seek position and the idle and playing flags. Each playback change is passed on to every
 * IMusicView registered under a position key. Next-song choice reads the mode and the
 * file-filtered songList. onMusicPlay, onMusicResume and onMusicInit push state to the views, and
 * playback start posts PlayerEvent notices on CoreEventBus. Volume, mode and current song id are
 * written to both MusicConfig and SharedData, so initPlayerConfig can restore them and
 * cleanPlayerConfig can reset them to defaults.
 */
package com.garradex.miya.service.music;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.fenlario.lib.liveapi.ILiveService;
import com.dalvenix.core.util.FileUtils;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.DependOn;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Runs as a service that depends on ILiveService, and the static holder below also offers one
 * shared instance.
 */
@DependOn(value = ILiveService.class)
public class MusicPlayerContext extends AbsXService implements IMusicContext {
    public static final String TAG = "MusicPlayerContext";

    /**
     * The default of 50 matches the fallback initPlayerConfig reads when no volume is stored.
     */
    private int volume = 50;
    private Music mCurrentMusic;
    private Music mNextMusic;
    private boolean mIDLE = true; //true 播放暂停和待机的使用
    private boolean mPlaying; // true 真正的在播放正常的
    /**
     * Never reassigned; setSongList refills it in place, so a list obtained from getSongList sees
     * later updates.
     */
    private List<Music> songList = new ArrayList<>();
    /**
     * Keyed by a caller-chosen position string; registering the same position again replaces the
     * earlier view.
     */
    protected HashMap<String, IMusicView> splayerHashMap = new HashMap<>();
    /**
     * Maps a song id to its song while a download is in progress; a key being present is what
     * isDownloading reports.
     */
    protected HashMap<Integer, Music> downloadMap = new HashMap<>();
    private boolean mLoopback = true;
    private boolean mReplace = false;
    /**
     * Cycle count handed to the live service on each play; every next-song choice resets it to 1.
     */
    private int mCycle = 1;
    /**
     * 1 (the list in order, as the stored setting's default) until setMode is called.
     */
    private int mode = 1;
    /**
     * Last seek position in ms; onMusicResume replays it once and then zeroes it, and
     * initPlayerByMusic zeroes it for a new song.
     */
    private int seekProgress;
    /**
     * Cleared when a new song starts or when a pending seek is replayed on resume.
     */
    private boolean tracking;

    @Override
    public void onStart(ApiRequest... params) {
        super.onStart(params);
        // Bus registration made on start is undone in onStop, so the two calls must stay paired.
        CoreEventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEventBus.unregister(this);
    }

    /**
     * The JVM creates the instance only when Holder is first loaded, which happens on the first
     * getInstance call.
     */
    static class Holder {
        public static final MusicPlayerContext context = new MusicPlayerContext();
    }

    public static MusicPlayerContext getInstance() {
        return Holder.context;
    }

    @Override
    public Music getCurrentMusic() {
        return mCurrentMusic;
    }

    @Override
    public void setCurrentMusic(Music mMusic) {
        mCurrentMusic = mMusic;
        // mMusic must be non-null, because its id is read right after it is stored; the id is
        // persisted so initPlayerConfig can restore it.
        SharedData.putInt(BaseApp.getContext(), "musisc_player_song_id", mCurrentMusic.getSongId());
        MusicConfig.getInstance().setSongId(mCurrentMusic.getSongId());
    }

    @Override
    public Music getNextMusic() {
        // Mode 1 steps through the list, 2 picks at random and 3 repeats the current song; any
        // other value returns the previous mNextMusic unchanged.
        switch (mode) {
            case 1:
                setListNextMusic();
                break;
            case 2:
                setRandomNextMusic();
                break;
            case 3:
                setLoopNextMusic();
                break;
        }
        return mNextMusic;
    }

    @Override
    public Music getLoopNextMusic() {
        // Always uses list order, whatever the mode.
        setListNextMusic();
        return mNextMusic;
    }

    @Override
    public void setNextMusic(Music mNextMusic) {
        this.mNextMusic = mNextMusic;
    }

    private void setListNextMusic() {
        if (songList != null && songList.size() > 0) {
            // indexOf returns -1 when the current song is absent or null, which gives index 0.
            // Example with size 3: current at 1 gives 2, current at 2 wraps to 0.
            int index = songList.indexOf(mCurrentMusic);
            if (index < songList.size() - 1) {
                index = index + 1;
            } else {
                index = 0;
            }
            setNextMusic(songList.get(index));
        }
        // Reset even when the list is empty, in which case mNextMusic keeps its old value.
        mCycle = 1;
    }

    private void setLoopNextMusic() {
        mCycle = 1;
        setNextMusic(mCurrentMusic);
    }

    private void setRandomNextMusic() {
        if (songList != null && songList.size() > 0) {
            // Draws again by recursion while the draw hits the current song's index and other
            // songs exist; with one song, that song is picked again. If the current song is not in
            // the list, the first draw always stands.
            int index = new Random().nextInt(songList.size());
            if (index == songList.indexOf(mCurrentMusic) && songList.size() > 1) {
                setRandomNextMusic();
                return;
            }
            setNextMusic(songList.get(index));
        }
        mCycle = 1;
    }

    @Override
    public void setVolume(int progress) {
        // Updates the field, MusicConfig and SharedData only; onMusicVolume is what also tells the
        // views.
        volume = progress;
        MusicConfig.getInstance().setVolume(volume);
        SharedData.putInt(BaseApp.getContext(), "music_player_volume", volume);
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        MusicConfig.getInstance().setMode(mode);
        SharedData.putInt(BaseApp.getContext(), "music_player_mode", mode);
    }

    @Override
    public void setPasueTracking(boolean tracking) {
        this.tracking = tracking;
    }

    @Override
    public boolean getTracking() {
        return tracking;
    }

    @Override
    public void registerPlayer(String position, IMusicView splayer) {
        splayerHashMap.put(position, splayer);
    }

    @Override
    public void relasePlayer(String position) {
        // Drops every download entry, not only those started by this view.
        splayerHashMap.remove(position);
        downloadMap.clear();
    }

    @Override
    public void setDownload(int songId, Music music) {
        downloadMap.put(songId, music);
    }

    @Override
    public void removeDownload(int songId) {
        downloadMap.remove(songId);
    }

    @Override
    public boolean isDownloading(int songId) {
        // True only when a non-null song is stored under the id.
        return downloadMap.get(songId) == null ? false : true;
    }

    public void onMusicPlay(Music music) {
        initPlayerByMusic(music);
    }

    public void onMusicSeek(int seek) {
        setSeekProgress(seek);
    }

    public void onMusicMode(int mode) {
        setMode(mode);
    }

    /**
     * Tells every view about the song, then marks the player as active and playing with no pending
     * seek, and posts RoomPlayerInit and SongListRefresh. mCurrentMusic is not changed here.
     */
    public void initPlayerByMusic(Music music) {
        for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
            entry.getValue().hanldPlayerView(music);
        }
        setIDLE(false);
        setPlaying(true);
        setPasueTracking(false);
        seekProgress = 0;
        CoreEventBus.post(new PlayerEvent.RoomPlayerInit());
        CoreEventBus.post(new PlayerEvent.SongListRefresh());
    }

    public void onMusicVolume(int volume) {
        setVolume(volume);
        for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
            entry.getValue().setSongVolume(volume);
        }
    }

    public void onMusicPause() {
        setPlaying(false);
        for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
            // From a thread other than the main one, no view is touched and only the playing flag
            // changes.
            if (isMainThread()) {
                entry.getValue().onSongResume();
            }
        }

    }

    /**
     * A thread with no Looper gets null from myLooper, so the result is false.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void onMusicResume() {
        for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
            entry.getValue().onSongPause();
        }
        setPlaying(true);
        // After 100 ms, a recorded seek is replayed through the IMusicService lookup. It is
        // cleared afterwards because seek records the position again through onMusicSeek.
        CoreEventBus.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSeekProgress() != 0) {
                    ServiceLocator2.getService(IMusicService.class).seek(seekProgress);
                    setSeekProgress(0);
                    setPasueTracking(false);
                }
            }
        }, 100);
    }

    /**
     * Every registered IMusicView must also be a BaseMvpView, or the cast below throws. Views are
     * shown only if the file exists on disk.
     */
    public void onMusicInit(Music music) {
        // A song without a path is logged and ignored, so views keep their current state.
        if (music == null || TextUtils.isEmpty(music.getPath())) {
            Logger.error(TAG, "onMusicInit error ,music null");
            return;
        }
        for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
            // The file check runs for each view, so a missing file leaves every view's visibility
            // as it was.
            if (FileUtils.isFileExist(music.getPath())) {
                ((BaseMvpView) entry.getValue()).setVisibility(View.VISIBLE);
            }
        }
        // Idle wins over playing, and a paused song (neither idle nor playing) gets the same idle
        // setup as an idle player.
        if (isIDLE()) {
            for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
                entry.getValue().initIDLE(music);
            }
        } else if (isPlaying()) {
            for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
                entry.getValue().initResume(music);
            }
        } else {
            for (Map.Entry<String, IMusicView> entry : splayerHashMap.entrySet()) {
                entry.getValue().initIDLE(music);
            }
        }
    }

    @Override
    public void realseAll() {
        // Flags go back to idle and the music service is paused before the view and download maps
        // are emptied.
        setPlaying(false);
        setIDLE(true);
        ServiceLocator2.getService(IMusicService.class).pause();
        splayerHashMap.clear();
        downloadMap.clear();
    }

    @Override
    public MusicConfig initPlayerConfig() {
        // The variable names do not match the keys: vol holds the mode (default 1) and pro holds
        // the volume (default 50). Only MusicConfig is filled; this object's own mode and volume
        // fields stay as they were.
        int vol = SharedData.getInt(BaseApp.getContext(), "music_player_mode", 1);
        int id = SharedData.getInt(BaseApp.getContext(), "musisc_player_song_id", -1);
        int pro = SharedData.getInt(BaseApp.getContext(), "music_player_volume", 50);
        MusicConfig.getInstance().setMode(vol);
        MusicConfig.getInstance().setSongId(id);
        MusicConfig.getInstance().setVolume(pro);
        return MusicConfig.getInstance();
    }

    @Override
    public void cleanPlayerConfig() {
        // Writes the same defaults initPlayerConfig falls back to, but only the song id is reset
        // in MusicConfig.
        SharedData.putInt(BaseApp.getContext(), "music_player_mode", 1);
        SharedData.putInt(BaseApp.getContext(), "musisc_player_song_id", -1);
        SharedData.putInt(BaseApp.getContext(), "music_player_volume", 50);
        MusicConfig.getInstance().setSongId(-1);
    }

    @Override
    public List<Music> getSongList() {
        return songList;
    }

    @Override
    public void setSongList(List<Music> mSongList) {
        // Keeps, in order, only songs whose file exists at call time; mSongList must be non-null.
        songList.clear();
        for (Music music : mSongList) {
            if (FileUtils.isFileExist(music.getPath())) {
                songList.add(music);
            }
        }
    }

    @Override
    public boolean isLoopback() {
        return mLoopback;
    }

    @Override
    public void setLoopback(boolean loopback) {
        mLoopback = loopback;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    @Override
    public boolean isIDLE() {
        return mIDLE;
    }

    @Override
    public void setIDLE(boolean iDLE) {
        mIDLE = iDLE;
    }

    @Override
    public boolean isReplace() {
        return mReplace;
    }

    @Override
    public void setReplace(boolean mReplace) {
        this.mReplace = mReplace;
    }

    @Override
    public int getCycle() {
        return mCycle;
    }

    @Override
    public void setCycle(int mCycle) {
        this.mCycle = mCycle;
    }

    @Override
    public int getMode() {
        return mode;
    }

    /**
     * The int position widened to long.
     */
    public long getSeekProgress() {
        return seekProgress;
    }

    public void setSeekProgress(int seek) {
        this.seekProgress = seek;
    }

    @Override
    public int getVolume() {
        return volume;
    }

}
