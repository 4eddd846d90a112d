/*
 * Mutable holder for one tag: its text, numeric id, expiry time and a selection flag, each with a
 * plain getter and setter. The text starts as an empty string rather than null, the numbers start
 * at zero and the flag starts false.
 */
package com.vellara.app.user.ui.mewo.tag;

public final class TagData {
    private String tagInfo = "";
    private long tagId;
    private long expireTime;
    private boolean selected;

    public final String getTagInfo() {
        return this.tagInfo;
    }

    public final void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    public final void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public final long getTagId() {
        return tagId;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
