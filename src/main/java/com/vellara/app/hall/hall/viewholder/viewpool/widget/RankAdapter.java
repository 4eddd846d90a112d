/*
 * Binds a strip of rank entries. Each row shows a head image loaded from the item's icon and a
 * background chosen by its position. A top badge is shown only on the last row.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import proto.hall.HallProtos;

public class RankAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRankViewHolder((RankViewHolder) holder, position);
    }

    /**
     * Holds the badge and head image views found once at creation, so binding does no view
     * lookups.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder{

        ImageView topImageView;
        ImageView headImageView;

        public RankViewHolder(View itemView) {
            super(itemView);
            topImageView = (ImageView) itemView.findViewById(R.id.hall_rank_top_iv);
            headImageView = (ImageView) itemView.findViewById(R.id.rank_head_iv);
        }
    }

    public RankViewHolder createRankViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // list.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_rank_top_imageview, null);
        return new RankViewHolder(v);
    }

    public void bindRankViewHolder(RankViewHolder holder, int index) {
        // Each bound item must be a HallProtos.RankItem; anything else throws ClassCastException
        // here.
        HallProtos.RankItem item = (HallProtos.RankItem) getItem(index);
        // Example: with three items, only index 2 shows the badge. Both branches set visibility,
        // so a recycled row never keeps the old state.
        if (index == getItemCount() - 1) {
            holder.topImageView.setVisibility(View.VISIBLE);
        } else {
            holder.topImageView.setVisibility(View.GONE);
        }
        // Indices 0, 1 and 2 get the three, second and plain backgrounds in that order; positions
        // after 2 set none here.
        if (index == 0) {
            holder.headImageView.setBackgroundResource(com.vellara.skin.R.drawable.hall_rank_image_three_bg);
        } else if (index == 1) {
            holder.headImageView.setBackgroundResource(com.vellara.skin.R.drawable.hall_rank_image_second_bg);
        } else if (index == 2) {
            holder.headImageView.setBackgroundResource(com.vellara.skin.R.drawable.hall_rank_image_bg);
        }
        ImageLoader2.getInstance().loadUrlWithPlaceholder(holder.headImageView, PathData.getHeadImgUrl(item.icon, 2), 0);
    }
}
