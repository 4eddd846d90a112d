/*
 * Renders room list cards from HallRoomItem data on top of YuleAdapter. The constructor sets the
 * card layout and a click handler that opens the tapped room through navigateToRoom with its id,
 * room id and name. ListItemViewHolder caches its views in initView before bindData fills them.
 * Each row shows the online count as plain digits, a circular cover, the name, an optional quoted
 * skill and a gender icon.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.ObjectUtils;

import java.util.List;

import proto.hall.model.HallRoomItem;

public class ListItemCardAdapter extends YuleAdapter {
    public ListItemCardAdapter(Context context) {
        super(context, R.layout.hall_card_list_item_1);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallRoomItem>() {
            @Override
            public void onItemClick(HallRoomItem item) {
                navigateToRoom(item.id, item.roomId, item.name, 2);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new ListItemViewHolder(getItemView());
    }

    class ListItemViewHolder extends HallBaseViewHolder<HallRoomItem> {
        TextView indexText;
        ImageView coverImage;
        TextView roomNameText;
        TextView skillText;
        ImageView genderIcon;

        public ListItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            skillText = itemView.findViewById(R.id.hall_card_room_skill_tv);
            genderIcon = itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<HallRoomItem> list, int position) {
            HallRoomItem item = list.get(position);
            indexText.setText(String.valueOf(item.onlineNum));
            // The cover URL comes from getBigImageUrl using the cover picture and icon; the image
            // is cropped to a circle with the dark round placeholder.
            ImageLoader2.getInstance().loadCircle(coverImage, getBigImageUrl(item.coverPic, item.icon, 0), R.drawable.skin_ic_default_round_dark_placeholder);
            roomNameText.setText(item.name);
            if (!ObjectUtils.isEmpty(item.skill)) {
                // The skill is wrapped in curly quotes, so a skill of sing is shown as “sing”; the
                // else branch hides the view so a recycled row does not keep the old skill.
                skillText.setText(String.format("“%s”", item.skill));
                skillText.setVisibility(View.VISIBLE);
            } else {
                skillText.setVisibility(View.GONE);
            }
            // Only a sex value of exactly 1 gets the boy icon; 0, 2 or any other value falls
            // through to the girl icon.
            if (item.sex == 1) {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_girl);
            }
        }
    }
}
