/*
 * Placeholder for intro messages that shows nothing and supplies only a fixed summary text. Unlike
 * IntroBubbleMessage, it leaves the holder's views exactly as it finds them.
 */
package com.vellara.app.im.ui.chat.custom;

import android.content.Context;
import android.widget.RelativeLayout;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 介绍消息
 */
public class IntroMessage extends TMessage {

    public IntroMessage(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {
    }

    /**
     * Returns null without changing any visibility in the holder.
     */
    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        return null;
    }

    @Override
    public String getSummary() {
        return "简介";
    }

    @Override
    public void save() {

    }
}
