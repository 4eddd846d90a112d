package com.vellara.serviceapi.im.api;

/**
 * The IM service of the app and its managers.
 */
public interface ImService {
    ImMgr getImMgr();
    ConversationMgr getIConversationMgr();
}
