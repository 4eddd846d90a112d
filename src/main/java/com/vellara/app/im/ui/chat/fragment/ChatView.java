package com.vellara.app.im.ui.chat.fragment;

import app.proto.GoodsProto;

import com.garradex.miya.service.im.bean.TMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import proto.friend.FriendRelationProtos;
import proto.nano.CommentProtos;

/**
 * The chat page as its presenter and input panel see it.
 */
public interface ChatView {
    void hideRelationText();

    void onRelationLoaded(GoodsProto.FriendRelationResponse response);

    void showPlayerPopup(long id);

    void setOnlineStatus(boolean online);

    void stopRefreshing();

    void showGreetHint(long friendId);

    void clearInput();

    void onPlayerEvent(CommentProtos.PlayerEvent event);

    void onPlayerProfileLoaded(proto.api.order.SkillListResponse response);

    void showTopPanel();

    void hideTopPanel();

    void refreshSkillView();

    void pauseRecording();

    void resumeRecording();

    void cancelRecording();

    void enterGreetRoom2(long id, long masterId, String cover, int userType);

    void onHistoryLoaded(List<TMessage> list, int count);

    void onNewMessage(V2TIMMessage message);

    void onSendError(int code, String errorMessage, V2TIMMessage message);

    void pickImage();

    void sendText();

    void onDraftLoaded(String draft);

    void onFriendInfoChanged();

    void setCommonMessages(List<FriendRelationProtos.CommonMsg> items);

    void setCommonMsgVisible(boolean visible);

    void refreshMessages();

    /** The presenter's news that the page has no part for: older messages left, the partner's
     * card status, the IM switched off, a paid visit. */
    default void setHasMore(boolean hasMore) {
    }

    default void updateCardStatus(int status) {
    }

    default void showImClosed() {
    }

    default void showVisitDetail(CommentProtos.DetailInfo detail) {
    }
}
