/*
 * Shows an intro-type message only as a centered time label. Both message panels are hidden, and
 * getBubbleView returns no bubble container, so nothing is drawn inside a bubble.
 */
package com.vellara.app.im.ui.chat.custom;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import proto.friend.FriendRelationProtos;

/**
 * 介绍消息
 */
public class IntroBubbleMessage extends TMessage {

    public FriendRelationProtos.CardInfo info;

    public IntroBubbleMessage(V2TIMMessage message) {
        this.message = message;
    }

    /**
     * Left empty on purpose, since everything visible is set in getBubbleView.
     */
    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {


    }

    /**
     * The time label appears only when hasTime is set. Returning null means callers get no bubble
     * to fill.
     */
    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.getTimestamp()));
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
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
