package com.vellara.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.TMessage;

import e.f.b.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout message list; every view type inflates the same layoutRes.
 */
public abstract class MessageListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final int layoutRes;

    private final ArrayList<TMessage> messages;

    public MessageListAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
        messages = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindMessageAt((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.b(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        Context context = parent.getContext();
        Intrinsics.a(context, "parent.context");
        Intrinsics.a(itemView, "itemView");
        return new ItemViewHolder(context, itemView);
    }


    public void bindMessageAt(ItemViewHolder holder, int position) {
        Intrinsics.b(holder, "holder");
        TMessage msg = messages.get(position);
        Intrinsics.a(msg, "dataList[position]");
        bindMessage(holder, msg, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the live list; edits made through it need a notify call from the caller.
     */
    public final ArrayList<TMessage> getMessages() {
        return messages;
    }

    public final void setMessages(List<? extends TMessage> dataList) {
        Intrinsics.b(dataList, "dataList");
        // Adds to the messages already held; nothing is cleared first.
        messages.addAll(dataList);
        notifyDataSetChanged();
    }

    public final void addMessage(TMessage msg) {
        Intrinsics.b(msg, "msg");
        // New messages go to index 0, so the newest shows first, followed by a full refresh.
        messages.add(0, msg);
        notifyDataSetChanged();
    }

    public abstract void bindMessage(ItemViewHolder holder, TMessage itemData, int position);
}
