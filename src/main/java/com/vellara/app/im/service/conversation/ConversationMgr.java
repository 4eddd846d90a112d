/*
 * Turns each conversation request into an integer message code and posts it to a single
 * ConversationHandler. That handler is built on the looper of a HandlerExecutor named by the tag,
 * so callers return at once and the codes are handled on that looper in the order they were
 * posted. Several methods only forward: syncFriendStatus and loadConversations post the same code
 * 1 as updateConversations, and deleteConversation, clearStrangerConversations and
 * requestStrangerConversations call removeConversation, resetConversations and syncConversations.
 * Only removeConversation does work on the calling thread before it posts.
 */
package com.vellara.app.im.service.conversation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.vellara.serviceapi.im.conversation.IConversationMgr;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.HandlerExecutor;
import com.dalvenix.core.util.ObjectUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.Intrinsics;

// Every request is posted by message code to a handler running on its own thread.
public final class ConversationMgr implements IConversationMgr, com.vellara.serviceapi.im.api.ConversationMgr {
    private final String tag = "ConversationMgr";
    /**
     * Sole target of every code this class posts: 0, 1, 2, 5, 6, 7, 8 and 9.
     */
    private final ConversationHandler handler;

    public ConversationMgr() {
        // The null checks throw if the executor gives no handler or that handler has no looper.
        // Only the looper is kept, so the codes reach ConversationHandler rather than the
        // executor's own handler.
        Handler executorHandler = (new HandlerExecutor(this.tag)).getHandler();
        Intrinsics.checkExpressionValueIsNotNull(executorHandler, "HandlerExecutor(TAG).handler");
        Looper looper = executorHandler.getLooper();
        Intrinsics.checkExpressionValueIsNotNull(looper, "HandlerExecutor(TAG).handler.looper");
        this.handler = new ConversationHandler(looper);
    }

    /** The friend conversations, loaded once, sorted and handed to the list. */
    @Override
    public void loadConversations() {
        this.handler.sendEmptyMessage(1);
    }

    /** The list starts over (the message page's, when it is made): dropped, then loaded again. */
    @Override
    public void clearConversations() {
        this.handler.sendEmptyMessage(0);
        // Both codes go to the same queue with no delay, so code 0 is always handled before code
        // 1.
        this.handler.sendEmptyMessage(1);
    }

    @Override
    public void updateUnreadCount() {
        this.handler.sendEmptyMessage(8);
    }

    @Override
    public void syncFriendStatus() {
        updateConversations();
    }

    @Override
    public void addMessage(V2TIMMessage message) {
        // Code 5 carries the message in obj, and onNewMessage posts code 5 with a TIMMessage
        // instead, so the handler for code 5 can receive either type. A null message is not
        // rejected here.
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }

    @Override
    public void deleteConversation(String identify) {
        removeConversation(identify);
    }

    @Override
    public void clearStrangerConversations() {
        resetConversations();
    }

    @Override
    public void requestStrangerConversations() {
        syncConversations();
    }

    @Override
    public void onNewMessage(TIMMessage tMesage) {
        Intrinsics.checkParameterIsNotNull(tMesage, "tMesage");
        Message message = Message.obtain();
        message.what = 5;
        message.obj = tMesage;
        this.handler.sendMessage(message);
    }

    @Override
    public void updateConversations() {
        this.handler.sendEmptyMessage(1);
    }

    @Override
    public void syncConversations() {
        this.handler.sendEmptyMessage(2);
    }

    @Override
    public void removeConversation(String conversationId) {
        // A null id is ignored: nothing is removed and nothing is posted.
        if (conversationId != null) {
            Object imService = ServiceLocator.get(IImService.class);
            Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
            IImBasicMgr im = ((IImService)imService).getIImBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(im, "SC.get(IImService::class.java).iImBasicMgr");
            // The id string is converted to a long for the chat controller. This removal runs on
            // the caller's thread, and code 6 is posted only afterwards, with the original string.
            im.getIChatMessageCtrl().removeConversation(ObjectUtils.toLong(conversationId));
            Message msg = Message.obtain();
            msg.what = 6;
            msg.obj = conversationId;
            this.handler.sendMessage(msg);
        }
    }

    @Override
    public void refreshConversations() {
        this.handler.sendEmptyMessage(7);
    }

    @Override
    public void resetConversations() {
        this.handler.sendEmptyMessage(9);
    }
}
