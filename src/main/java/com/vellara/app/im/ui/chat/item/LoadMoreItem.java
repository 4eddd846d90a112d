package com.vellara.app.im.ui.chat.item;

import android.content.Context;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;

/**
 * The "load more" row of the chat list; it stands for no message and is dropped when the older
 * page arrives.
 */
public class LoadMoreItem extends TMessage {
    @Override
    public void showMessage(ChatAdapterViewHolder holder, Context context) {
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {
    }
}
