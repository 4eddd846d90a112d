/*
 * Feeds a RecyclerView with a second level gift ranking list of RankBean entries, using the same
 * shape as the first level list: the first three entries share one header row and every later
 * entry gets its own row. onBindViewHolder turns a row position into a list index by adding two.
 * It fills the row from the entry and from the gift service's gift data, and posts a user card
 * event when a row is tapped.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.hall.rank.gift.secondLevel.RankGiftSecondLevelLayout;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;

public class GiftSecondLevelAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; type 1 is the value customViewHolder and onBindViewHolder test
        // for.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }
    /**
     * Up to 3 entries, or none, give one header row; 6 entries give 4 rows, the header plus
     * entries 3 to 5.
     */
    @Override
    public int getItemCount() {
        //前三名合并为一个头部条目
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // No height is set in code here, unlike GiftAdapter's header.
            View view = View.inflate(parent.getContext(),
                    R.layout.hall_gift_rankhead_secondlevel, null);
            return new RankGiftHeaderViewHolder(view);
        }
        View view = View.inflate(parent.getContext(),
                R.layout.hall_rank_gift_secondlevel_item, null);
        return new RankGiftItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            RankGiftHeaderViewHolder viewHolder = (RankGiftHeaderViewHolder) holder;
            // One entry shows first place only, two add the divider and second place, and three or
            // more show all three slots; a visible slot is bound only when getItem gives a
            // non-null entry.
            viewHolder.rankOne.setVisibility((mDataList.size() == 0) ? View.GONE : View.VISIBLE);
            viewHolder.rankLine.setVisibility((mDataList.size() <= 1) ? View.GONE : View.VISIBLE);
            viewHolder.rankTwo.setVisibility((mDataList.size() < 2) ? View.GONE : View.VISIBLE);
            viewHolder.rankThree.setVisibility((mDataList.size() >= 3) ? View.VISIBLE : View.GONE);

            if (viewHolder.rankOne.getVisibility() == View.VISIBLE) {
                if (getItem(0) != null) {
                    viewHolder.rankOne.bindRank(getItem(0), 1);
                }
            }
            if (viewHolder.rankTwo.getVisibility() == View.VISIBLE) {
                if (getItem(1) != null) {
                    viewHolder.rankTwo.bindRank(getItem(1), 2);
                }
            }
            if (viewHolder.rankThree.getVisibility() == View.VISIBLE) {
                if (getItem(2) != null) {
                    viewHolder.rankThree.bindRank(getItem(2), 3);
                }
            }
        } else {
            RankGiftItemViewHolder viewHolder = (RankGiftItemViewHolder) holder;
            // Position 1 maps to entry 3 and displays rank 4, matching the header that holds
            // entries 0 to 2.
            final RankBean rankBean = getItem(position + 2);
            if (rankBean == null) {
                return;
            }
            viewHolder.rankName.setText(rankBean.getName());
            viewHolder.rankIndex.setText(String.valueOf(position + 3));
            viewHolder.imgWealthLevel.setImageResource(ClanColorUtils.getWealthLevelIcon(rankBean.getLevel()));
            viewHolder.rankMsg.setText(viewHolder.itemView.getContext().getString(com.vellara.skin.R.string.rank_vaule, rankBean.getGapVal()));
            viewHolder.rankGiftNum.setText("x " + rankBean.getGiftNum());

            // Values other than 1 or 2 clear the icon, so a reused row shows none from its
            // previous entry.
            if (rankBean.getSex() == 1) {
                viewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (rankBean.getSex() == 2) {
                viewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            } else {
                viewHolder.rankSex.setImageDrawable(null);
            }
            ImageLoader.loadImage(viewHolder.itemView.getContext(), rankBean.getIcon(),
                    viewHolder.rankImgHead, true);
            // Unlike GiftAdapter, the whole row opens the user card, and the id is posted without
            // a positive check.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreEventBus.post(new RoomEvents.UserCardEvent(rankBean.getId(), false));
                }
            });

            // The gift id is narrowed to int for the lookup; only a gift found by its id loads an
            // icon, and the message here always keeps the gap value text.
            final GiftsBean giftItem = ServiceLocator.getService(IGiftService.class)
                    .getGiftDataManager().getGiftItem((int) rankBean.getGiftId());
            if (giftItem != null) {
                ImageLoader.loadImage(viewHolder.itemView.getContext(), giftItem.getGiftIcon(),
                        viewHolder.rankGiftImageView);
            }
        }
    }

    /**
     * Holds one row's views, filled through ButterKnife.bind and the matching binding class.
     */
    class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankSex)
        ImageView rankSex;
        @BindView(R.id.imgWealthLevel)
        ImageView imgWealthLevel;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.rank_gift_imageview)
        ImageView rankGiftImageView;
        @BindView(R.id.rank_gift_num)
        TextView rankGiftNum;

        RankGiftItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header's three place layouts, all of the same layout class, and the divider row.
     */
    class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_one)
        RankGiftSecondLevelLayout rankOne;
        @BindView(R.id.rank_two)
        RankGiftSecondLevelLayout rankTwo;
        @BindView(R.id.rank_three)
        RankGiftSecondLevelLayout rankThree;
        @BindView(R.id.rank_line)
        LinearLayout rankLine;

        RankGiftHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
