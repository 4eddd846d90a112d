/*
 * Lists gift ranks in a RecyclerView, using mDataList from the base adapter. customViewHolder
 * inflates a row through inflateViewHolder, and onBindViewHolder fills it through bindRankItem. A
 * filled row shows the rank count in a localized string and the gift icon from an OSS CDN URL,
 * with a flower placeholder. Tapping a row opens that gift's rank page through
 * GiftRankClickListener.
 */
package com.vellara.app.user.ui.visitingcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import app.proto.CommonProtos.GiftRank;

public final class GiftRankAdapter extends BaseRecyclerAdapter<GiftRank, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from customViewHolder, which only creates this
        // adapter's ViewHolder.
        this.bindRankItem((ViewHolder)holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent != null?parent.getContext():null);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = inflater.inflate(R.layout.user_item_gift_rank, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindRankItem(ViewHolder holder, int position) {
        // position indexes the base adapter's data list directly, so it must be within its size.
        GiftRank rankGift = this.mDataList.get(position);
        // The count is boxed as a Long and passed as the format argument of the rank string
        // resource.
        holder.getRankTv().setText((CharSequence)holder.getRankTv().getContext().getString(com.vellara.skin.R.string.user_gift_rank_top, new Object[]{Long.valueOf(rankGift.count)}));
        ImageLoaderFactory.getInstance().loadImageWithPlaceholder(holder.getRankIv(), PathData.getOssCdnUrl(rankGift.iconUrl), com.vellara.skin.R.drawable.gift_flower);
        // A new listener is set on every bind so that a recycled row opens the gift it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener((View.OnClickListener) (new GiftRankClickListener(rankGift)));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_visiting_gift_rank_tv)
        public TextView mRankTv;

        @BindView(R.id.user_visiting_gift_iv)
        public ImageView mRankIv;

        public final TextView getRankTv() {
            return this.mRankTv;
        }

        public final ImageView getRankIv() {
            return this.mRankIv;
        }
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching view binding class, so the getters
            // return null before this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
