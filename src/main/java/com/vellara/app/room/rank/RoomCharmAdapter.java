/*
 * Shows a room's charm or wealth ranking as a header holding the top three entries, followed by
 * one list row per remaining entry. mDataList, from the base adapter, holds the ranking in order.
 * getItemCount and onBindViewHolder both rely on the header consuming items 0 to 2, so list
 * position p shows item p + 2. The header hands each podium slot to RoomCharmRankTopOneLayout or
 * RoomCharmRankLayout, which shows either the entry or an empty state. List rows fill name, rank
 * number, value, gender, avatar, level badge and VIP badge, and post bus events when the row or
 * the VIP badge is tapped.
 */
package com.vellara.app.room.rank;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomRankWithVipBean;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.utils.format.ValueFormatter;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

public class RoomCharmAdapter extends BaseRecyclerAdapter<RoomRankWithVipBean, RecyclerView.ViewHolder> {
    /**
     * This is a static field, so setRankStyle on any instance changes the style for every
     * RoomCharmAdapter. 1 selects charm-level badges and 2 wealth-level badges; any other value
     * starts no badge load in list rows.
     */
    private static int rankStyle = 1;

    public void setRankStyle(int rStyle) {
        rankStyle = rStyle;
    }

    // The first row is a header that shows the top three entries.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With three or fewer entries only the header row exists, even for an empty list.
        // Otherwise the header replaces three items with one row: 10 entries give 1 + 7 = 8 rows,
        // which is 10 - 2.
        if (this.mDataList.size() <= 3) {
            return 1;
        }
        return this.mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The header is inflated without a parent. Its frame_layout is given MATCH_PARENT
            // width and a fixed 211dp height in code.
            View v = View.inflate(parent.getContext(), R.layout.room_charm_rank_head, null);
            ((ConstraintLayout) v.findViewById(R.id.frame_layout)).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(parent.getContext(), 211.0f)));
            return new RoomCharmRankHeaderViewHolder(v);
        }
        // List rows are inflated against parent without attaching, so the row layout's own params
        // apply.
        return new RoomCharmRankItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.room_charm_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each podium slot falls back to its empty state when the list is too short or the entry
        // is null. Slots 2 and 3 also receive their rank number, which selects their frame image.
        if (holder.getItemViewType() == 1) {
            RoomCharmRankHeaderViewHolder roomCharmRankHeaderViewHolder = (RoomCharmRankHeaderViewHolder) holder;
            if (this.mDataList.size() < 1 || getItem(0) == null) {
                roomCharmRankHeaderViewHolder.rankOne.showEmpty();
            } else {
                roomCharmRankHeaderViewHolder.rankOne.bindRank(getItem(0), rankStyle);
            }
            if (this.mDataList.size() < 2 || getItem(1) == null) {
                roomCharmRankHeaderViewHolder.rankTwo.setWithOutData(2);
            } else {
                roomCharmRankHeaderViewHolder.rankTwo.bindRank(getItem(1), rankStyle, 2);
            }
            if (this.mDataList.size() < 3 || getItem(2) == null) {
                roomCharmRankHeaderViewHolder.rankThree.setWithOutData(3);
                return;
            } else {
                roomCharmRankHeaderViewHolder.rankThree.bindRank(getItem(2), rankStyle, 3);
                return;
            }
        }

        // List rows continue after the three entries shown in the header.
        final RoomCharmRankItemViewHolder holder2 = (RoomCharmRankItemViewHolder) holder;
        // Position 0 is the header, so position 1 shows item 3 and is numbered 4. Rows whose bean
        // or rank is null are left as they were.
        RoomRankWithVipBean bean =getItem(position + 2);
        if (bean == null) {
            return;
        }
        if (bean.getRank() == null) {
            return;
        }
        final CommonProtos.RankItem rank = bean.getRank();
        holder2.rankName.setText(rank.nickName);
        holder2.rankIndex.setText(String.valueOf(position + 3));
        final ChairMessages.VipCardInfo vipInfo = bean.getUserVipInfo();
        // The VIP badge and its frame appear only when the entry has a positive VIP level and the
        // current room session's on/off status 18 is set. Otherwise both are hidden.
        if (vipInfo==null || vipInfo.vipLevel<=0 || !ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getOnOffStatus(18)) {
            holder2.ivRoomVip.setVisibility(View.GONE);
            holder2.layout_room_vip.setVisibility(View.GONE);
        } else {
            holder2.ivRoomVip.setVisibility(View.VISIBLE);
            holder2.ivRoomVip.setBackground(GradeDrawableLoader.Companion.getVipDrawable(holder.itemView.getContext(), vipInfo.vipLevel, 10));
            holder2.layout_room_vip.setVisibility(View.VISIBLE);
        }

        // The listener is set even when the badge is hidden. A tap does nothing without a top
        // activity. Otherwise it copies the entry's id, icon and nickname into a ChairNickInfo and
        // posts it with the VIP info to open the VIP card.
        holder2.ivRoomVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseApp.gStack.getTopActivity() == null) {
                    return;
                }

                ChairMessages.ChairNickInfo roomRankNickInfo = new ChairMessages.ChairNickInfo();
                roomRankNickInfo.userId = rank.userId;
                roomRankNickInfo.icon = rank.icon;
                roomRankNickInfo.nickName = rank.nickName;
                CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(roomRankNickInfo, vipInfo));
            }
        });

        // The badge loads through a callback that sets it as rankType's background. For styles
        // other than 1 and 2 no load starts, and the view keeps whatever background it had.
        if (rankStyle == 1) {
            LevelBadgeUtil.Companion.loadCharmLevelIcon(holder.itemView.getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                @Override
                public void onLoaded(Drawable bm) {
                    holder2.rankType.setBackground(bm);
                }
            });
        } else if (rankStyle == 2) {
            LevelBadgeUtil.Companion.loadWealthLevelIcon(holder.itemView.getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                @Override
                public void onLoaded(Drawable bm) {
                    holder2.rankType.setBackground(bm);
                }
            });
        }

        holder2.rankValue.setText(ValueFormatter.format(rank.value));
        // Gender 1 shows the male icon and 2 the female icon. Any other value clears the image, so
        // a recycled row shows none.
        if (rank.sex == 1) {
            holder2.rankSex.setImageResource(com.vellara.skin.R.drawable.gender_man);
        } else if (rank.sex == 2) {
            holder2.rankSex.setImageResource(com.vellara.skin.R.drawable.gender_girl);
        } else {
            holder2.rankSex.setImageDrawable(null);
        }
        ImageLoader.loadImage(holder.itemView.getContext(), rank.icon, holder2.rankImgHead, true);
        // Tapping anywhere on the row posts a UserCardEvent for that entry's user id.
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(rank.userId, false));
            }
        });
    }

    static class RoomCharmRankHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_one)
        RoomCharmRankTopOneLayout rankOne;
        @BindView(R.id.rank_three)
        RoomCharmRankLayout rankThree;
        @BindView(R.id.rank_two)
        RoomCharmRankLayout rankTwo;

        RoomCharmRankHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind((Object)this, itemView);
        }
    }

    static class RoomCharmRankItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_room_vip)
        ImageView ivRoomVip;
        @BindView(R.id.layout_room_vip)
        View layout_room_vip;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rankSex)
        ImageView rankSex;
        @BindView(R.id.iv_type)
        ImageView rankType;
        @BindView(R.id.tv_value)
        TextView rankValue;

        RoomCharmRankItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind((Object)this, itemView);
        }
    }
}
