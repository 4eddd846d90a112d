/*
 * Binds room items into a three-column grid of small cards with index, an animated online
 * indicator, cover image, name, optional clan text, tag icon and PK marker, and routes taps to the
 * inherited enterHallItem. Unlike the other room adapters it supplies its own vlayout
 * GridLayoutHelper and reports one fixed view type for every position. The holder caches its views
 * in initView, and bindData copes with layouts that lack the clan text or PK views by checking
 * them for null.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRoom3PSmallAdapter extends CommonBaseCardAdapter {

    public CardItemGridRoom3PSmallAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p_small);
        bindItemClick();
    }

    public CardItemGridRoom3PSmallAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_room3p_small);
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
    public MarginLayoutHelper createMarginLayoutHelper() {
        int spanCount = 3;
        // vlayout's GridLayoutHelper takes span count, item count, vertical gap and horizontal
        // gap, here 10dp between rows and 9dp between columns converted to pixels; the item count
        // is read once, when the helper is built.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount, getItemCount(), DensityUtils.dpToPx(10), DensityUtils.dpToPx(9));
        // With auto-expand off, a short last row keeps normal column width: 7 items give rows of
        // 3, 3 and 1, and the single card stays one third wide instead of stretching.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new SmallViewHolder(getItemView());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so all cards of this adapter share one view type.
        return 10;
    }

    class SmallViewHolder extends BaseCardViewHolder<HallBeans.RoomItem> {

        TextView indexText;
        TextView nameText;
        RoundImageView roomIcon;
        ImageView pkIcon;
        ImageView onlineAnimationImage;
        LinearLayout clanLayout;
        TextView clanDescText;
        ImageView tagIcon;

        public SmallViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            onlineAnimationImage = (ImageView) itemView.findViewById(R.id.onlineAnimation);
            roomIcon = (RoundImageView) itemView.findViewById(R.id.hall_card_room_iv);
            nameText = (TextView) itemView.findViewById(R.id.hall_card_room_tv);
            pkIcon = itemView.findViewById(R.id.pkIcon);
            clanDescText = (TextView) itemView.findViewById(R.id.hall_clan_desc_tv);
            tagIcon = itemView.findViewById(R.id.hall_tag_iv);
            clanLayout = itemView.findViewById(R.id.llClan);
        }

        @Override
        public void bindData(List<HallBeans.RoomItem> data, int position) {
            HallBeans.RoomItem room = data.get(position);
            // This card shows room.index, whereas the other room cards show room.rank.
            indexText.setText(String.valueOf(room.index)); // 排名
            Logger.debug(String.format("name->%s coverpic->%s   icon->%s", room.name, room.coverPic, room.icon));

            // The animation drawable is fetched and started on every bind; the cast below needs
            // the skin resource to be an animation-list, or it throws ClassCastException.
            onlineAnimationImage.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_lottie_animation_list));
            AnimationDrawable animationDrawable = (AnimationDrawable) onlineAnimationImage.getDrawable();
            animationDrawable.start();

            // 房间头像
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(roomIcon,
                    getBigImgUrlWithFallback(room.coverPic, room.bigCoverPic, room.icon, 2), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            // 房间名称
            nameText.setText(room.name);

            // 公会
            if (clanDescText != null) {
                // Runs only if the layout provides the clan text view; when present, an empty
                // description hides it.
                if (!TextUtil.isEmpty(room.clanDesc)) {
                    clanDescText.setVisibility(View.VISIBLE);
                    clanDescText.setText(room.clanDesc);
                } else {
                    clanDescText.setVisibility(View.GONE);
                }
            }

            // 房间标签
            clanLayout.setVisibility(View.VISIBLE);
            // The clan container was just made visible unconditionally; the tag icon appears only
            // when the room has a tag with a non-empty icon path, which is resolved to a CDN URL.
            if (room.tag != null && !TextUtil.isEmpty(room.tag.icon)) {
                tagIcon.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getInstance().load(tagIcon, PathData.getCdnImagePath(room.tag.icon));
            } else {
                tagIcon.setVisibility(View.GONE);
            }

            // The PK marker is the last thing bound, so returning here when the layout lacks it
            // skips nothing else.
            if (pkIcon == null) {
                return;
            }

            // pk
            if (room.isPk) {
                pkIcon.setVisibility(View.VISIBLE);
            } else {
                pkIcon.setVisibility(View.GONE);
            }

        }
    }

}
