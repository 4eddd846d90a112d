/*
 * Binds FootPrintData entries into small room cards that show rank, a connect-mic count, cover,
 * name and a week-star icon. Taps are routed to navigateByHallItem. The constructor fixes the
 * layout, getViewHolder builds Room2pSmallViewHolder, and bindData refills all five views of that
 * holder from the item at the bound position.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.OvalImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator;

import proto.hall.model.FootPrintData;

import java.util.List;

public class Room2pSmallCardAdapter extends YuleAdapter<ClanRoomCardAdapter.ClanRoomViewHolder, FootPrintData> {

    class Room2pSmallViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView indexView;
        TextView micView;
        TextView nameView;
        OvalImageView roomCover;
        ImageView weekStarIcon;

        public Room2pSmallViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.roomCover = (OvalImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.weekStarIcon = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
            this.micView = (TextView) view.findViewById(R.id.hall_card_room_mic_tv);
        }

        @Override
        public void bindData(List<FootPrintData> list, int i) {
            FootPrintData footPrintData = list.get(i);
            // This uses the same week-star check as the other cards: flag 5 of the item's flags,
            // read through the current user session's flag info.
            this.weekStarIcon.setVisibility(((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getFlagInfo().getFlag(footPrintData.flags, 5L) ? View.VISIBLE : View.GONE);
            // micCount is boxed to Integer and handed to String.format, so the resource pattern
            // must accept an integer argument. A conversion such as a float placeholder would
            // throw IllegalFormatConversionException.
            this.micView.setText(String.format(Room2pSmallCardAdapter.this.mContext.getString(com.vellara.skin.R.string.hall_card_room_connect_mic), Integer.valueOf(footPrintData.micCount)));
            this.indexView.setText(String.valueOf(footPrintData.rank));
            // This is the same eight-value array the clan cards pass, but the first four entries
            // are 5 dp instead of 8 dp.
            this.roomCover.setRids(new float[]{DisplayUtil.dp2px(5.0f), DisplayUtil.dp2px(5.0f), DisplayUtil.dp2px(5.0f), DisplayUtil.dp2px(5.0f), 0.0f, 0.0f, 0.0f, 0.0f});
            // The URL comes from getImageUrl with coverType and 2; the dark square placeholder is
            // shown in the meantime.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(this.roomCover, Room2pSmallCardAdapter.this.getImageUrl(footPrintData.coverUrl, footPrintData.coverType, footPrintData.iconUrl, 2), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            this.nameView.setText(footPrintData.name);
        }
    }

    public Room2pSmallCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_room2p_small);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData footPrintData) {
                // Tapping a card passes the whole FootPrintData to navigateByHallItem, which
                // chooses the destination.
                Room2pSmallCardAdapter.this.navigateByHallItem(footPrintData);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new Room2pSmallViewHolder(getItemView());
    }
}
