/*
 * Wraps the IM SDK's one-to-one messaging for the app. At construction it registers one listener
 * that sorts incoming messages, marks some custom ones as read and republishes them on
 * CoreEventBus. Its other methods send text, prebuilt and custom messages, load history, read and
 * save drafts, and delete conversations and local messages. The custom-message builders serialize
 * a bean with Gson and pass its type as the description string to the shared sendCustomMessage,
 * which posts a TIMMessageEvent after a successful send. Conversation calls address a peer as
 * "c2c_" plus the user id, while send and history calls use the bare user id as a string.
 */
package com.garradex.miya.service.im.basicmgr;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.ImOrderMessage;
import com.garradex.miya.service.im.bean.CustomMessage;
import com.garradex.miya.service.im.bean.Message;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.garradex.miya.service.im.imElem.FollowBean;
import com.garradex.miya.service.im.imElem.InviteBean;
import com.garradex.miya.service.im.imElem.ShareCommunityBean;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.data.DKerry;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.proto.GoodsProto;

import java.util.List;

/**
 * 消息控制
 *
 * @className ChatMessageCtrl
 */
public class ChatMessageCtrl implements IChatMessageCtrl {

    public static final String TAG = "ChatMessageCtrl";
    /**
     * Written both into the invite bean's type field and as the description of the custom message
     * that sendInviteInRoomMsg sends.
     */
    public static final int ENTER_ROOM_INVITE = 1;
    /**
     * Written both into the greet bean's type field and as the description of the custom message
     * that sendGreetInRoomMsg sends.
     */
    public static final int ENTER_ROOM_GREET = 5;

    /**
     * The session argument is not stored. Construction only registers the message listener, so
     * each instance adds one more listener to the SDK message manager.
     */
    public ChatMessageCtrl(IImSession session) {
        setImMessageListener();
    }

