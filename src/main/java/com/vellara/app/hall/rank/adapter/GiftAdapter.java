/*
 * Feeds a RecyclerView with a gift ranking list of RankBean entries, folding the first three
 * entries into one header row and showing each later entry as its own row. getItemCount and
 * getItemViewType define that shape, customViewHolder inflates the header or row layout for the
 * chosen type, and onBindViewHolder maps a row position back to a list index by adding two. Rows
 * take their data from the entry and from the gift service's gift data, post a user card event
 * when the avatar is tapped, and open the second level gift ranking route when the row is tapped.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.hall.rank.layout.RankGiftLayout;
import com.vellara.app.hall.rank.layout.RankGiftTopOneLayout;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

public class GiftAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; view type 1 is the value customViewHolder and
        // onBindViewHolder check for.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }
    /**
     * With 5 entries the count is 3: the header holds entries 0 to 2, and positions 1 and 2 show
     * entries 3 and 4. Any list of up to 3 entries, the empty list included, still gives the
     * single header row.
     */
    @Override
    public int getItemCount() {
        //前三名合并为一个头部条目
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets a plain ranking row.
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(),
                    R.layout.hall_gift_rank_head, null);
            //FrameLayout 宽度撑满父布局，高度固定为 270dp
            FrameLayout root = view.findViewById(R.id.frame_layout);
            // dip2px turns the 270 dp height into pixels for the device's screen density before
            // the params are set.
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(parent.getContext(), 270.0F)));
            return new RankGiftHeaderViewHolder(view);
        }
        View view = View.inflate(parent.getContext(),
                R.layout.hall_rank_gift_item, null);
        return new RankGiftItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            RankGiftHeaderViewHolder viewHolder = (RankGiftHeaderViewHolder) holder;
            // Slots appear by list size: one entry shows only first place, two add the divider row
            // and second place, and three or more show all three.
            viewHolder.rankOne.setVisibility((mDataList.size() == 0) ? View.GONE : View.VISIBLE);
            viewHolder.rankLine.setVisibility((mDataList.size() <= 1) ? View.GONE : View.VISIBLE);
            viewHolder.rankTwo.setVisibility((mDataList.size() < 2) ? View.GONE : View.VISIBLE);
            viewHolder.rankThree.setVisibility((mDataList.size() >= 3) ? View.VISIBLE : View.GONE);

            if (viewHolder.rankOne.getVisibility() == View.VISIBLE) {
                // Each slot is bound only when it is visible and getItem gives a non-null entry.
                if (getItem(0) != null) {
                    viewHolder.rankOne.bindRank(getItem(0), 3, 1);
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
            final RankGiftItemViewHolder viewHolder = (RankGiftItemViewHolder) holder;
            // Row positions start at 1 while the header holds entries 0 to 2, so position 1 reads
            // entry 3 and shows rank 4 (position + 3).
            final RankBean rankBean = getItem(position + 2);
            if (rankBean == null) {
                return;
            }
            viewHolder.rankName.setText(rankBean.getName());
            viewHolder.rankIndex.setText(String.valueOf(position + 3));
            viewHolder.imgWealthLevel.setImageResource(ClanColorUtils.getWealthLevelIcon(rankBean.getLevel()));
            viewHolder.rankMsg.setText(viewHolder.itemView.getContext().getString(com.vellara.skin.R.string.rank_vaule, rankBean.getGapVal()));
            // The gift id shown in tvId is the text that the row click later passes on as the
            // giftid extra.
            viewHolder.tvId.setText(String.valueOf(rankBean.getGiftId()));
            viewHolder.rankGiftNum.setText("x " + rankBean.getGiftNum());

            // Sex 1 and 2 pick an icon; any other value clears the image, since a reused row would
            // otherwise keep the previous entry's icon.
            if (rankBean.getSex() == 1) {
                viewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (rankBean.getSex() == 2) {
                viewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            } else {
                viewHolder.rankSex.setImageDrawable(null);
            }
            ImageLoader.load(viewHolder.itemView.getContext(), rankBean.getIcon(),
                    viewHolder.rankImgHead, true);
            // Listeners are replaced on every bind so that a reused row acts on its current entry;
            // entries with id 0 or below open no user card.
            viewHolder.rankImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rankBean.getId() > 0) {
                        CoreEventBus.post(new RoomEvents.UserCardEvent(rankBean.getId(), false));
                    }
                }
            });

            // The gift id is narrowed to int for the lookup. When the gift is known, its icon is
            // loaded and the message text set above is replaced by the gift name followed by a
            // fixed suffix.
            final GiftsBean giftItem = ServiceLocator.getService(IGiftService.class)
                    .getGiftDataManager().getGiftItem((int) rankBean.getGiftId());
            if (giftItem != null) {
                com.vellara.app.glide.ImageLoader.loadImage(viewHolder.rankGiftImageView.getContext(), giftItem.getGiftIcon(),
                        viewHolder.rankGiftImageView);
                viewHolder.rankMsg.setText(giftItem.getName() + "之王");
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation needs a positive gift id on the entry and a looked-up gift with
                    // id 0 or more; the gift name extra is added only when a second lookup by that
                    // gift's id finds it.
                    if (rankBean.getGiftId() > 0) {
                        if (giftItem != null && giftItem.getGiftId() >= 0) {
                            Postcard postcard = ARouter.getInstance()
                                    .build("/hall/RankGiftSecondLevelActivity")
                                    .withString("giftid", viewHolder.tvId.getText().toString());
                            //礼物数据中能查到该礼物时，才带上礼物名称
                            GiftsBean gift = ServiceLocator.getService(IGiftService.class)
                                    .getGiftDataManager().getGiftItem(giftItem.getGiftId());
                            if (gift != null) {
                                postcard.withString("giftname", giftItem.getName());
                            }
                            postcard.navigation();
                        }
                    }
                }
            });
            // Asks the room service for the player room status of the ranked user's id on each
            // bind.
            IRoomService roomSvr = ServiceLocator.getService(IRoomService.class);
            roomSvr.getRoomBasicMgr().getRoomStatusCtrl().getPlayerRoomStatus(rankBean.getId());
        }
    }

    class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.tv_id)
        TextView tvId;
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
     * Holds the header's three place layouts and the divider row, filled the same way by
     * ButterKnife.bind.
     */
    class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_one)
        RankGiftTopOneLayout rankOne;
        @BindView(R.id.rank_two)
        RankGiftLayout rankTwo;
        @BindView(R.id.rank_three)
        RankGiftLayout rankThree;
        @BindView(R.id.rank_line)
        LinearLayout rankLine;

        RankGiftHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
