/*
 * Shows a game glory image in a chat row. setMessage reads the glory string from talkBean and
 * chooses between a blank view, a local drawable for "0", or a remotely loaded picture. For a
 * loaded picture, tapping it posts a RouteName event carrying the second URL over EventBus.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.result.RouteHolders.RouteName;
import com.dalvenix.core.EventBus;

/**
 * 看到对方的游戏荣耀展示
 */

public class PhotoItemFactory extends TalkItemAdapter {

    @Override
    public TalkViewHolder createViewHolder2(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_chat_photo_item, parent, false);
        return new PhotoItemHolder(itemView);
    }

    @Override
    public void release() {

    }

    public class PhotoItemHolder extends TalkViewHolder {
        private ImageView photoView;

        public PhotoItemHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.civ_photo_imag);
        }

        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            // messageId is an inherited field set on every bind. Like getId, it is called before
            // any null check.
            messageId = talkMessage.getId();
            if (talkBean != null) {
                final String glory = talkBean.getGameGlory();
                // The listener is cleared first so a recycled row does not keep the previous
                // message's tap action when it is given an empty or "0" glory.
                photoView.setOnClickListener(null);
                // An empty glory clears the image view and returns.
                if (TextUtils.isEmpty(glory)) {
                    photoView.setImageDrawable(null);
                    return;
                }
                // The literal "0" shows a bundled drawable and gets no click listener.
                if ("0".equals(glory)) {
                    photoView.setImageResource(com.vellara.skin.R.drawable.got_out_of_line);
                } else {
                    // PathData.getChatPhoto is called twice with the same glory: with 120 for the
                    // image loaded into the row and with 1080 for the URL sent when it is tapped.
                    String little = PathData.getChatPhoto(glory, 120);
                    ImageLoader2.getInstance().loadImage(photoView, little);
                    final String bigPhoto = PathData.getChatPhoto(glory, 1080);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //发送bus 打开查看大图页面
                            if (!TextUtils.isEmpty(glory)) {
                                EventBus.post(new RouteName(bigPhoto));
                            }
                        }
                    });
                }
            }
        }

    }
}
