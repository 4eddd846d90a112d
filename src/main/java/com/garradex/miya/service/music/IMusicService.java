/*
 * Defines the accompaniment feature. It covers paged hot, own-cloud and keyword queries, a local
 * list returned directly, and calls to add, delete and report songs. It also covers player
 * control: play, pause, resume, stop, seek, volume, timing and mode. The paged queries return
 * void, and getMusicContext exposes the shared IMusicContext state.
 */
package com.garradex.miya.service.music;

import java.util.List;

public interface IMusicService {
    /**
     * 获取伴奏列表
     */
    void queryHotCloudMusicList(int page , int pagesize);
    /**
     * 查询拉取本地伴奏列表
     */
    List<Music> getLocalMusicList();
    /**
     * 查询拉取云端伴奏列表
     */
    void queryMyCloudMusicList(int page , int pagesize);
    /**
     * 拉取根据关键字搜索伴奏列表
     */
    void queryKeyWordMiusicList(String keyWord, int page , int pagesize);
    /**
     * 上传伴奏信息 到自己的伴奏列表上
     */
    void updateMyMusic(int id);
    /**
     * 删除云端已有的伴奏
     */
    void deleteMyMusic(int id);

    /**
     * 上报伴奏mp3
     */
    void reportMP3(String name , long size, boolean cover);

    /**
     * 上报伴奏
     */
    void reportMusic(int songId);

    /** ---------------------------------------播放器------------------------------------------*/
    void initPlayer(Music music);
    /**
     * 播放音乐
     */
    void play(String url, boolean isMachine, boolean replace, int index);
    void resume();
    void stop(int what);
    void pause();
    int seek(int progress);
    /**
     * @param volume, 0 关闭声音; >0 音量调节
     */
    int setSongVolume(int volume);
    int getSongVolume();
    /**
     * Overload of play that takes a Music rather than a raw url with machine, replace and index
     * arguments.
     */
    void play(Music song);
    void next();
    /**
     * The getters return long milliseconds, while setSongCurrentPlayedTimeByMs takes an int, so it
     * cannot set a position past Integer.MAX_VALUE ms, about 24.8 days.
     */
    long getSongCurrentPlayedTimeByMs();
    /**
     * 设置音乐当前的播放时间
     */
    int setSongCurrentPlayedTimeByMs(int milliseconds);
    long getSongTotalTimeByMs();// 获得当前歌曲总共多少时间
    boolean isSongPlayEnd();// 当前歌曲是否播到底了
    void setMode(int mode);
    IMusicContext getMusicContext();
}
