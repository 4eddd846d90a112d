/*
 * Builds the chat row for a gift message: createViewHolder2 inflates room_chat_gift without
 * attaching it and wraps it in a GiftViewHolder. On each bind the holder shows the receiver's
 * name, the gift picture and the count. Tapping the receiver name posts an EnterOptions event with
 * the receiver id, so the holder keeps that id in a field that every bind overwrites.
 */
package com.vellara.app.room.home.talk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;

public class GiftHolderFactory extends TalkItemAdapter {

    @Override
    public TalkViewHolder createViewHolder2(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void release() {
    }

    public class GiftViewHolder extends TalkViewHolder {
        private TextView receiverNameView;
        private ImageView giftImageView;
        private TextView giftDescView;
        /**
         * Set in setMessage; the click listener reads it at tap time, so a tap on a recycled row
         * posts the receiver of the message bound last.
         */
        private long receiverId;

        public GiftViewHolder(View itemView) {
            super(itemView);
            receiverNameView = (TextView) itemView.findViewById(R.id.tv_gift_receiver_name);
            giftImageView = (ImageView) itemView.findViewById(R.id.iv_gift_img);
            giftDescView = (TextView) itemView.findViewById(R.id.tv_gift_desc);
            receiverNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids of zero or below post nothing, and that includes the default 0 before
                    // any bind.
                    if (receiverId > 0) {
                        EventBus.post(new RoomEntryModels.EnterOptions(receiverId, true));
                    }
                }
            });
        }

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            messageId = message.getId();
            LogUtil.log("礼物 GiftFactory--bind---调用");
            // talkBean is an inherited field, read here only after super.setMessage(message) has
            // run.
            receiverId = talkBean.getToId();
            receiverNameView.setText(talkBean.getToName());
            // A gift id of 0 shows the bundled flower drawable; any other id loads the gift image
            // URL, with the mysterious drawable passed as the placeholder argument.
            if (talkBean.getGiftId() == 0) {
                giftImageView.setImageDrawable(ResourcesCompat.getDrawable(giftImageView.getContext().getResources(), com.vellara.skin.R.drawable.gift_flower, null));
            } else {
                ImageLoader.loadImage(giftImageView.getContext(), talkBean.getGiftImg(), com.vellara.skin.R.drawable.mysterious, giftImageView);
            }
            // A count of 5 renders as " x5".
            giftDescView.setText(" x" + talkBean.getGiftNum());
        }
    }

}
