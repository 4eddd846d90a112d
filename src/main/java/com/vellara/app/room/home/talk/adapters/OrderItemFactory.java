/*
 * Shows a point-to-point order row with three text views: the sender name, the target name and a
 * number taken from the bean's free flag. setMessage fills them and saves the target id. The click
 * listener on the target name reads that saved id to open the target's profile.
 */
package com.vellara.app.room.home.talk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.chat.MessageViewHolder;

/**
 * 点对点 点灯
 */

public class OrderItemFactory extends BaseTalkAdapter {



    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_chat_order_item, parent, false);
        return new OrderItemHolder(itemView);
    }

    @Override
    public void release() {

    }

    public class OrderItemHolder extends MessageViewHolder<TalkMessage> {
        private TextView nameView;
        private TextView otherView;
        private TextView numView;
        private long messageId; //发信息的人
        private long targetId; //获取信息的人

        public OrderItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.order_name);
            otherView = (TextView) itemView.findViewById(R.id.other_text);
            numView = (TextView) itemView.findViewById(R.id.num_text);
            // The listeners are attached once, at construction. They read the fields when tapped,
            // so the same listener serves every message bound to this holder later.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Tapping the target name opens the profile of the targetId saved by the most recent
            // setMessage.
            otherView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(targetId);
                }
            });
        }

        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            // getId is called before the null check below, so a null message fails here and never
            // reaches that check.
            messageId = talkMessage.getId();
            if (talkMessage != null) {
                TalkBean data = talkMessage.getData();
                targetId = data.getToId();
                nameView.setText(data.getName());
                otherView.setText(data.getToName());
                // Integer division drops the remainder: a free flag of 250 shows "2", and any
                // value from 0 to 99 shows "0".
                numView.setText(String.valueOf(data.getFreeFlag() / 100));
            }
        }
    }
}
