/*
 * Callbacks the stranger presenter uses to show a new conversation list or to redraw existing
 * rows.
 */
package com.vellara.app.im.ui.message.stranger;

import com.garradex.miya.service.im.bean.NomalConversation;

import java.util.List;

public interface StrangerView {

    void showConversations(List<NomalConversation> summary);

    void notifyAdapterChanged();
}
