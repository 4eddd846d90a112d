/*
 * Shows pending requests to join a group. Each row has the applicant's avatar, name, clan badge,
 * wealth and charm icons, message and request time, plus refuse and agree buttons. setData
 * replaces the backing list and addData appends to it, and both notify RecyclerView.
 * onBindViewHolder reads the GroupApplyInfo at the position and fills the holder's views. Tapping
 * the avatar posts a user-card event on CoreEventBus, while refuse and agree pass the applicant's
 * player id and group id to the OnVerifyClickListener, if one is set.
 */
package com.garradex.miya.community.ui.group.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: 群申请入群adapter
 */
public final class GroupApplyListAdapter extends RecyclerView.Adapter<GroupApplyListAdapter.GroupJoinListViewHolder> {

    /**
     * Backing list read by getItemCount and every bind; change it only through setData or addData
     * so RecyclerView is told about each change.
     */
    private final ArrayList<CommunityMsgProto.GroupApplyInfo> mData = new ArrayList<>();
    /**
     * Optional callback, read when a button is clicked rather than at bind time, so a listener set
     * after rows are bound still receives clicks.
     */
    OnVerifyClickListener mOnVerifyClickListener;


    /**
     * Replaces all rows; a null list leaves the adapter empty. notifyDataSetChanged is used
     * because old and new rows share no positions.
     */
    public final void setData(List<CommunityMsgProto.GroupApplyInfo> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch of rows; a null or empty list changes nothing and sends no
     * notification. Example: with 20 rows present and 10 added, it reports 10 items inserted
     * starting at position 20.
     */
    public final void addData(List<CommunityMsgProto.GroupApplyInfo> list) {
        boolean isEmpty;
        List<CommunityMsgProto.GroupApplyInfo> list2 = list;
        if (list2 != null && !list2.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            // Size is taken before addAll so it is the position of the first new row.
            int size = mData.size();
            mData.addAll(list2);
            notifyItemRangeInserted(size, list2.size());
        }
    }

    @Override
    public GroupJoinListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_apply_list_item, parent, false);
        return new GroupJoinListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(GroupJoinListViewHolder holder, int position) {
        // player and apply are used without null checks; only clan is checked below.
        CommunityMsgProto.PlayerInfo user = mData.get(position).player;
        ImageLoaderFactory.getInstance().displayImage(holder.getMIvHead(), PathData.getHeadImgUrl(user.icon, 0),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        // The name is capped at 210dp, converted to pixels for the current screen density.
        holder.getMTvName().setMaxWidth(DensityUtil.dip2px(BaseApp.getApplication(), 210.0F));
        holder.getMTvName().setText(user.name);
        // Every view's visibility is set on each bind, in both branches below, because holders are
        // reused and would otherwise keep the previous row's state.
        holder.getMTvFriendRemark().setVisibility(View.GONE);
        holder.getMTvFriendRemarkTail().setVisibility(View.GONE);
        CommunityMsgProto.ClanInfo clan = user.clan;
        // The clan badge shows only when a clan exists and its level is above zero; the level
        // selects the badge background.
        if (clan != null) {
            if (clan.level > 0) {
                holder.getMTvClan().setVisibility(View.VISIBLE);
                holder.getMTvClan().setText(clan.name);
                holder.getMTvClan().setBackgroundResource(ClanColorUtils.getClanLevelBackground(clan.level));
            } else {
                holder.getMTvClan().setVisibility(View.GONE);
            }
        } else {
            holder.getMTvClan().setVisibility(View.GONE);
        }

        // Wealth and charm icons follow the same rule: shown only for a level above zero, with the
        // level choosing the icon.
        if (user.wealthLevel > 0) {
            holder.getMIvWealth().setVisibility(View.VISIBLE);
            holder.getMIvWealth().setBackgroundResource(ClanColorUtils.getWealthLevelIcon(user.wealthLevel));
        } else {
            holder.getMIvWealth().setVisibility(View.GONE);
        }

        if (user.charmLevel > 0) {
            holder.getMIvCharm().setVisibility(View.VISIBLE);
            holder.getMIvCharm().setBackgroundResource(ClanColorUtils.getCharmLevelIcon(user.charmLevel));
        } else {
            holder.getMIvCharm().setVisibility(View.GONE);
        }

        CommunityMsgProto.ApplyRecord apply = mData.get(position).apply;
        holder.getMTvApplyMsg().setText(apply.message);
        TextView mTvApplyTime = holder.getMTvApplyTime();
        // The group_apply string is a format pattern that receives one argument, the formatted
        // request time.
        String format = BaseApp.getApplication().getString(com.vellara.skin.R.string.group_apply);
        Object[] args = {TimeFormatter.formatTime(Long.valueOf(apply.applyTime))};
        String applyTimeText = String.format(format, Arrays.copyOf(args, args.length));
        mTvApplyTime.setText(applyTimeText);

        // The ids are copied into locals so each click listener captures this row's values. The
        // listeners are replaced on every bind, so a reused holder never acts on its earlier row.
        long playerId = apply.playerId;
        long groupId = apply.groupId;
        holder.getMIvHead().setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(playerId, false));
            }


        });
        holder.getMGbRefuse().setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                // The field is copied to a local so the null check and the call use the same
                // reference.
                OnVerifyClickListener listener = mOnVerifyClickListener;
                if (listener != null) {
                    listener.onRefuse(playerId, groupId);
                }
            }
        });
        holder.getMGbAgree().setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                OnVerifyClickListener listener = mOnVerifyClickListener;
                if (listener != null) {
                    listener.onAgree(playerId, groupId);
                }
            }
        });



    }

    public final void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        mOnVerifyClickListener = onVerifyClickListener;
    }

    /**
     * Holds the row's views, looked up once when the holder is created. Each id must exist in
     * group_apply_list_item with a matching view type, or the cast throws.
     */
    public static final class GroupJoinListViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvHead;
        private final TextView mTvName;
        private final TextView mTvFriendRemark;
        private final TextView mTvFriendRemarkTail;
        private final TextView mTvApplyMsg;
        private final GradientButton mGbRefuse;
        private final GradientButton mGbAgree;
        private final TextView mTvApplyTime;
        private final ImageView mIvWealth;
        private final TextView mTvClan;
        private final ImageView mIvCharm;

        public GroupJoinListViewHolder(View item) {
            super(item);
            View findViewById = item.findViewById(R.id.iv_head);
            this.mIvHead = (ImageView) findViewById;
            View findViewById2 = item.findViewById(R.id.tv_name);
            this.mTvName = (TextView) findViewById2;
            View findViewById3 = item.findViewById(R.id.tv_friend_remark);
            this.mTvFriendRemark = (TextView) findViewById3;
            View findViewById4 = item.findViewById(R.id.tv_friend_remark);
            this.mTvFriendRemarkTail = (TextView) findViewById4;
            View findViewById5 = item.findViewById(R.id.tv_apply_msg);
            this.mTvApplyMsg = (TextView) findViewById5;
            View findViewById6 = item.findViewById(R.id.gb_refuse);
            this.mGbRefuse = (GradientButton) findViewById6;
            View findViewById7 = item.findViewById(R.id.gb_agree);
            this.mGbAgree = (GradientButton) findViewById7;
            View findViewById8 = item.findViewById(R.id.tv_apply_time);
            this.mTvApplyTime = (TextView) findViewById8;
            View findViewById9 = item.findViewById(R.id.tv_clan);
            this.mTvClan = (TextView) findViewById9;
            View findViewById10 = item.findViewById(R.id.iv_wealth);
            this.mIvWealth = (ImageView) findViewById10;
            View findViewById11 = item.findViewById(R.id.iv_charm);
            this.mIvCharm = (ImageView) findViewById11;
        }

        public final ImageView getMIvHead() {
            return this.mIvHead;
        }

        public final TextView getMTvName() {
            return this.mTvName;
        }

        public final TextView getMTvFriendRemark() {
            return this.mTvFriendRemark;
        }

        public final TextView getMTvFriendRemarkTail() {
            return this.mTvFriendRemarkTail;
        }

        public final TextView getMTvApplyMsg() {
            return this.mTvApplyMsg;
        }

        public final GradientButton getMGbRefuse() {
            return this.mGbRefuse;
        }

        public final GradientButton getMGbAgree() {
            return this.mGbAgree;
        }

        public final TextView getMTvApplyTime() {
            return this.mTvApplyTime;
        }

        public final TextView getMTvClan() {
            return mTvClan;
        }

        public final ImageView getMIvWealth() {
            return mIvWealth;
        }

        public final ImageView getMIvCharm() {
            return mIvCharm;
        }
    }

    /**
     * Receives the refuse and agree decisions; both methods get the applicant's player id and the
     * group id taken from the ApplyRecord.
     */
    public interface OnVerifyClickListener {
        void onRefuse(long playerId, long groupId);

        void onAgree(long playerId, long groupId);
    }
}
