/*
 * Lists footprint rooms as cards from the hall_card_my_foot layout, each showing an index number,
 * a rounded room image, the room name and an optional clan tag. Both constructors register a click
 * listener that hands the tapped RoomItem to enterHallItem. getViewHolder wraps the item view in a
 * FootPrintViewHolder, whose initView caches the child views that bindData fills for each
 * position.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.util.HallCardLayoutUtil;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;

import proto.hall.HallBeans.RoomItem;

import java.util.List;

/**
 * @Description 我的足迹
 */
public class CardItemListMyFootPrintAdapter extends CommonBaseCardAdapter<CardItemListMyFootPrintAdapter.FootPrintViewHolder, RoomItem> {

    public CardItemListMyFootPrintAdapter(Context context) {
        super(context, R.layout.hall_card_my_foot);
        setupClickListener();
    }

    public CardItemListMyFootPrintAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_my_foot);
        setupClickListener();
    }

    /**
     * Called from both constructors so that a tap opens the room whichever way the adapter was
     * created.
     */
    private void setupClickListener() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<RoomItem>() {
            @Override
            public void onItemClick(RoomItem hallCardItemBean) {
                enterHallItem(hallCardItemBean);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new FootPrintViewHolder(getItemView());
    }

    @Override
    public int getItemViewType(int position) {
        return 16;
    }

    class FootPrintViewHolder extends BaseCardViewHolder<RoomItem> {
        TextView indexText;
        RoundImageView roomImage;
        TextView roomText;

        TextView tagText;
        LinearLayout clanLayout;

        public FootPrintViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            indexText = (TextView) view.findViewById(R.id.hall_card_index_tv);
            roomImage = (RoundImageView) view.findViewById(R.id.hall_card_room_iv);
            roomText = (TextView) view.findViewById(R.id.hall_card_room_tv);

            tagText = view.findViewById(R.id.gb_tag);
            clanLayout = view.findViewById(R.id.llClan);
        }

        @Override
        public void bindData(List<RoomItem> list, int pos) {
            RoomItem data = list.get(pos);
            indexText.setText(String.valueOf(data.footprintIndex));
            ImageLoaderFactory
                    .getInstance()
                    .loadRadius(roomImage, 10, com.vellara.skin.R.drawable.skin_ic_square_light_placeholder, getBigImgUrl(data.imageUrl, data.iconUrl, 0));
            roomText.setText(data.roomName);
            // Both branches set the clan row's visibility, so a holder bound earlier to a tagged
            // room does not keep that tag when rebound to an untagged one.
            if (TextUtil.isEmpty(data.clanTag)) {
                clanLayout.setVisibility(View.GONE);
            } else {
                clanLayout.setVisibility(View.VISIBLE);
                tagText.setText(data.clanTag);
                HallCardLayoutUtil.applyClanStyle(clanLayout, data.clanTag);
            }
        }
    }
}
