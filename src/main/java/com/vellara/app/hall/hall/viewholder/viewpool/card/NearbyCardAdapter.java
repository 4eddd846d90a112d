/*
 * Renders nearby-room cards from HallRoomItem data through YuleAdapter. Clicks open the room with
 * navigateToRoom, and NearbyViewHolder caches its views in initView and fills them in bindData.
 * The index text is reused to show distance, either the item's own distance description or a metre
 * or kilometre string built by formatDistance.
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
import com.vellara.app.utils.DivideUtil;

import java.util.List;

import proto.hall.model.HallRoomItem;

public class NearbyCardAdapter extends YuleAdapter {
    public NearbyCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_nearby);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallRoomItem>() {
            @Override
            public void onItemClick(HallRoomItem item) {
                navigateToRoom(item.id, item.roomId, item.name, 2);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new NearbyViewHolder(getItemView());
    }

    class NearbyViewHolder extends HallBaseViewHolder<HallRoomItem> {
        TextView indexText;
        ImageView coverImage;
        TextView roomNameText;
        ImageView genderIcon;

        public NearbyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            genderIcon = itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<HallRoomItem> list, int position) {
            HallRoomItem item = list.get(position);

            // The cover is drawn through loadRadius with 5 and the dark square placeholder, and
            // getBigImageUrl is called with 2 here instead of the 0 used by the list card.
            ImageLoader2.getInstance().loadRadius(coverImage, 5, R.drawable.skin_ic_square_dark_placeholder, getBigImageUrl(item.coverPic, item.icon, 2));
            roomNameText.setText(item.name);

            if (item.sex == 1) {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderIcon.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            // A negative distance switches to the item's own distance description; zero and above
            // are formatted numerically.
            if (item.distance < 0) {
                indexText.setText(item.distanceDesc);
            } else {
                indexText.setText(formatDistance(item.distance));
            }
        }

        /**
         * Distances up to and including 1000 are shown in metres, so 1000 gives 1000m; larger
         * values are divided by 1000.0, so 2500 becomes 2.5, passed with 1 to DivideUtil.divide2,
         * and km is appended.
         */
        private String formatDistance(int distance) {
            String dis = "";
            if (distance > 1000) {
                try {
                    dis = DivideUtil.divide2(distance / 1000.0, 1) + "km";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                dis = distance + "m";
            }
            return dis;
        }
    }
}
