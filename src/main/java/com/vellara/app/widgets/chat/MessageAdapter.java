/*
 * Keeps an ordered list of chat messages and draws each one through a holder built by the factory
 * registered for that message's type. Binding gives the holder its message, its position and the
 * shared changeListener, so the holder can later ask for its own row to be redrawn. Appends notify
 * only the affected range, while inserts and clears redraw everything. Once unregisterViewHolders
 * sets destroyed, mutations and change callbacks are quietly dropped.
 */
package com.vellara.app.widgets.chat;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.Message;
import com.dalsarel.chat.adapter.listener.OnItemChangedListener;
import com.dalvenix.core.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter<VH extends MessageViewHolder, M extends Message> extends RecyclerView.Adapter<VH> {

    public boolean destroyed = false;

    private List<M> messages = new ArrayList<>();
    private SparseArray<MessageViewHolder.ViewHolderFactory> viewHolderFactories = new SparseArray<>();
    /**
     * Only addMessage uses this cap, and the default Integer.MAX_VALUE means nothing is trimmed
     * until setMaxSize is called.
     */
    private int maxSize = Integer.MAX_VALUE;

    /**
     * Every bound holder shares this listener; a holder's dispatchChange arrives here and redraws
     * the row at the position stored when it was bound.
     */
    public OnItemChangedListener changeListener = new OnItemChangedListener() {
        @Override
        public void onItemChanged(Message message, int position) {
            if (destroyed) {
                return;
            }
            notifyItemChanged(position);
        }
    };

    public MessageAdapter() {
        setHasStableIds(true);
    }

    public void registerViewHolderFactory(int msgType, MessageViewHolder.ViewHolderFactory holderFactory) {
        viewHolderFactories.put(msgType, holderFactory);
    }

    /**
     *    创建holder
     * */
    public VH createMessageViewHolder(ViewGroup parent, int viewType) {
        LogUtil.debug("onCreateViewHolder()");
        // viewType is the message type from getItemViewType, so the factory registered under that
        // type builds the holder.
        return (VH) viewHolderFactories.get(viewType).createViewHolder(parent);
    }

    /**
     *   回收holder
     * */
    public void recycleViewHolder(VH holder) {
        super.onViewRecycled(holder);
        LogUtil.verbose("礼物 RecordAdapter--onViewRecycled---回收调用");
    }

    /**
     *   根据holder对应的item的position，将message与holder绑定
     * */
    public void bindMessageViewHolder(VH holder, int position) {
        Message message = messages.get(position);
        // Position and listener are set again on every bind because a recycled holder may have
        // shown a different row before.
        holder.setPosition(position);
        holder.setItemListener(changeListener);
        holder.setMessage(message);
        LogUtil.verbose("礼物 RecordAdapter--onBindViewHolder---调用");
    }

    public void onBindViewHolder(VH holder, int position) {
        bindMessageViewHolder(holder, position);
    }

    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    public void onViewRecycled(VH holder) {
        recycleViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        if (message != null) {
            return message.getType();
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        Message message = messages.get(position);
        if (message == null) {
            return 0;
        } else if (message.getLocalId() == null) {
            return message.hashCode();
        } else {
            // Combines the local id's hash with the message id and type, so entries sharing a
            // local id but differing in id or type usually get different ids.
            return 31 * message.getLocalId().hashCode() + message.getId() + message.getType();
        }
    }

    public List<M> getMessages() {
        return messages;
    }

    public void addMessage(M message) {
        if (destroyed) {
            return;
        }
        messages.add(message);
        // The new item is announced first and the oldest is dropped afterwards; with maxSize 3 and
        // a fourth message, index 0 is removed and 3 remain.
        notifyItemInserted(messages.size() - 1);
        if (messages.size() > maxSize) {
            messages.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void addMessages(List<M> messageList) {
        if (destroyed) {
            return;
        }
        int messageCount = messages.size();
        messages.addAll(messageList);
        notifyItemRangeInserted(messageCount, messageList.size());
    }

    public void insertMessages(int index, List<M> messageList) {
        if (destroyed) {
            return;
        }
        messages.addAll(index, messageList);
        // Inserting at any index shifts the rows after it, so the whole list is redrawn instead of
        // a range.
        notifyDataSetChanged();
    }

    public void clearMessages() {
        if (destroyed) {
            return;
        }
        messages.clear();
        notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void unregisterViewHolders() {
        LogUtil.debug("unRegisterViewHolders()");
        // This is set before the factories are released, so later add, clear and change calls do
        // nothing.
        destroyed = true;
        int factoryCount = viewHolderFactories.size();
        for (int i = 0; i < factoryCount; i++) {
            int viewType = viewHolderFactories.keyAt(i);
            MessageViewHolder.ViewHolderFactory factory = viewHolderFactories.get(viewType);
            factory.release();
        }
    }

    public void appendWithLimit(int msgLimit, List messages) {
        if (destroyed) {
            return;
        }
        int oldMessageCount = getItemCount();
        // exceed is how far the combined count goes past msgLimit: with 5 held, 3 new and a limit
        // of 4, exceed is 4, so the 4 earliest are removed and 3 added, leaving 4.
        int exceed = oldMessageCount + messages.size() - msgLimit;
        if (exceed > 0) { //overflow!
            // When exceed is larger than msgLimit, all existing messages are cleared in one step;
            // with 10 held, 2 new and a limit of 5, exceed is 7.
            if (exceed > msgLimit) { //All the message list should be removed!
                this.messages.clear();
                notifyItemRangeRemoved(0, oldMessageCount);
            } else {
                for (int i = 0; i < exceed; i++) { //Remove earliest messages
                    // The overflow can be larger than what is held: with 2 held, 6 new and a limit
                    // of 5, exceed is 3. The emptiness check and Math.min keep the removals and
                    // the notified range to the 2 that exist.
                    if (!this.messages.isEmpty()) {
                        this.messages.remove(0);
                    }
                }
                notifyItemRangeRemoved(0, Math.min(exceed, oldMessageCount));
            }
        }
        oldMessageCount = getItemCount();
        this.messages.addAll(messages);
        notifyItemRangeInserted(oldMessageCount, messages.size());
    }
}
