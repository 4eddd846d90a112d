/*
 * Lists rooms as event cards showing an event count, room image, room name, optional skill text
 * and a gender icon. The protected no-argument constructor passes a null Context and no layout id
 * to the base, and no click listener is registered here. getViewHolder wraps the item view in an
 * EventViewHolder, which caches its child views in initView and fills them in bindData from the
 * hall.proto RoomItem.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.StringUtils;

import hall.proto.HallProto.RoomItem;

import java.util.List;

public class CardItemListPlayerEventAdapter extends CommonBaseCardAdapter {

    protected CardItemListPlayerEventAdapter() {
        super((Context) null);
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new EventViewHolder(getItemView());
    }

    class EventViewHolder extends BaseCardViewHolder<RoomItem> {
        TextView indexText;
        ImageView roomImage;
        TextView roomText;
        TextView skillText;
        ImageView genderImage;
        ImageView eventIcon;

        public EventViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            // The count goes into hall_card_event_tv rather than hall_card_index_tv.
            indexText = (TextView) view.findViewById(R.id.hall_card_event_tv);
            roomImage = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            roomText = (TextView) view.findViewById(R.id.hall_card_room_tv);
            skillText = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            genderImage = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
            eventIcon = (ImageView) view.findViewById(R.id.hall_card_icon_event_iv);
        }

        @Override
        public void bindData(List<RoomItem> list, int pos) {
            RoomItem data = list.get(pos);
            // Shows eventCount as the leading number.
            indexText.setText(String.valueOf(data.eventCount));
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(roomImage, getBigImgUrl(data.imageUrl, data.iconUrl, 0),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            roomText.setText(data.roomName);
            // Skill text is shown as-is, with no added quotes, and is hidden when empty.
            if (!StringUtils.isEmpty(data.skillText)) {
                skillText.setText(data.skillText);
                skillText.setVisibility(View.VISIBLE);
            } else {
                skillText.setVisibility(View.GONE);
            }
            // Gender 1 selects the boy icon; any other value selects the girl icon.
            if (data.gender == 1) {
                genderImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }
        }
    }
}
