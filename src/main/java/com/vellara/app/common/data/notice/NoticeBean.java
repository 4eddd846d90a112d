/*
 * Holds one notice: a public text, two names, two ids and an int type, read and written through
 * plain getters and setters. The three string getters return an empty string in place of null.
 */
package com.vellara.app.common.data.notice;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class NoticeBean {
    private String publicText;
    private String oneName;
    private String twiName;
    private long oneId;
    private long twoId;
    private int type;

    public void setPublicText(String text) {
        this.publicText = text;
    }

    public String getPublicText() {
        // The null-to-empty swap happens only on read, so a null passed to the setter is still
        // stored as null in the field.
        return publicText == null ? "" : publicText;
    }

    public String getOneName() {
        return oneName ==null ? "" : oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public String getTwiName() {
        return twiName ==null ? "" : twiName;
    }

    public void setTwiName(String twiName) {
        this.twiName = twiName;
    }

    public long getOneId() {
        return oneId;
    }

    public void setOneId(long oneId) {
        this.oneId = oneId;
    }

    public long getTwoId() {
        return twoId;
    }

    public void setTwoId(long twoId) {
        this.twoId = twoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
