/*
 * Declares one-to-one chat operations over the Tencent IM SDK's V2TIM types: loading history,
 * sending text, photo, invite, greeting and share messages, marking messages read, deleting local
 * history, removing conversations and keeping drafts. Every method returns void, so results come
 * back only through the callback or listener passed in. Most calls name the peer by a long userId,
 * but setReadMessage takes a conversation ID string instead.
 */
package com.garradex.miya.service.im.basicmgr;

import com.garradex.miya.service.im.bean.Message;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.proto.GoodsProto;

import java.util.List;

public interface IChatMessageCtrl {

  /**
   * The fetched messages arrive as a List<V2TIMMessage> through callBack, not as a return value.
   */
  void getMessage(long userId, int gap, V2TIMMessage o,
      V2TIMValueCallback<List<V2TIMMessage>> callBack);

  void sendMessage(long userId, V2TIMMessage msgText, IMessageCallBack callBack);

  void sendTextMsg(long userId, String msg, IMessageCallBack callBack);

  /**
   * Two overloads build a room invite: this one from loose fields, the other from a
   * GoodsProto.CustomMsg.
   */
  void sendInviteInRoomMsg(long userId, String invite, long roomId, String roomName, String cover,
      String tip, IMessageCallBack callBack);

  /**
   * Unlike the other overload, this one takes no userId parameter.
   */
  void sendInviteInRoomMsg(long roomId, GoodsProto.CustomMsg invite, IMessageCallBack object);

  void shareCommunity(int communityId, long user, String name, long roomId, long rUserId,
      String rNickName, IMessageCallBack callBack);

  void sendGreetInRoomMsg(long userId, String nickName, long roomId, String roomName,
      IMessageCallBack callBack);

  void sendFollowGreetMsg(GoodsProto.FollowMessage greet);

  void sendPhotoMsg(Message message, IMessageCallBack callBack);

  void setReadMessage(String conversationId, V2TIMMessage msg);

  void deleteLocalMessage(long userId, V2TIMCallback callBack);

  void deleteOldMessageForId(long userId);

  void removeConversation(long userId);

  void sendOnlineMessage(long userId, V2TIMMessage msgText, IMessageCallBack callBack);

  void saveDraft(long userId, V2TIMMessage draftMsg);

  /**
   * The draft text comes back through the listener; saveDraft stores a draft under the same userId
   * key.
   */
  void getDraft(long userId, final OnDraftListener listener);


  interface OnDraftListener {
    void onDraftText(String draft);
  }
}
