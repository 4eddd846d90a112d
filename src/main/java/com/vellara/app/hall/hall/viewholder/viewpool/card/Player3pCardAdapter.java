/*
 * Binds HallRoomItem entries into player cards that show the rank, a transformed cover and the
 * name, and opens the player's room when a card is tapped. The constructor fixes the layout, and
 * getViewHolder builds Player3pViewHolder. That holder finds its views once in initView and fills
 * them in bindData.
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
import com.dalvenix.core.util.DensityUtil;

import proto.hall.model.HallRoomItem;

import java.util.List;

public class Player3pCardAdapter extends YuleAdapter {
    class Player3pViewHolder extends HallBaseViewHolder<HallRoomItem> {
        TextView descView;
        TextView indexView;
        TextView nameView;
        ImageView roomCover;
        ImageView weekStarIcon;

        public Player3pViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.roomCover = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.weekStarIcon = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
            this.descView = (TextView) view.findViewById(R.id.hall_card_room_desc_tv);
        }

        @Override
        public void bindData(List<HallRoomItem> list, int i) {
            HallRoomItem hallRoomItem = list.get(i);
            // The index is taken from the item's rank field.
            this.indexView.setText(String.valueOf(hallRoomItem.rank));
            // loadTransformed receives 5 dp converted with the adapter's context, 240 and 240, a
            // light placeholder, and the URL that getBigImageUrl builds with 2.
            ImageLoader2.getInstance().loadTransformed(this.roomCover, DensityUtil.dip2px(Player3pCardAdapter.this.mContext, 5.0f), 240, 240, com.vellara.skin.R.drawable.skin_ic_square_light_placeholder, YuleAdapter.getBigImageUrl(hallRoomItem.coverUrl, hallRoomItem.iconUrl, 2));
            this.nameView.setText(hallRoomItem.name);
            // The description line is always hidden on this card.
            this.descView.setVisibility(View.GONE);
        }
    }

    public Player3pCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_player3p);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallRoomItem>() {
            @Override
            public void onItemClick(HallRoomItem hallRoomItem) {
                // Navigation passes playerId where the focus cards pass ownerId, with the constant
                // 2 as the last argument.
                Player3pCardAdapter.this.navigateToRoom(hallRoomItem.roomId, hallRoomItem.playerId, hallRoomItem.name, 2);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new Player3pViewHolder(getItemView());
    }
}
