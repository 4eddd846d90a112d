/*
 * Holds the chat's message list and registers one item view per message kind. Every item view is
 * built with the context of the RecyclerView the adapter is attached to, and the plain and chat
 * message views also get the current friend and the adapter itself. Registration waits until
 * attachment because the views need that context. A friend change registers the views again so
 * they are built with the new friend. release empties both the registered views and the messages.
 */
package com.vellara.app.im.ui.chat.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.ui.chat.message.ChatMessageItem;
import com.vellara.app.im.ui.chat.message.MessageItemDelegate;
import com.vellara.app.im.ui.chat.message.OrderButtonsMessageProvider;
import com.vellara.app.im.ui.chat.message.OrderDescMessageProvider;
import com.vellara.app.im.ui.chat.message.OrderDetailMessageProvider;
import com.vellara.app.im.ui.chat.message.OrderMsgType13Delegate;
import com.vellara.app.im.ui.chat.message.OrderMsgType14Delegate;
import com.vellara.app.im.ui.chat.message.OrderMsgType16Delegate;
import com.vellara.app.im.ui.chat.message.OrderMsgType18Delegate;
import com.vellara.app.im.ui.chat.message.OrderMsgType33Delegate;
import com.vellara.app.im.ui.chat.message.PlayerLabelAdapter;
import com.vellara.app.im.ui.chat.message.SkillOrderMsgDelegate;
import com.vellara.app.widgets.recyclerview.adapter.MultiItemMessageAdapter;

import java.util.List;

/**
 * The chat's message list, newest first: each row is drawn by the item view that handles its
 * style type, for the current friend.
 */
public class ChatAdapter extends MultiItemMessageAdapter {
    /**
     * The item views receive the friend only when they are built, so setFriend has to build them
     * again after a change.
     */
    private FriendBean friendBean;
    private Context context;

    public ChatAdapter(FriendBean friendBean) {
        this.friendBean = friendBean;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context comes from the RecyclerView, so no item view is registered before the
        // adapter is attached.
        context = recyclerView.getContext();
        registerItemViews();
    }

    private void registerItemViews() {
        // clear() runs before each registration, both on attachment and after a friend change.
        clear();
        registerItemView(new MessageItemDelegate(context, friendBean, this));
        registerItemView(new ChatMessageItem(context, friendBean, this));
        // The order messages, by their style types (13-19, 33, 34).
        registerItemView(new OrderMsgType13Delegate(context));
        registerItemView(new OrderMsgType14Delegate(context));
        registerItemView(new OrderButtonsMessageProvider(context));
        registerItemView(new OrderMsgType16Delegate(context));
        registerItemView(new OrderDescMessageProvider(context));
        registerItemView(new OrderMsgType18Delegate(context));
        registerItemView(new OrderDetailMessageProvider(context));
        registerItemView(new OrderMsgType33Delegate(context, friendBean));
        registerItemView(new SkillOrderMsgDelegate(context));
        // The partner's card (style 30), which the chat puts above its history.
        registerItemView(new PlayerLabelAdapter(context));
    }

    public void setFriend(FriendBean friend) {
        friendBean = friend;
        // Before attachment there is no context yet. The new friend is stored and then used when
        // onAttachedToRecyclerView registers the views.
        if (context != null) {
            registerItemViews();
        }
    }

    public List<TMessage> getMessageList() {
        return getMessages();
    }

    /** Older messages go after the ones shown. */
    public void addMessages(List<TMessage> list) {
        if (list != null) {
            // The messages are appended at the end, after the shown ones, because the list runs
            // newest first. This method itself sends no change notification.
            getMessages().addAll(list);
        }
    }

    public void release() {
        // After release, attaching the adapter again would register the item views anew through
        // onAttachedToRecyclerView.
        clear();
        getMessages().clear();
    }
}
