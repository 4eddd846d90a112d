package com.garradex.miya.service.im.imElem;

/**
 * The payload of the greeting sent after a follow (sent as JSON).
 */
public class FollowBean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
