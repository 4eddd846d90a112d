/*
 * Declares conversation operations on the older TIMMessage type; the getter in ImService returns
 * ConversationMgr, not this type.
 */
package com.vellara.serviceapi.im.conversation;

import com.tencent.imsdk.TIMMessage;

/**
 * The conversation list kept from TIM messages.
 */
public interface IConversationMgr {
    void loadConversations();
    void onNewMessage(TIMMessage message);
    void updateConversations();
    void syncConversations();
    void removeConversation(String conversationId);
    void refreshConversations();
    void resetConversations();
}
