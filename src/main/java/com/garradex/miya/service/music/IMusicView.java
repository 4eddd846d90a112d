/*
 * Callbacks a player view implements to show song name, author, id, pause state, progress, times,
 * mode, volume and whether the song is local; only setSongVolume returns a value.
 */
package com.garradex.miya.service.music;

public interface IMusicView {
    void onSongName(String name);
    void onSongCreater(String author);
    void onSongId(int id);
    void onSongPause();
    void onSongResume();
    void onSeekBarProgress(int progress);
    void onSeekBarMaxProgress(int maxProgress);
    void onSongEndTime(long endingTime);//歌曲结束播放的时间
    void onSongStartTime(long startTime);//歌曲开始播放的时间
    void onSongMode(int mode);
    void onSongVolume(int volume);
    void onSongLocal(boolean isLocal);
    void initIDLE(Music music);
    void initResume(Music song);
    void hanldPlayerView(Music music);
    int setSongVolume(int volume);
}
