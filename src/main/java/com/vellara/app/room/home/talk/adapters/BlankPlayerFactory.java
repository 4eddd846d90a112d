/*
 * Shows a one-line chat row with text only. The factory inflates the blank player layout and wraps
 * it in a BlankPlayerHolder. Its setMessage puts one of two things in a single text view: a fixed
 * string resource or the message's own content, chosen by the bean's free flag.
 */
package com.vellara.app.room.home.talk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.modules.room.R;

/**
 * 空白horn相关item
 */

public class BlankPlayerFactory extends TalkItemAdapter {


    @Override
    public TalkViewHolder createViewHolder2(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_chat_blank_player, parent, false);
        return new BlankPlayerHolder(itemView);
    }

    public class BlankPlayerHolder extends TalkViewHolder {
        TextView contentView;

        public BlankPlayerHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_blank_content);
        }

        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            // talkBean is the inherited field, read after super.setMessage has run. When it is
            // null nothing is set, so a recycled row keeps the text of the message it showed
            // before.
            if (talkBean != null) {
                // Only a free flag of exactly 8 swaps the message content for the skin resource
                // string. Every other value shows talkMessage.getContent() as is.
                if (talkBean.getFreeFlag() == 8) {
                    //点赞的情况下
                    String name = itemView.getContext().getResources().getString(com.vellara.skin.R.string.room_sb_like);
                    contentView.setText(name);
                } else {
                    contentView.setText(talkMessage.getContent());
                }
            }

        }
    }
}
