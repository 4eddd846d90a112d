/*
 * Binds a RecyclerView to a MessageAdapter through a vertical, non-reversed
 * ScrollerLinearLayoutManager, then passes factory registration, message additions and teardown on
 * to that adapter. A factory has to be registered for each message type before messages of that
 * type are bound, because the adapter chooses the holder factory by the message's type. After
 * release, the adapter ignores any further additions.
 */
package com.vellara.app.widgets.chat;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.Message;
import com.vellara.app.widgets.ScrollerLinearLayoutManager;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

public class ChatListController {
    protected RecyclerView recyclerView;
    protected MessageAdapter adapter = new MessageAdapter();
    protected ScrollerLinearLayoutManager layoutManager;

    public ChatListController(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = new ScrollerLinearLayoutManager(context.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
    }

    public void registerViewHolderFactory(int msgType, MessageViewHolder.ViewHolderFactory holderFactory) {
        adapter.registerViewHolderFactory(msgType, holderFactory);
    }

    public void release() {
        adapter.unregisterViewHolders();
    }

    public void addMessage(Message message) {
        LogUtil.debug("show() -> 1");
        adapter.addMessage(message);
    }

    public void showMessages(List messages, boolean isOldMessage) {
        LogUtil.debug("show() -> 2");
        adapter.addMessages(messages);
        if (adapter.getItemCount() > 0) {
            // Each batch ends with a jump straight to the newest row, the last index, so with 3
            // items the list scrolls to position 2.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void onShow() {

    }

    public void onDataLoaded(List messages) {

    }

    public void onHide() {

    }

    public void setVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout while it is hidden.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
