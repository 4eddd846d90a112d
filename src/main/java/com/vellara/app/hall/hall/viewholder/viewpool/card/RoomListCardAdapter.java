/*
 * Renders room list cards from FootPrintData through YuleAdapter, with clicks forwarded to
 * navigateByHallItem. RoomListViewHolder caches views in initView before bindData fills them. Each
 * card shows the online count, a circular cover, the name, optional copy writing, an optional tag
 * block with a background chosen from the tag and a running animation, and an optional label image
 * loaded from a CDN path.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.util.TagBackground;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.app.BaseApp;

import java.util.List;

import proto.hall.model.FootPrintData;

public class RoomListCardAdapter extends YuleAdapter {
    public RoomListCardAdapter(Context context) {
        super(context, R.layout.hall_card_room_list);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData item) {
                navigateByHallItem(item);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new RoomListViewHolder(getItemView());
    }

    class RoomListViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView indexText;
        ImageView coverImage;
        TextView roomNameText;
        TextView tagText;
        TextView copyText;
        ImageView onlineAnimationIcon;
        LinearLayout clanLayout;
        ImageView pkIcon;
        ImageView tagIcon;

        public RoomListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            tagText = itemView.findViewById(R.id.gb_tag);
            onlineAnimationIcon = itemView.findViewById(R.id.onlineAnimation);
            clanLayout = itemView.findViewById(R.id.llClan);
            pkIcon = itemView.findViewById(R.id.ivPking);
            copyText = itemView.findViewById(R.id.tvCopyWriting);
            tagIcon = itemView.findViewById(R.id.hall_tag_iv);
        }

        @Override
        public void bindData(List<FootPrintData> list, int position) {
            FootPrintData item = list.get(position);

            // The online count is shown as plain digits, and the cover URL helper also takes the
            // cover type.
            indexText.setText(String.valueOf(item.onlineNum));
            ImageLoader2.getInstance().loadCircle(coverImage, getImageUrl(item.coverPic, item.coverType, item.icon, 0), R.drawable.skin_ic_default_round_dark_placeholder);
            roomNameText.setText(item.name);

            // Empty copy writing hides its view; both branches set visibility so a recycled card
            // never keeps the previous item's text.
            if (TextUtil.isEmpty(item.copyWriting)) {
                copyText.setVisibility(View.GONE);
            } else {
                copyText.setVisibility(View.VISIBLE);
                copyText.setText(item.copyWriting);
            }

            // The whole clan block, tag text and animation included, is hidden when the tag is
            // empty. Otherwise the background is picked from the tag string and the animation-list
            // drawable is loaded and started, which needs the resource to be an AnimationDrawable
            // for the cast.
            if (TextUtil.isEmpty(item.tag)) {
                clanLayout.setVisibility(View.GONE);
            } else {
                clanLayout.setVisibility(View.VISIBLE);
                tagText.setText(item.tag);
                TagBackground.applyTagBackground(clanLayout, item.tag);
                Drawable mDrawable = BaseApp.getContext().getResources().getDrawable(R.drawable.home_lottie_animation_list);
                onlineAnimationIcon.setImageDrawable(mDrawable);
                AnimationDrawable animationDrawable = (AnimationDrawable) onlineAnimationIcon.getDrawable();
                animationDrawable.start();
            }

            // The label icon needs both a label object and a non-empty path;
            // PathData.getCdnImagePath turns the path into the URL that is loaded.
            if (item.labelImage != null && !TextUtil.isEmpty(item.labelImage.path)) {
                tagIcon.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrl(tagIcon, PathData.getCdnImagePath(item.labelImage.path));
            } else {
                tagIcon.setVisibility(View.GONE);
            }
        }
    }
}
