/*
 * Binds reward pool entries to list rows. createItemHolder inflates the row layout and wraps it in
 * a RewardItemViewHolder, which looks up the name, coin and icon views once. bindItem then fills
 * those views for each position. The coin label is shown only for a nonzero coin value, and the
 * icon is loaded from a CDN path tagged with the item's version.
 */
package com.vellara.app.egg.ui.rewardpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.egg.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import proto.crack.CrackProto;

public final class RewardPoolAdapter extends BaseListAdapter<CrackProto.RewardPoolItem> {
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row holder, so bindItem can cast any holder it receives to
        // RewardItemViewHolder.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder holder, CrackProto.RewardPoolItem itemData, int position) {
        // The row is read by position through getItem2 rather than from the itemData argument.
        CrackProto.RewardPoolItem item = getItem2(position);
        RewardItemViewHolder itemHolder = (RewardItemViewHolder)holder;
        // A zero coin value hides the label with GONE so it takes no space. The else branch must
        // set VISIBLE again, because a recycled holder may still carry GONE from an earlier row.
        if (item.coin == 0) {
            itemHolder.getCoinText().setVisibility(View.GONE);
        } else {
            itemHolder.getCoinText().setVisibility(View.VISIBLE);
            itemHolder.getCoinText().setText(String.valueOf(item.coin));
        }
        itemHolder.getNameText().setText(item.name);
        // Example: icon "a.png" with version 3 gives the CDN path for "a.png" followed by "?v=3",
        // so the URL changes whenever the version does.
        ImageLoaderFactory.getInstance().load(itemHolder.getIconView(), PathData.getCdnImagePath(item.icon) + "?v=" + item.version);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row layout params from
        // the parent and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.egg_reward_pool_item, parent, false);
        Context context = parent.getContext();
        return new RewardItemViewHolder(context, view);
    }

    /**
     * Caches the three child views so that binding does not repeat findViewById lookups for every
     * row.
     */
    public static final class RewardItemViewHolder extends ItemViewHolder {
        private TextView nameText;
        private TextView coinText;
        private ImageView iconView;

        public RewardItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            View found = itemView.findViewById(R.id.tvGiftName);
            this.nameText = (TextView) found;
            found = itemView.findViewById(R.id.tvGiftCoin);
            this.coinText = (TextView) found;
            found = itemView.findViewById(R.id.ivGiftIcon);
            this.iconView = (ImageView) found;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getCoinText() {
            return this.coinText;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }
    }
}
