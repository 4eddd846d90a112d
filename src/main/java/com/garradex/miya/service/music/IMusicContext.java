/*
 * Describes shared player state: play mode, song list, current and next song, and views registered
 * under string tags. It also covers per-song download flags, volume, loop count and several status
 * flags, plus initPlayerConfig, which returns a MusicConfig, and cleanPlayerConfig.
 */
package com.garradex.miya.service.music;

import java.util.List;

public interface IMusicContext {

    /**
     * 正常顺序播放，当前歌结束后，继续下一曲。
     */
    public static final int MODE_LIST = 1;

    /**
     * 随机播放，当前歌结束后，继续下一曲。
     */
    public static final int MODE_RANDOM = 2;

    /**
     * 循环播放
     */
    public static final int MODE_LOOP = 3;


    /**
     * Returned as a plain int; the MODE_ constants above give the values 1, 2 and 3, and the type
     * itself does not restrict the range.
     */
    int getMode();

    void setMode(int mode);

    List<Music> getSongList();

    void setSongList(List<Music> songList);

    Music getNextMusic();

    void setNextMusic(Music nextMusic);

    Music getCurrentMusic();

    void setCurrentMusic(Music currentMusic);

    /**
     * The tag given here is the same key that relasePlayer later takes to release one player.
     */
    void registerPlayer(String tag, IMusicView mMusicPlayerView);

    void relasePlayer(String tag);

    void realseAll();

    //获得主动停止标记
    boolean getTracking();

    //开始主动停止标记
    void setPasueTracking(boolean mTracking);

    //正在下载标记
    boolean isDownloading(int songId);

    //设置下载标记
    void setDownload(int songId, Music music);

    //清除下载标记
    void removeDownload(int songId);

    boolean isLoopback();

    void setLoopback(boolean mLoopback);

    boolean isReplace();

    void setReplace(boolean isReplace);

    boolean isIDLE();

    void setVolume(int mVolume);

    MusicConfig initPlayerConfig();

    void setCycle(int cycle);

    void setIDLE(boolean mIDLE);

    //循环次数
    int getCycle();

    int getVolume();

    Music getLoopNextMusic();

    //清除播放信息信息
    void cleanPlayerConfig();



    //伴奏播放中
    void setPlaying(boolean isPlaying);

    boolean isPlaying();
}
