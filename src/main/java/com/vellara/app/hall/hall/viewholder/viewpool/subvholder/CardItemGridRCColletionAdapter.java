/*
 * Renders a grid of room items with rank, round image, name and a flag-driven icon, and enters the
 * room via enterRoom2 on tap. Unlike the other card adapters here, both its holder and its click
 * listener are typed on HallBeans.RoomItem. The data list must therefore hold RoomItem entries
 * rather than HallCardItemBean. Views are looked up once in initView and reused by bindData.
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
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.service.ServiceLocator2;

import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRCColletionAdapter extends CommonBaseCardAdapter {

    public CardItemGridRCColletionAdapter(Context context) {
        super(context, R.layout.hall_card_item_onkey_focus);
        initItemClick();
    }

    public CardItemGridRCColletionAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_onkey_focus);
        initItemClick();
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new CardItemGridRCColletionAdapter.CollectionViewHolder(getItemView());
    }


    class CollectionViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {
        TextView indexText;
        ImageView roomImage;
        TextView roomNameText;
        ImageView weekStarIcon;

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekStarIcon = itemView.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> itemList, int position) {
            // The list and item are used without null checks, so both must be present.
            HallBeans.RoomItem gameCardItemBean = itemList.get(position);
            // Each bind fetches the user service and asks the session's flag info about the room's
            // flags with the value 5. The icon is shown only when that returns true and hidden
            // otherwise, so recycled cards are reset.
            boolean isWeekStar = ServiceLocator2.getService(IUserService.class)
                    .getUserSession().getFlagInfo().getFlag(gameCardItemBean.flags, 5L);
            weekStarIcon.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);

            // String.valueOf ensures setText receives text rather than a number it would treat as
            // a resource id.
            indexText.setText(String.valueOf(gameCardItemBean.rank));
            // Round image built from imageUrl and iconUrl with 2, shown over the round dark
            // placeholder.
            ImageLoaderFactory.getInstance()
                    .loadRoundImage(roomImage,
                            CommonBaseCardAdapter.getBigImgUrl(gameCardItemBean.imageUrl, gameCardItemBean.iconUrl, 2),
                            com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            roomNameText.setText(gameCardItemBean.name);
        }

    }

    /**
     * 初始化点击事件
     */
    private void initItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.RoomItem>() {
            @Override
            public void onItemClick(HallBeans.RoomItem item) {
                // Passes roomId, roomType and name to enterRoom2 with 1 as the last argument.
                enterRoom2(item.roomId, item.roomType, item.name, 1);
            }
        });
    }

}
