/*
 * Lists rooms as cards from hall_card_room_list, showing an index, room image, name, an optional
 * copywriting line, an optional clan badge with a running online animation and an optional tag
 * image. Both constructors register a listener that passes the tapped RoomItem to enterHallItem.
 * RoomViewHolder caches its child views in initView, and bindData fills them per position, setting
 * each optional part's visibility from the item's fields so that reused holders do not carry over
 * earlier content.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.util.HallCardLayoutUtil;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.app.BaseApp;

import proto.hall.HallBeans.RoomItem;

import java.util.List;

public class CardItemListRoomAdapter extends CommonBaseCardAdapter<CardItemListRoomAdapter.RoomViewHolder,RoomItem> {

    public CardItemListRoomAdapter(Context context) {
        super(context, R.layout.hall_card_room_list);
        setupClickListener();
    }

    public CardItemListRoomAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_room_list);
        setupClickListener();
    }

    /**
     * Shared by both constructors so either creation path gets the same click handling.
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
        return new RoomViewHolder(getItemView());
    }

    class RoomViewHolder extends BaseCardViewHolder<RoomItem> {
        TextView indexText;
        ImageView roomImage;
        TextView roomText;

        // 公会
        TextView tagText;
        /**
         * Plays the frame animation that bindData starts for rooms with a clan tag.
         */
        ImageView onlineAnimation;
        LinearLayout clanLayout;
        ImageView pkImage;
        TextView copyWritingText;
        ImageView tagImage;
        public RoomViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            indexText = (TextView) view.findViewById(R.id.hall_card_index_tv);
            roomImage = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            roomText = (TextView) view.findViewById(R.id.hall_card_room_tv);

            tagText = view.findViewById(R.id.gb_tag);
            onlineAnimation = view.findViewById(R.id.onlineAnimation);
            clanLayout = view.findViewById(R.id.llClan);
            pkImage = view.findViewById(R.id.ivPking);

            copyWritingText = view.findViewById(R.id.tvCopyWriting);
            tagImage = view.findViewById(R.id.hall_tag_iv);
        }

        @Override
        public void bindData(List<RoomItem> list, int pos) {
            RoomItem data = list.get(pos);
            indexText.setText(String.valueOf(data.roomIndex));
            // getBigImgUrlWithFallback receives imageUrl, extraImageUrl and iconUrl in that order,
            // and the inherited adapter code makes the choice among them.
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(roomImage,
                    getBigImgUrlWithFallback(data.imageUrl, data.extraImageUrl, data.iconUrl, 0),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            roomText.setText(data.roomName);
            if (TextUtil.isEmpty(data.copyWriting)) {
                copyWritingText.setVisibility(View.GONE);
            } else {
                copyWritingText.setVisibility(View.VISIBLE);
                copyWritingText.setText(data.copyWriting);
            }

            if (TextUtil.isEmpty(data.clanTag)) {
                clanLayout.setVisibility(View.GONE);
            } else {
                clanLayout.setVisibility(View.VISIBLE);
                tagText.setText(data.clanTag);
                HallCardLayoutUtil.applyClanStyle(clanLayout, data.clanTag);
                // The drawable is loaded from application resources on every bind with a clan tag;
                // the cast below requires home_lottie_animation_list to be an animation-list,
                // otherwise it throws ClassCastException.
                onlineAnimation.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_lottie_animation_list));
                    AnimationDrawable animationDrawable = (AnimationDrawable) onlineAnimation.getDrawable();
                    // start runs the frames, and it is called again on every bind that shows the
                    // clan badge.
                    animationDrawable.start();
            }
            // Requires both a tagInfo and a non-empty imagePath; PathData turns the path into a
            // CDN image path before loading, and in every other case the tag image is hidden.
            if (data.tagInfo != null && !TextUtil.isEmpty(data.tagInfo.imagePath)) {
                tagImage.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getInstance().loadImage(tagImage, PathData.getCdnImagePath(data.tagInfo.imagePath));
            } else {
                tagImage.setVisibility(View.GONE);
            }
        }
    }
}
