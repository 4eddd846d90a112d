/*
 * Models one chat message: ids, a local id, sender name and icon, a numeric type, content,
 * timestamp, flags and display state such as failed, uploading or downloaded. Its main rule is
 * that the sender side is folded into the type: setSelf multiplies the type by 10 and adds 1 for
 * the current user's own messages. The result therefore depends on the order of calls, and the
 * six-argument constructor already applies it once. hashCode uses only id, timestamp, content,
 * side and send failure.
 */
package com.garradex.miya.service.im.bean;

public class Message {
    private long id;

    private long id2;

    //存入本地的ID
    private String localId;
    private String name;
    //消息类型
    private int type = 0;
    private String content, link;
    private long timestamp;
    private long flags, flags2;
    /**
     * Boxed and false by default; setSelf changes it and the type together.
     */
    private Boolean isSelf = false;
    private boolean failedToSend = false, isSameDay = true, isDownload = false;
    private byte[] bytes;
    private int guid,friendId,intoType;
    private String icon;
    private boolean isUploading = false;

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Only this constructor sets localId, to the current time in milliseconds as text; the other
     * two leave it null.
     */
    public Message(long id) {
        this.id = id;
        this.setLocalId(""+System.currentTimeMillis());
    }

    public Message(long id, Integer type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Sets type and isSelf directly, then setSelf encodes them: type 3 becomes 31 when isSelf is
     * true and 30 when it is false.
     */
    public Message(long id, Integer type, String name, String content, boolean isSelf, long time) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.content = content;
        this.isSelf = isSelf;
        this.timestamp = time;
        setSelf(isSelf);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        // A missing name reads as an empty string, never null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean isSelf() {
        return isSelf;
    }

    /**
     * Each call multiplies type by 10 again: setSelf(true) on type 3 gives 31, and a second call
     * gives 311. A later setType overwrites the encoding.
     */
    public void setSelf(Boolean isSelf) {
        this.isSelf = isSelf;
        type *= 10;
        if (this.isSelf)
            type++;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    /**
     * Returns the same field as isSelf().
     */
    public Boolean getSelf() {
        return isSelf;
    }

    public long getFlags2() {
        return flags2;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        // A null content reads as an empty string; hashCode also treats null as 0, which matches
        // "".hashCode().
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isFailedToSend() {
        return failedToSend;
    }

    public void setFailedToSend(boolean failedToSend) {
        this.failedToSend = failedToSend;
    }

    public boolean isSameDay() {
        return isSameDay;
    }

    public void setSameDay(boolean sameDay) {
        isSameDay = sameDay;
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by xoring its upper and lower 32 bits, then combines the
        // fields with the multiplier 31. Changing any of these fields while the message sits in a
        // hash-based collection changes its hash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (isSelf ? 1 : 0);
        result = 31 * result + (failedToSend ? 1 : 0);
        return result;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }
}
