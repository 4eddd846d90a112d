/*
 * Binds room items into a larger card with rank, rounded cover image, name, a conditional badge
 * and an optional clan line, and routes taps to the inherited enterHallItem. Each constructor
 * supplies the layout and registers the click handler, getViewHolder wraps the inflated view in a
 * BigViewHolder, initView caches the child views and bindData fills them for one position. The
 * cover is loaded with a corner radius of 5 and a dark square placeholder, using the URL the base
 * class picks from coverPic, bigCoverPic and icon.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.util.HallCardLayoutUtil;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator2;
import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRoom3PBigAdapter extends CommonBaseCardAdapter<CardItemGridRoom3PBigAdapter.BigViewHolder, HallBeans.RoomItem> {

    public CardItemGridRoom3PBigAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p);
        bindItemClick();
    }

    public CardItemGridRoom3PBigAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_room3p);
        bindItemClick();
    }

    private void bindItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.RoomItem>() {
            @Override
            public void onItemClick(HallBeans.RoomItem room) {
                enterHallItem(room);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new BigViewHolder(getItemView());
    }

    class BigViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {

        TextView indexText;
        TextView clanDescText;
        TextView roomNameText;
        ImageView roomIcon;
        ImageView weekStarImage;

        public BigViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            clanDescText = (TextView) itemView.findViewById(R.id.hall_clan_desc_tv);
            roomIcon = (ImageView) itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = (TextView) itemView.findViewById(R.id.hall_card_room_tv);
            weekStarImage = (ImageView) itemView.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> data, int position) {
            HallBeans.RoomItem room = data.get(position);
            // rank is converted to a string explicitly; passing an int straight to setText would
            // make Android treat it as a string resource id.
            indexText.setText(String.valueOf(room.rank)); // 排名

            // 房间头像
            ImageLoaderFactory.getInstance().loadRadius(roomIcon, 5,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    getBigImgUrlWithFallback(room.coverPic, room.bigCoverPic, room.icon, 2)
            );

            // 房间名称
            roomNameText.setText(room.name);

            // 周星标识
            boolean isWeekStar = ServiceLocator2.getService(IUserService.class).getUserSession().getFlagInfo().getFlag(room.flags, 5L);
            // Visibility is set on both branches, so a holder bound again to a room whose flag
            // test fails does not keep showing the badge.
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);

            // 公会
            if (room.clan != null && !TextUtil.isEmpty(room.clanDesc) ) {
                // Shown only when the room has a clan object and a non-empty clanDesc; a clan with
                // empty text still hides the line.
                clanDescText.setVisibility(View.VISIBLE);
                clanDescText.setText(room.clanDesc);
                // After the text is set, the same description is passed to
                // HallCardLayoutUtil.applyClanDesc for its own adjustments to the view.
                HallCardLayoutUtil.applyClanDesc(clanDescText, room.clanDesc);
            } else {
                clanDescText.setVisibility(View.GONE);
            }

        }
    }

}
