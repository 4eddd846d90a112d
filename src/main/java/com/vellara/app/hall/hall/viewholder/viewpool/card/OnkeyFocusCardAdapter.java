/*
 * Binds FootPrintData entries into focus cards that show the rank, a circular cover, the name and
 * a week-star icon, and opens the room when a card is tapped. The constructor fixes the layout,
 * and getViewHolder builds OnkeyFocusViewHolder. That holder finds its four views once and refills
 * them on each bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator;

import proto.hall.model.FootPrintData;

import java.util.List;

public class OnkeyFocusCardAdapter extends YuleAdapter {
    class OnkeyFocusViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView indexView;
        TextView nameView;
        ImageView roomCover;
        ImageView weekStarIcon;

        public OnkeyFocusViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.roomCover = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.weekStarIcon = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<FootPrintData> list, int i) {
            FootPrintData footPrintData = list.get(i);
            // The icon shows only when the current user session's flag info reports flag 5 set in
            // this item's flags; otherwise it is hidden.
            this.weekStarIcon.setVisibility(((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getFlagInfo().getFlag(footPrintData.flags, 5L) ? View.VISIBLE : View.GONE);
            // The index is taken from rank, whereas the clan cards use sortIndex.
            this.indexView.setText(String.valueOf(footPrintData.rank));
            // loadCircle gets the URL that getBigImageUrl builds from coverUrl, iconUrl and 2,
            // with a round dark placeholder.
            ImageLoader2.getInstance().loadCircle(this.roomCover, YuleAdapter.getBigImageUrl(footPrintData.coverUrl, footPrintData.iconUrl, 2), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            this.nameView.setText(footPrintData.name);
        }
    }

    public OnkeyFocusCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_onkey_focus);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData footPrintData) {
                // navigateToRoom receives roomId, ownerId, name and the constant 1; the player
                // cards pass playerId and 2 in those places.
                OnkeyFocusCardAdapter.this.navigateToRoom(footPrintData.roomId, footPrintData.ownerId, footPrintData.name, 1);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new OnkeyFocusViewHolder(getItemView());
    }
}
