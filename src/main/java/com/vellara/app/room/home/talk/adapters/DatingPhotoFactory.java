/*
 * Shows a chat row with a dating photo and a name. The holder builds a dating-image URL from the
 * message's photo path, loads it into the image view, and on tap posts a route event with the
 * stored path. The views and the stored path are cleared at the start of every bind, so a recycled
 * row without a photo shows nothing stale.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;

public class DatingPhotoFactory extends BaseTalkAdapter{




    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_dating_photo_item,parent,false);
        return new DatingPhotoHolder(view);
    }

    public class DatingPhotoHolder extends MessageViewHolder<TalkMessage> {

        private TextView nameText;

        private ImageView photoView;

        /**
         * Path from the current bind. The click listener reads this field at tap time, so it
         * always follows the latest bind.
         */
        private String photoUrl;

        public DatingPhotoHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_photo_name);
            photoView = itemView.findViewById(R.id.civ_photo_imag);
        }

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            TalkBean talkBean = message.getData();
            // Clear these before the checks so a recycled holder drops the previous row's photo,
            // name and path.
            photoUrl = null;
            nameText.setText(null);
            photoView.setImageDrawable(null);
            // Without data or a photo path the bind returns early and leaves the views cleared.
            if (talkBean == null) {
                return;
            }
            photoUrl = talkBean.getGameGlory();
            if (TextUtils.isEmpty(photoUrl)) {
                return;
            }
            // PathData.getDatingImage(photoUrl, 1) gives the URL that is logged and loaded here,
            // with a round placeholder shown until the image arrives.
            LogUtil.i(" 互选   100145------photo: " + PathData.getDatingImage(photoUrl,1));
            ImageLoader.INSTANCE.loadImage(photoView.getContext(), PathData.getDatingImage(photoUrl,1),com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder,photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A listener set by an earlier bind stays attached, so this check makes a tap
                    // do nothing when the current bind had no path. The route carries the raw
                    // path, not the URL built above.
                    if (!TextUtils.isEmpty(photoUrl)) {
                        EventBus.post(new RouteHolders.RouteUrl(photoUrl));
                    }
                }
            });

            // The name is set only after a photo path is found, so rows without a path show no
            // name.
            nameText.setText(talkBean.getName());
        }
    }
}
