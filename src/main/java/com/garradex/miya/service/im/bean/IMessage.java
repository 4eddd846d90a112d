/*
 * Contract for a chat message: it draws itself into a chat view holder and reports whether the
 * current user sent it.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;

/**
 * 类的作用: 消息的接口
 */

public interface IMessage {
    void showMessage(ChatAdapterViewHolder viewHolder, Context context);

    boolean isSelf();
}
