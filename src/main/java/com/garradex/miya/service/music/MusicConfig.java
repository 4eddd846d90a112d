/*
 * Holds one shared set of song id, volume and mode, created on the first getInstance call.
 */
package com.garradex.miya.service.music;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class MusicConfig {
    /**
     * Public as well as settable, so these fields can change without going through the setters.
     */
    public int songId;
    public int volume;
    public int mode;

    private MusicConfig () {}

    public static MusicConfig getInstance (){
        return Holder.config;
    }
    /**
     * The JVM initializes Holder only on first access, which yields a single instance without
     * explicit locking.
     */
    static class Holder{
        public static final MusicConfig config = new MusicConfig();
    }
    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
