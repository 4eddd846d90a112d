/*
 * Shows a list of CommonMsg items, each row being one inflated layout whose tvMsg text is set to
 * the item's content. customViewHolder and onBindViewHolder only delegate to the create and bind
 * methods, which return and expect a FloatMsgViewHolder.
 */
package com.vellara.app.im.ui.chat.floatmsg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.im.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import proto.friend.FriendRelationProtos;

public final class FloatMsgAdapter extends BaseRecyclerAdapter {

    public FloatMsgViewHolder createFloatMsgHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.im_chat_float_common_msg_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare…_msg_item, parent, false)");
        return new FloatMsgViewHolder(v);
    }

    public void bindFloatMsg(FloatMsgViewHolder holder, int position) {
        FriendRelationProtos.CommonMsg item = (FriendRelationProtos.CommonMsg) this.getItem(position);
        // A null item skips binding, so the row keeps whatever text its view already shows.
        if (item != null) {
            FriendRelationProtos.CommonMsg msg = item;
            View msgTv = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(msgTv, "holder.itemView");
            // The itemView variable is reused to hold the tvMsg view, which is then cast to
            // TextView.
            msgTv = msgTv.findViewById(R.id.tvMsg);
            Intrinsics.checkExpressionValueIsNotNull(msgTv, "holder.itemView.tvMsg");
            ((TextView)msgTv).setText((CharSequence)msg.content);
        }

    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int viewType) {
        return (RecyclerView.ViewHolder)this.createFloatMsgHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because customViewHolder only ever creates FloatMsgViewHolder instances.
        this.bindFloatMsg((FloatMsgViewHolder)holder, position);
    }

    public static final class FloatMsgViewHolder extends RecyclerView.ViewHolder {
        public FloatMsgViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
