/*
 * Binds FootPrintData entries into room cards that show the rank, a radius-loaded cover, the name,
 * a week-star icon and an optional clan badge. Taps are sent to navigateByHallItem. The
 * constructor fixes the layout, and getViewHolder builds Room3pViewHolder. bindData fills that
 * holder's views from the item at the bound position and shows or hides the badge on each bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.util.TagBackground;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator;

import proto.hall.model.FootPrintData;

import java.util.List;

public class Room3pCardAdapter extends YuleAdapter<Room3pCardAdapter.Room3pViewHolder, FootPrintData> {
    class Room3pViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView clanDescView;
        TextView indexView;
        TextView nameView;
        ImageView roomCover;
        ImageView weekStarIcon;

        public Room3pViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.clanDescView = (TextView) view.findViewById(R.id.hall_clan_desc_tv);
            this.roomCover = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.weekStarIcon = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<FootPrintData> list, int i) {
            FootPrintData footPrintData = list.get(i);
            this.indexView.setText(String.valueOf(footPrintData.rank));
            // loadRadius receives the value 5 directly, with a dark placeholder and the URL from
            // getImageUrl using coverType and 2.
            ImageLoader2.getInstance().loadRadius(this.roomCover, 5, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, Room3pCardAdapter.this.getImageUrl(footPrintData.coverUrl, footPrintData.coverType, footPrintData.iconUrl, 2));
            this.nameView.setText(footPrintData.name);
            // The week star follows flag 5 of the item's flags, checked through the current user
            // session's flag info.
            this.weekStarIcon.setVisibility(((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getFlagInfo().getFlag(footPrintData.flags, 5L) ? View.VISIBLE : View.GONE);
            // The badge needs both a non-null clan and a non-empty clanDesc, so an item with text
            // but no clan keeps it hidden. Here the tag background goes on the text view itself,
            // whereas the clan cards apply it to their surrounding layout.
            if (footPrintData.clan != null && !TextUtil.isEmpty(footPrintData.clanDesc)) {
                this.clanDescView.setVisibility(View.VISIBLE);
                this.clanDescView.setText(footPrintData.clanDesc);
                TagBackground.applyTagBackground(this.clanDescView, footPrintData.clanDesc);
                // Returning here skips the hide below, which otherwise runs for every item that
                // fails the check.
                return;
            }
            this.clanDescView.setVisibility(View.GONE);
        }
    }

    public Room3pCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData footPrintData) {
                Room3pCardAdapter.this.navigateByHallItem(footPrintData);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new Room3pViewHolder(getItemView());
    }
}
