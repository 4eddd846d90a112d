package com.dalsarel.chat.adapter.listener;

import com.garradex.miya.service.im.bean.Message;

/**
 * Told when a chat row's message changed, so that the list redraws that row.
 */
public interface OnItemChangedListener {
    void onItemChanged(Message message, int position);
}
