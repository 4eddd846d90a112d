package com.vellara.app.im.ui.message;

import com.garradex.miya.service.im.bean.Conversation;

import java.util.List;

import proto.friend.FriendRelationProtos;

/**
 * The conversation list as MessagePresenter drives it, on the main thread.
 */
public interface MessageView {
    void onConversationsLoaded(List<Conversation> conversationList);

    /** A conversation's row shows changed data (a renamed friend, a new message). */
    void onConversationUpdated(long targetUid);

    void onConversationMarkedRead(long targetUid);

    void onGreetListLoaded(List<FriendRelationProtos.GreetItem> list);

    /** Every row is drawn again (counts, online states, names). */
    void onDataRefreshed();

    /** The header rows are chosen again (switches and user flags changed). */
    void onTypesChanged();

    void refreshDelayed();

    void onLoadStarted();

    void onLoadFinished();
}