    private void setImMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                V2TIMCustomElem customElem = msg.getCustomElem();
                int type = msg.getElemType();
                boolean isOrderMsg = false;
                // For custom elements the description is parsed as an integer order-message code.
                // A non-numeric or empty description lands in the catch and leaves isOrderMsg
                // false, so the message is handled as an ordinary custom message.
                if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    try {
                        isOrderMsg = ImOrderMessage.Companion.isImOrderMessage(Integer.parseInt(customElem.getDescription()));
                    } catch (Exception e) {
                        Logger.error("im_log", "custom msg type parse error");
                    }
                    // Only non-order custom messages are decoded with TMessage. Order messages
                    // skip decoding and the auto-read step and go straight to event posting.
                    if (!isOrderMsg) {
                        GoodsProto.CustomMsg customMsg = null;
                        try {
                            customMsg = TMessage.decodeCustomElemData(customElem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A custom payload that fails to decode ends processing here, so no
                        // TIMMessageEvent is posted for it.
                        if (customMsg == null) {
                            return;
                        }
                        //设置以下消息是已读
                        setCustomMessageAutoRead(customMsg, msg);
                    }
                }
                // Without a sender id the event carries no peer id. Otherwise the id string is
                // parsed with Long.parseLong, so it must be numeric or the parse throws.
                if (TextUtils.isEmpty(msg.getUserID())) {
                    ImEvent.TIMMessageEvent event = new ImEvent.TIMMessageEvent(msg);
                    event.setOrderMsg(isOrderMsg);
                    event.elemType = msg.getElemType();
                    CoreEventBus.post(event);
                } else {
                    ImEvent.TIMMessageEvent event = new ImEvent.TIMMessageEvent(msg, Long.parseLong(msg.getUserID()));
                    event.setOrderMsg(isOrderMsg);
                    event.elemType = msg.getElemType();
                    CoreEventBus.post(event);
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
                // Posts one OnImReadEvent per receipt, keyed by the peer's id parsed with
                // parseLongSafe.
                for (V2TIMMessageReceipt receipt : receiptList) {
                    CoreEventBus.post(new ImEvent.OnImReadEvent(StringUtils.parseLongSafe(receipt.getUserID())));
                }
            }
        });
    }

    /**
     * 以下自定消息自动设置已读
     */
    private void setCustomMessageAutoRead(GoodsProto.CustomMsg customMsg, V2TIMMessage v2TIMMessage) {
        if (customMsg == null || v2TIMMessage == null) {
            return;
        }
        // Type 5 carries a goods share and type 4 a goods invite, and each is marked read only
        // when its senderId equals the current user. Type 3 is marked read whatever its sender,
        // and all other types are left untouched.
        if (customMsg.type == 5) {
            GoodsProto.GoodsShare share = customMsg.getGoodsShare();
            if (share == null) {
                return;
            }
            if (isSendFromMyself(share.senderId)) {//自己发送的分享消息设置为已读
                setReadMessage(v2TIMMessage);
            }
        } else if (customMsg.type == 4) {
            GoodsProto.GoodsInvite data = customMsg.getGoodsInvite();
            if (data == null) {
                return;
            }
            if (isSendFromMyself(data.senderId)) {//自己发送的邀请消息设置为已读
                setReadMessage(v2TIMMessage);
            }
        } else if (customMsg.type == 3) {
            setReadMessage(v2TIMMessage);
        }
    }

    /**
     * Compares against the logged-in user's profile id, which is looked up again on every call.
     */
    private boolean isSendFromMyself(long msgSenderId) {
        return msgSenderId == ServiceLocator2.getService(IUserService.class)
                .getUserSession()
                .getMasterProfile()
                .getId();
    }

    /**
     * Looks up the conversation "c2c_<userId>" and forwards either result to callBack, which may
     * be null. Failures are also logged.
     */
    private void getTIMConversation(long userId, final V2TIMValueCallback<V2TIMConversation> callBack) {
        String id = "c2c_" + userId;
        V2TIMManager.getConversationManager().getConversation(id, new V2TIMSendCallback<V2TIMConversation>() {
            @Override
            public void onProgress(int j) {
            }

            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callBack != null) {
                    callBack.onError(i, s);
                }
            }

            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (callBack != null) {
                    callBack.onSuccess(v2TIMConversation);
                }
            }
        });
    }

    @Override
    public void sendMessage(long userId, V2TIMMessage timMessage, IMessageCallBack callBack) {
        Logger.warn("tester im_log", "send message  tagId: " + userId);
        // The false argument is the SDK's online-user-only flag, so this is a normal message that
        // is kept for offline receivers. sendOnlineMessage differs only in setting that flag to
        // true.
        V2TIMManager.getMessageManager().sendMessage(timMessage, userId + "", null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int j) {
            }

            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callBack != null) {
                    callBack.onError(i, s);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Logger.info("im_log", "SendMsg ok");
                if (callBack != null) {
                    callBack.onSuccess(v2TIMMessage);
                }
            }
        });
    }

    //发送在线消息
    @Override
    public void sendOnlineMessage(long userId, V2TIMMessage timMessage, IMessageCallBack callBack) {
        // With onlineUserOnly set to true, the SDK delivers the message only to a receiver who is
        // currently online.
        V2TIMManager.getMessageManager().sendMessage(timMessage, userId + "", null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, true, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int j) {
            }

            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callBack != null) {
                    callBack.onError(i, s);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Logger.info("im_log", "SendMsg ok");
                if (callBack != null) {
                    callBack.onSuccess(v2TIMMessage);
                }
            }
        });
    }

    @Override
    public void sendTextMsg(long tagId, String text, IMessageCallBack callBack) {
        // Uses the SDK's C2C text shortcut. Unlike sendCustomMessage, it posts no TIMMessageEvent
        // after success.
        V2TIMManager.getInstance().sendC2CTextMessage(text, tagId + "", new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int j) {
            }

            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callBack != null) {
                    callBack.onError(i, s);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Logger.info("im_log", "SendMsg ok");
                if (callBack != null) {
                    callBack.onSuccess(v2TIMMessage);
                }
            }
        });
    }

    @Override
    public void sendPhotoMsg(Message message, IMessageCallBack callBack) {
    }

    @Override
    public void shareCommunity(int type, long userId, String id, long authorId, long postId, String pics, final IMessageCallBack callBack) {
        long selfId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        // The share type is used both as the bean's type and as the message description. Receivers
        // therefore read the kind from the description, as onRecvNewMessage does.
        ShareCommunityBean img = new ShareCommunityBean(type, authorId, postId, id, pics);
        Gson gson = new Gson();
        String shareStr = gson.toJson(img);
        Message message = new Message(selfId);
        message.setContent(id);
        message.setFriendId((int) userId);
        // Goes through the overload that sends with isFollowMsg false and posts a TIMMessageEvent
        // on success.
        sendCustomMessage(userId, shareStr.getBytes(), type + "", null, message, callBack);
    }

    @Override
    public void sendInviteInRoomMsg(long userId, String id, long roomId, String playName, String nickName, String cover, final IMessageCallBack callBack) {
        long selfId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        InviteBean inviteBean = new InviteBean();
        inviteBean.setContent(id);
        inviteBean.setRoomId(roomId);
        inviteBean.setGameName(playName);
        inviteBean.setNickName(nickName);
        inviteBean.setRoomName(cover);
        inviteBean.setType(ENTER_ROOM_INVITE);
        Gson gson = new Gson();
        String shareStr = gson.toJson(inviteBean);
        Message message = new Message(selfId);
        message.setContent(id);
        message.setFriendId((int) userId);
        // The invite type travels in two places: inside the JSON payload and as the description
        // string.
        sendCustomMessage(userId, shareStr.getBytes(), ENTER_ROOM_INVITE + "", null, message, callBack);
    }

    @Override
    public void sendInviteInRoomMsg(long userId, GoodsProto.CustomMsg customMsg, IMessageCallBack callBack) {
        // Sends an already encoded custom message with an empty description. On receipt,
        // parseInt("") throws and is caught, so the message is treated as non-order custom data
        // and decoded with TMessage.
        sendCustomMessage(userId, TMessage.encodeCustomElemData(customMsg).getBytes(), "", null, callBack);
    }

    @Override
    public void sendGreetInRoomMsg(long userId, String id, long roomId, String cover, final IMessageCallBack callBack) {
        long selfId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        BroadcastGreet greet = new BroadcastGreet();
        greet.setType(ENTER_ROOM_GREET);
        // roomId fills both the room id and the play id, and cover is used as the play name.
        greet.setRoomId(roomId);
        greet.setPlayId(roomId);
        greet.setPlayName(cover);
        greet.setContent(id);
        Gson gson = new Gson();
        String shareStr = gson.toJson(greet);
        Message message = new Message(selfId);
        message.setContent(id);
        message.setFriendId((int) userId);
        sendCustomMessage(userId, shareStr.getBytes(), ENTER_ROOM_GREET + "", null, message, callBack);
    }

    @Override
    public void sendFollowGreetMsg(GoodsProto.FollowMessage followImMessage) {
        // Loads up to 20 of the latest messages with the tagged user; a null start message means
        // the query starts from the newest. The greeting is sent unless one of them is a self-sent
        // custom message with description "9". For example, a "9" message from the peer does not
        // block the send, but one sent by us does.
        getMessage(followImMessage.tagId, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                for (V2TIMMessage msg : list) {
                    if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        CustomMessage message = new CustomMessage(msg);
                        if (String.valueOf(9).equals(message.getDesc())) {
                            // Returning here skips the greeting because this user has already sent
                            // one.
                            if (msg.isSelf()) {
                                return;
                            }
                        }
                    }
                }
                sendGreetMsg(followImMessage);
            }

            @Override
            public void onError(int code, String error) {
                // A failed history load does not block the greeting; it is sent anyway.
                sendGreetMsg(followImMessage);
            }
        });
    }

    /**
     * Builds a FollowBean of type 9 and sends it with description "9", the marker that
     * sendFollowGreetMsg searches for. The isFollowMsg flag is true so the posted TIMMessageEvent
     * is flagged, and there is no caller callback.
     */
    private void sendGreetMsg(GoodsProto.FollowMessage followMessage) {
        long selfId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        FollowBean followBean = new FollowBean();
        followBean.setType(9);
        followBean.setContent(followMessage.content);
        Gson gson = new Gson();
        String shareStr = gson.toJson(followBean);
        Message message = new Message(selfId);
        message.setContent(shareStr);
        message.setFriendId((int) followMessage.tagId);
        sendCustomMessage(followMessage.tagId, shareStr.getBytes(), 9 + "", null, true, null);
    }

    @Override
    public void getMessage(long userId, int number, V2TIMMessage message, final V2TIMValueCallback<List<V2TIMMessage>> callBack) {
        // callBack is called without a null check, so callers must supply one. The message
        // argument is the point the history query starts from.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId + "", number, message, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String s) {
                //加载消息出错了
                Logger.errorFormat("im_log", "MessageCtrl getMessage error : code = %d s = %s", code, s);
                callBack.onError(code, s);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                callBack.onSuccess(v2TIMMessages);
            }
        });
    }

    @Override
    public void getDraft(long tagId, IChatMessageCtrl.OnDraftListener callBack) {
        // Errors are swallowed, so the listener receives no call when the conversation lookup
        // fails.
        getTIMConversation(tagId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                callBack.onDraftText(v2TIMConversation.getDraftText());
            }

            @Override
            public void onError(int code, String s) {

            }
        });
    }

    /**
     * Only the message's sender id is used. The read mark applies to that whole one-to-one
     * conversation.
     */
    private void setReadMessage(V2TIMMessage message) {
        if (message == null) {
            return;
        }
        setReadMessage(message.getUserID(), message);
    }

    /**
     * 设置已读
     */
    @Override
    public void setReadMessage(final String userId, V2TIMMessage message) {
        // The SDK call marks every message in this one-to-one conversation as read, not just the
        // given one. On success, an OnUpdateConversationEvent for the user lets subscribers
        // refresh. Failures are ignored.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId + "", new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
                CoreEventBus.post(new ImEvent.OnUpdateConversationEvent(userId));
            }
        });
    }

    @Override
    public void saveDraft(long userId, V2TIMMessage message) {
        // A null message clears the draft by saving an empty string. Otherwise the draft comes
        // from the message's text element, so the message must carry one.
        String draft = "";
        if (message != null) {
            V2TIMTextElem text = message.getTextElem();
            draft = text.getText();
        }
        // The SDK's success and failure callbacks are both empty, so callers are never told
        // whether the draft was saved.
        V2TIMManager.getConversationManager().setConversationDraft("c2c_" + userId, draft, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    //删除本地消息和会话
    @Override
    public void removeConversation(long userId) {
        // Neither success nor failure is reported to callers.
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + userId, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void sendCustomMessage(long userId, byte[] custom, String description, byte[] extension, Message message, final IMessageCallBack callback) {
        // Sends with isFollowMsg false and relies on the main overload for the actual send and the
        // event posting.
        sendCustomMessage(userId, custom, description, extension, false, callback);
    }

    private void sendCustomMessage(long userId, byte[] custom, String description, byte[] extension, final IMessageCallBack callback) {
        // Same path as the overload above, but without a Message argument; used for payloads that
        // are already encoded.
        sendCustomMessage(userId, custom, description, extension, false, callback);
    }

    private void sendCustomMessage(final long userId, byte[] custom, String desc, byte[] extension, final boolean isFollowMsg, final IMessageCallBack callback) {
        // Builds one custom element from the payload bytes, the description string and the
        // optional extension, then sends it as a normal message with default priority.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(custom, desc, extension);
        V2TIMManager.getMessageManager().sendMessage(msg, userId + "", null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int j) {

            }

            @Override
            public void onError(int i, String s) {
                Logger.warn("im_log", "send message failed. code: " + i + " errmsg: " + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Logger.info("im_log", "SendMsg ok");
                if (callback != null) {
                    callback.onSuccess(v2TIMMessage);
                }
                // Posted after the caller's callback, so subscribers see our own sent custom
                // messages, tagged with the peer id and the follow flag, alongside the received
                // ones.
                CoreEventBus.post(new ImEvent.TIMMessageEvent(v2TIMMessage, userId, isFollowMsg));
            }
        });
    }

    private long getUserId() {
        // Reads the current user's id from the session's master profile, the same lookup the send
        // builders do inline.
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    @Override
    public void deleteOldMessageForId(long id) {
        // Deletes rows of the local IMMessage table whose id column equals id, passing the value
        // as a bound argument.
        DKerry.sql().delete("IMMessage", "id = ?", new String[]{"" + id});
    }

    @Override
    public void deleteLocalMessage(long friendId, V2TIMCallback callback) {
        // Clears the stored one-to-one history with friendId through the IM SDK (this SDK clears
        // it on the conversation); the callback hears the result.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, friendId + "").deleteLocalMessage(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // callback is used without a null check, so a non-null one is required.
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }
}
