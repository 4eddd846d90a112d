package com.garradex.miya.service.im.bean;

/**
 * A chat row kept by the app itself rather than by the IM SDK (the assistant's messages); such
 * rows can't be deleted from the chat.
 */
public abstract class MiYaMessage extends TMessage {
    protected final MiYaMsgBean bean;

    protected MiYaMessage(MiYaMsgBean bean) {
        this.bean = bean;
        isOld = true;
    }

    @Override
    public boolean isMiYaMsg() {
        return true;
    }

    /** The app keeps these rows itself; there is nothing to store through the SDK. */
    @Override
    public void save() {
    }
}
