/*
 * Renders small room cards from FootPrintData in a three-column vlayout grid, built on YuleAdapter
 * with clicks forwarded to navigateByHallItem. createMarginLayoutHelper supplies the grid, and
 * getViewHolder builds RoomViewHolder, which caches views in initView. bindData then fills each
 * card with the online count, a running animation, a square cover, the name, an optional tag
 * description, a pk icon and an optional label image.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DisplayUtil;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

import proto.hall.model.FootPrintData;

public class RoomSmallCardAdapter extends YuleAdapter {


    public RoomSmallCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p_small);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData item) {
                navigateByHallItem(item);
            }
        });
    }

    @Override
    public MarginLayoutHelper createMarginLayoutHelper() {
        // Three columns with gaps of 10dp and 9dp. The item count is read from getItemCount when
        // the helper is created. Auto expand is off, so a short last row keeps column-width cells
        // instead of stretching, such as the two leftover cards when there are five items.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3, getItemCount(), DisplayUtil.dp2px(10), DisplayUtil.dp2px(9));
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every position of this adapter.
        return 10;
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new RoomViewHolder(getItemView());
    }

    class RoomViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView indexText;
        RoundImageView coverImage;
        TextView roomNameText;
        TextView descText;
        ImageView tagIcon;
        LinearLayout clanLayout;
        ImageView pkIcon;
        ImageView onlineAnimationIcon;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            onlineAnimationIcon = itemView.findViewById(R.id.onlineAnimation);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            pkIcon = itemView.findViewById(R.id.pkIcon);
            descText = itemView.findViewById(R.id.hall_clan_desc_tv);
            tagIcon = itemView.findViewById(R.id.hall_tag_iv);
            clanLayout = itemView.findViewById(R.id.llClan);
        }

        @Override
        public void bindData(List<FootPrintData> list, int position) {
            FootPrintData item = list.get(position);

            indexText.setText(String.valueOf(item.onlineNum));

            LogUtil.log(String.format("name->%s coverpic->%s   icon->%s", item.name, item.coverPic, item.icon));
            // Unlike the room list card, the animation is loaded and started on every bind
            // regardless of the tag; the cast needs the animation-list resource to be an
            // AnimationDrawable.
            Drawable mDrawable = BaseApp.getContext().getResources().getDrawable(R.drawable.home_lottie_animation_list);
            onlineAnimationIcon.setImageDrawable(mDrawable);
            AnimationDrawable animationDrawable = (AnimationDrawable) onlineAnimationIcon.getDrawable();
            animationDrawable.start();

            // The URL helper gets the cover type and 2, and the dark square placeholder shows
            // until the image loads.
            String imageUrl = getImageUrl(item.coverPic, item.coverType, item.icon, 2);
            ImageLoader2.getInstance().loadImage(coverImage, imageUrl, R.drawable.skin_ic_square_dark_placeholder);

            roomNameText.setText(item.name);

            // The description view is optional in the layout; when present it shows the tag, or is
            // hidden if the tag is empty. The clan block itself is then made visible for every
            // item.
            if (descText != null) {
                if (!TextUtil.isEmpty(item.tag)) {
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(item.tag);
                } else {
                    descText.setVisibility(View.GONE);
                }
            }
            clanLayout.setVisibility(View.VISIBLE);

            // Without a pk icon in the layout the method returns here, so neither the pk state nor
            // the label image below is applied.
            if (pkIcon == null) {
                return;
            }

            if (item.isPking) {
                pkIcon.setVisibility(View.VISIBLE);
            } else {
                pkIcon.setVisibility(View.GONE);
            }

            // The label icon needs a label object and a non-empty path, which
            // PathData.getCdnImagePath turns into the URL to load.
            if (item.labelImage != null && !TextUtil.isEmpty(item.labelImage.path)) {
                tagIcon.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrl(tagIcon, PathData.getCdnImagePath(item.labelImage.path));
            } else {
                tagIcon.setVisibility(View.GONE);
            }

        }
    }
}
