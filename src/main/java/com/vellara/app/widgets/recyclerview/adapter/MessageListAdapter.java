/*
 * RecyclerView adapter that shows a list of TMessage rows, all inflated from the one layout
 * resource given to the constructor. onBindViewHolder goes through bindMessageAt, which looks up
 * the message at the position and passes it to the subclass's bindMessage. The message list is
 * built once in the constructor, and after that only its contents change.
 */
package com.vellara.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.TMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final int layoutRes;

    private final ArrayList<TMessage> messages;

    public MessageListAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
        messages = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        bindMessageAt(viewHolder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored here, so every holder uses layoutRes.
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new ItemViewHolder(context, itemView);
    }


    public void bindMessageAt(ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TMessage msg = messages.get(position);
        Intrinsics.checkExpressionValueIsNotNull(msg, "dataList[position]");
        bindMessage(holder, msg, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the live list; direct changes need a notify call to reach the view.
     */
    public final ArrayList<TMessage> getMessages() {
        return messages;
    }

    public final void setMessages(List<? extends TMessage> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        // Replaces the messages already held.
        messages.clear();
        messages.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * New messages go to the front at index 0, so every existing row shifts down by one; the full
     * notifyDataSetChanged covers that shift.
     */
    public final void addMessage(TMessage msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        messages.add(0, msg);
        notifyDataSetChanged();
    }

    public abstract void bindMessage(ItemViewHolder holder, TMessage itemData, int position);
}
