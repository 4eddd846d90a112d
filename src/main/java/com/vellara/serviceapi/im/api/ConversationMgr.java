/*
 * Declares conversation operations on V2TIMMessage; the getIConversationMgr method of ImService
 * returns this type, not IConversationMgr.
 */
package com.vellara.serviceapi.im.api;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * The conversations of the IM page.
 */
public interface ConversationMgr {
    void loadConversations();
    void updateUnreadCount();
    void syncFriendStatus();
    void addMessage(V2TIMMessage message);
    void clearConversations();
    void deleteConversation(String identify);
    void clearStrangerConversations();
    void requestStrangerConversations();
    void refreshConversations();
}
