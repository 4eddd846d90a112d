/*
 * Binds room items into a small card showing rank, cover image, name, mic-count text and a
 * conditional badge, and sends a tapped room to the inherited enterHallItem. Both constructors
 * pass the same layout to the base adapter and then register the click handler, so the two ways of
 * building the adapter behave alike. getViewHolder wraps the inflated item view in a
 * RoomViewHolder, whose initView caches the child views that bindData fills from the item at the
 * given position.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator2;
import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRoom2PSmallAdpater extends CommonBaseCardAdapter<CardItemGridRoom2PBigAdapter.RoomBigViewHolder, HallBeans.RoomItem> {

    public CardItemGridRoom2PSmallAdpater(Context context) {
        super(context, R.layout.hall_card_item_room2p_small);
        bindItemClick();
    }

    public CardItemGridRoom2PSmallAdpater(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_room2p_small);
        bindItemClick();
    }

    /**
     * Shared by both constructors; the listener receives the RoomItem of the tapped card and hands
     * entering it to the base class.
     */
    private void bindItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.RoomItem>() {
            @Override
            public void onItemClick(HallBeans.RoomItem data) {
                enterHallItem(data);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new RoomViewHolder(getItemView());
    }

    class RoomViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {

        TextView indexText;
        TextView nameText;
        TextView micText;
        GlideImageView iconImage;
        ImageView weekStarImage;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            iconImage = (GlideImageView) itemView.findViewById(R.id.hall_card_room_iv);
            nameText = (TextView) itemView.findViewById(R.id.hall_card_room_tv);
            weekStarImage = (ImageView) itemView.findViewById(R.id.hall_call_weekstar_iv);
            micText = (TextView) itemView.findViewById(R.id.hall_card_room_mic_tv);
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> data, int position) {
            HallBeans.RoomItem room = data.get(position);
            // The badge depends on the current user's session: its flag info tests room.flags
            // against 5L, and GONE rather than INVISIBLE frees the badge's space when the test
            // fails.
            boolean isWeekStar = ServiceLocator2.getService(IUserService.class).getUserSession().getFlagInfo().getFlag(room.flags, 5L);
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);
            // The skin string is used as a format template, so it must contain a specifier that
            // accepts micCount.
            String msg = String.format(mContext.getString(com.vellara.skin.R.string.hall_card_room_connect_mic), room.micCount); //连麦人数
            micText.setText(msg);
            indexText.setText(String.valueOf(room.rank)); //排名

            // The URL comes from the inherited fallback helper, which is given coverPic,
            // bigCoverPic and icon plus the argument 2.
            iconImage.with(iconImage.getContext()).load(getBigImgUrlWithFallback(room.coverPic, room.bigCoverPic, room.icon, 2)); //房间头像
            nameText.setText(room.name); //房间名称
        }

    }

}
