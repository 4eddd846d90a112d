/*
 * Carries one song-related notification: an event id from the constants below, plus whichever
 * payload the chosen constructor filled in. That payload is a result code, a song array, or a
 * Music object with a load flag. Fields a constructor does not set keep their defaults (code 0,
 * null list and music, load true), so only the payload that constructor set carries meaning.
 */
package com.garradex.miya.service.music;

import app.proto.MusicProto;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class SongEvent {
    //拿个人歌曲
    public static final int MY_SONG = 0x01;
    /**
     * The event ids run from 0x01 to 0x08 and end up in eventId. Nothing here checks that a passed
     * id is one of them.
     */
    public static final int SEARCH = 0x02;
    public static final int HOT_SONG = 0x03;
    public static final int UPDATE_SONG = 0x04; //更新歌曲
    public static final int DELTE_SONG = 0x05;
    public static final int ADD_SONG = 0x06;
    public static final int REFRESH_HOT_SONG = 0x07;
    public static final int LOAD_FAIL= 0x08; //加载更多失败


    private int code;

    private MusicProto.Song[] songList;

    private int eventId;
    /**
     * Unlike the other fields this one is public and has no accessor. Only the two Music
     * constructors or direct assignment set it.
     */
    public Music music;

    /**
     * Defaults to true. Only the four-argument constructor or setLoad can make it false.
     */
    private boolean load = true;


    public SongEvent(int eventId) {
        this.eventId = eventId;
    }

    public SongEvent(int code, int eventId) {
        this.code = code;
        this.eventId = eventId;
    }

    public SongEvent(Music music, int eventId) {
        this.music = music;
        this.eventId = eventId;
    }


    public SongEvent(Music music, int eventId,boolean load){
        this.music = music;
        this.eventId = eventId;
        this.load = load;
    }

    public SongEvent(MusicProto.Song[] songList, int eventId) {
        this.songList = songList;
        this.eventId = eventId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MusicProto.Song[] getSongList() {
        return songList;
    }

    public void setSongList(MusicProto.Song[] songList) {
        this.songList = songList;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
