/*
 * Plain mutable holder for a room's cover display: a title, subtitle, description, count and the
 * cover as a Bitmap. Nothing is checked; count starts at 0 and the other fields at null until set.
 */
package com.vellara.app.room.param;

import android.graphics.Bitmap;

public class RoomCoverInfo {

    private String title;
    /**
     * Holds a decoded Bitmap rather than a location, so the image stays in memory for as long as
     * this object is referenced.
     */
    private Bitmap cover;
    private String subtitle;
    private String description;
    private int count;

    public RoomCoverInfo() {

    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
