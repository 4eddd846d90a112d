/*
 * String constants for the music module: a log tag, page route paths under /music, and a config
 * name with three key names that match MusicConfig's song id, volume and mode.
 */
package com.garradex.miya.service.music;

public class MusicDataKey {
    public static final String TAG = "MusicConstant";
    public static final String PAGE_MUSIC_SONG = "/music/song";//边听边唱伴奏信息

    //选择伴奏activity
    public static final String MUSIC_PLAYER_ACTIVITY = "/music/MusicActivity";
    public static final String MUSIC_PLAYER_REPORT_SONG_ACTIVITY = "/music/report/ReportSongActivity";//歌曲上传

    public static final String MUSIC_PLAYER_CONFIG = "music_player_config";
    /**
     * The key is matched by its exact text, including the musisc spelling.
     */
    public static final String MUSISC_PLAYER_SONG_ID = "musisc_player_song_id";
    public static final String MUSIC_PLAYER_VOLUME = "music_player_volume";
    public static final String MUSIC_PLAYER_MODE = "music_player_mode";
}
