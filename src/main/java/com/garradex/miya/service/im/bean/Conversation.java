package com.garradex.miya.service.im.bean;

/**
 * One chat of the message list; lists are sorted with the latest message first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** The peer's id, as the IM SDK names the chat. */
    public abstract String getIdentify();

    public abstract long getUnreadNum();

    public abstract long getLastMessageTime();

    public abstract String getLastMessageSummary();

    /** The peer's name, where the chat knows it. */
    public String getName() {
        return getIdentify();
    }

    /** Marks every message of the chat read. */
    public void readAllMessage() {
    }

    @Override
    public int compareTo(Conversation other) {
        return Long.compare(other.getLastMessageTime(), getLastMessageTime());
    }
}
