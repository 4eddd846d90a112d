/*
 * Serializable holder that pairs a long tag id with one TMessage, with plain getters and setters
 * and a constructor that sets both fields. Java serialization of this bean also needs any non-null
 * TMessage it holds to be serializable.
 */
package com.vellara.app.im.bean;

import com.garradex.miya.service.im.bean.TMessage;
import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

/**
 * 聊天会话的缓存消息
 */
@DontProguardClass
public class MessageCacheBean implements Serializable {
    private long mTagId;
    private TMessage mTimMessage;

    public long getTagId() {
        return mTagId;
    }

    public void setTagId(long tagId) {
        this.mTagId = tagId;
    }

    public TMessage getTimMessage() {
        return mTimMessage;
    }

    public void setTimMessage(TMessage timMessage) {
        this.mTimMessage = timMessage;
    }

    public MessageCacheBean(long tagId, TMessage tMessage) {
        this.mTagId = tagId;
        this.mTimMessage = tMessage;
    }
}
