/*
 * Binds room players to receiver rows in a RecyclerView. Each row shows the player's chair id as
 * its label, the head image loaded through a GlideImageView, and a background that shows whether
 * the player is selected. Rows are inflated from gift_receiver_item_view. ReceiverHolder looks up
 * their child views once, and every later bind reuses them.
 */
package com.vellara.app.gift.receiverselect;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.vellara.app.gift.R;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverAdapter extends BaseRecyclerAdapter<PlayerBean, ReceiverAdapter.ReceiverHolder> {

    @Override
    public void onBindViewHolder(ReceiverHolder holder, int position) {
        // Delegates so the binding logic sits in one public method.
        bindItem(holder, position);
    }

    public void bindItem(ReceiverHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null item leaves the recycled row showing whatever it was last bound to.
        PlayerBean playerBean = getItem(position);
        if (playerBean != null) {
            // The label is the chair number as text, e.g. chair 3 shows "3", not the player name.
            holder.getName().setText(String.valueOf(playerBean.getChairId()));
            int drawableId;
            if (playerBean.getIcon() == null || TextUtils.isEmpty(playerBean.getIcon())) {
                drawableId = com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder;
            } else {
                PathData.getHeadImgUrl(playerBean.getIcon(), 0);
            }

            // Both branches set the row background, the label background and the text colour,
            // since a recycled row would otherwise keep the previous player's selected look.
            if (playerBean.isSelected()) {
                holder.getBackground().setBackgroundResource(com.vellara.skin.R.drawable.gift_receiver_item_bg);
                holder.getName().setBackgroundResource(com.vellara.skin.R.drawable.gift_receiver_item_bg);
                holder.getName().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_DT1));
            } else {
                holder.getBackground().setBackground(null);
                holder.getName().setBackgroundResource(com.vellara.skin.R.drawable.gift_receiver_item_bg_normal);
                holder.getName().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_DT1));
            }

            // This runs for every non-null item, whatever the icon check above found.
            holder.getIcon().with((View) holder.getIcon())
                    .load(PathData.getHeadImgUrl(playerBean.getIcon(), 0));
        }
    }

    @Override
    public ReceiverHolder customViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ReceiverHolder inflateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_receiver_item_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026item_view, parent, false)");
        return new ReceiverHolder(view);
    }


    /**
     * Caches the icon, label and background views so binding avoids repeated findViewById calls.
     */
    public static final class ReceiverHolder extends RecyclerView.ViewHolder {

        private GlideImageView icon;
        private FrameLayout background;
        private TextView name;

        public ReceiverHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View viewFindViewById = view.findViewById(R.id.item_icon);
            // Throws if the layout lacks item_icon; the same check guards item_name and item_bg
            // below.
            Intrinsics.checkExpressionValueIsNotNull(viewFindViewById, "view.findViewById(R.id.item_icon)");
            this.icon = (GlideImageView) viewFindViewById;
            View view2 = view.findViewById(R.id.item_name);
            Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.item_name)");
            this.name = (TextView) view2;
            View view3 = view.findViewById(R.id.item_bg);
            Intrinsics.checkExpressionValueIsNotNull(view3, "view.findViewById(R.id.item_bg)");
            this.background = (FrameLayout) view3;
        }

        public final GlideImageView getIcon() {
            return this.icon;
        }

        public final TextView getName() {
            return this.name;
        }

        public final FrameLayout getBackground() {
            return this.background;
        }
    }
}
