/*
 * Mutable record for one song: its name, resource and path strings, plus a checked flag.
 */
package com.vellara.app.room.data.beans;

public class MusicBean {
    private String songName;
    private String songResource;
    private String songPath;
    /**
     * Starts false; setChecked and isChecked are its only accessors, following the boolean getter
     * naming convention.
     */
    private boolean isChecked;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongResource() {
        return songResource;
    }

    public void setSongResource(String songResource) {
        this.songResource = songResource;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
