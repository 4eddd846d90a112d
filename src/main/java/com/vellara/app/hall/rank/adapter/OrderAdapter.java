/*
 * Feeds a ranking list into a RecyclerView whose first row is a podium header and whose other rows
 * each show one entry. getItemViewType marks position 0 as type 1, and customViewHolder inflates
 * the matching layout for that type. onBindViewHolder then fills either the header from entries 0
 * to 2 or a row from the entry two places past its position. The entries live in the base class's
 * mDataList, so row count, positions and data indices must stay in step. Tapping a row posts an
 * event carrying that entry's id.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.LevelData;
import com.vellara.app.hall.rank.layout.RankStarLayout;
import com.vellara.app.hall.rank.layout.RankStarTopOneLayout;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

public class OrderAdapter extends BaseRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header; both holder creation and binding test for this value.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    // The header shows the top three entries; the list continues from the fourth.
    @Override
    public int getItemCount() {
        // Example: five entries give a count of 3, the header plus rows at positions 1 and 2,
        // which read entries 3 and 4; three or fewer entries, including none, show only the
        // header.
        return mDataList.size() <= 3? 1:mDataList.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflated without a parent, so the frame's size is set in code below; 270dp is
            // converted to pixels for the screen density.
            View head = View.inflate(parent.getContext(), R.layout.hall_rank_order_head,null);
            FrameLayout frameLayout = head.findViewById(R.id.frame_layout);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(parent.getContext(), 270.0F)));
            return new RankOrderHeaderViewHolder(head);
        } else {
            // Passing the parent with attachToRoot false keeps the layout's own size rules and
            // leaves attaching the row to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item, parent, false);
            return new RankOrderItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            RankOrderHeaderViewHolder rankOrderHeaderViewHolder = (RankOrderHeaderViewHolder) holder;
            // Each podium slot shows only when enough entries exist: the first at one, the line
            // and the second at two, the third at three.
            rankOrderHeaderViewHolder.rankOne.setVisibility(mDataList.size() == 0 ?View.GONE:View.VISIBLE);
            rankOrderHeaderViewHolder.rankLine.setVisibility(mDataList.size() <= 1 ?View.GONE:View.VISIBLE);
            rankOrderHeaderViewHolder.rankTwo.setVisibility(mDataList.size() < 2 ?View.GONE:View.VISIBLE);
            rankOrderHeaderViewHolder.rankThree.setVisibility(mDataList.size() >= 3 ?View.VISIBLE:View.GONE);
            // Binding is gated on the visibility just set, so a hidden slot never reads an index
            // past the end of the list.
            if(rankOrderHeaderViewHolder.rankOne.getVisibility() == View.VISIBLE && getItem(0) != null) {
                rankOrderHeaderViewHolder.rankOne.bindData(getItem(0), 4);
            }
            if(rankOrderHeaderViewHolder.rankTwo.getVisibility() == View.VISIBLE && getItem(1) != null) {
                rankOrderHeaderViewHolder.rankTwo.bindData(getItem(1), 4, 2);
            }
            if(rankOrderHeaderViewHolder.rankThree.getVisibility() == View.VISIBLE && getItem(2) != null) {
                rankOrderHeaderViewHolder.rankThree.bindData(getItem(2), 4, 3);
            }
        } else {
            RankOrderItemViewHolder rankOrderItemViewHolder = (RankOrderItemViewHolder) holder;
            // Position 1 maps to index 3, the fourth entry, and its shown rank is position plus 3,
            // giving 4.
            RankBean dataBean = getItem(position+2);
            if (dataBean == null) {
                return;
            }
            rankOrderItemViewHolder.rankName.setText(dataBean.getName());
            rankOrderItemViewHolder.rankIndex.setText(String.valueOf(position + 3));
            String iconOrder = LevelData.getOrderIcon(dataBean.getLevel());
            // If the level has no icon path, the image load is skipped.
            if (StringUtils.isNotEmpty(iconOrder)) {
                ImageLoaderFactory.getInstance().loadImage(rankOrderItemViewHolder.imgWealthLevel, PathData.getOssCdnUrl(iconOrder));
            }
            // The message text is a formatted string resource filled with the entry's gap value.
            rankOrderItemViewHolder.rankMsg.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.rank_order_vaule, dataBean.getGapVal()));
            // Only values 1 and 2 set a sex icon. Any other value clears the image.
            if (dataBean.getSex() == 1) {
                rankOrderItemViewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (dataBean.getSex() == 2) {
                rankOrderItemViewHolder.rankSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            } else {
                rankOrderItemViewHolder.rankSex.setImageDrawable(null);
            }
            ImageLoader.load(holder.itemView.getContext(), dataBean.getIcon(), rankOrderItemViewHolder.rankImgHead, true);
            // A new listener is set on every bind, so a recycled row posts the id of the entry it
            // now shows.
            rankOrderItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreEventBus.post(new RoomEvents.UserCardEvent(dataBean.getId(), false));
                }
            });
        }
    }

    class RankOrderHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_one)
        RankStarTopOneLayout rankOne;
        @BindView(R.id.rank_two)
        RankStarLayout rankTwo;
        @BindView(R.id.rank_three)
        RankStarLayout rankThree;
        @BindView(R.id.rank_line)
        LinearLayout rankLine;

        /**
         * ButterKnife.bind fills the annotated fields through the matching binding class; the
         * fields stay null until this runs.
         */
        RankOrderHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RankOrderItemViewHolder extends RecyclerView.ViewHolder {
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

        RankOrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
