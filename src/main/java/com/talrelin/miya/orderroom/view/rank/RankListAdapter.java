/*
 * RecyclerView adapter for the queue of players waiting for a mic chair. Each row shows a 1-based
 * queue number, avatar, name and sex icon, plus an operation area whose visibility is set for
 * every row by one adapter-wide flag. Taps on a row's operate button or remove icon are passed,
 * with that row's player, to whichever listener is set at the moment of the tap. Rows bind by
 * looking up their child views each time, since the holder caches none.
 */
package com.talrelin.miya.orderroom.view.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.orderroom.R;

import app.proto.ChairMessages;

/**
 * 房间排麦
 */
public final class RankListAdapter extends BaseRecyclerAdapter<ChairMessages.ChairNickInfo, RankListAdapter.RankViewHolder> {

    /**
     * Read at click time, not at bind time, so a listener set after binding still receives taps
     * from rows that are already shown.
     */
    private RankItemListener listener;

    /**
     * Applies to every row alike. The setter triggers no rebind here, so a change only shows on
     * rows bound afterwards.
     */
    private boolean operationVisible;

    public final RankItemListener getListener() {
        return listener;
    }

    public final void setListener(RankItemListener listener) {
        this.listener = listener;
    }

    public final void setOperationVisible(boolean operationVisible) {
        this.operationVisible = operationVisible;
    }


    @Override
    public RankViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the item view to the parent
        // itself.
        View inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.order_room_rank_list_item, parent, false);
        return new RankViewHolder(inflate);
    }


    public void bindRankItem(RankViewHolder holder, int position) {
        ChairMessages.ChairNickInfo chairPlayer = getItem(position);
        // A null item skips all binding, so a recycled row keeps whatever it showed for its
        // previous item.
        if (chairPlayer != null) {
            ChairMessages.ChairNickInfo player = chairPlayer;
            ImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), PathData.getHeadImgUrl(player.headImg, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, (ImageView) holder.itemView.findViewById(R.id.iv_rank_head));
            TextView textView = (TextView) holder.itemView.findViewById(R.id.room_rank_tv_rank_serial);
            // The queue number is the position plus one, so position 0 shows "1" and position 4
            // shows "5".
            textView.setText(String.valueOf(position + 1));
            textView = (TextView) holder.itemView.findViewById(R.id.tv_rank_name);
            textView.setText(player.name);
            ((ImageView) holder.itemView.findViewById(R.id.iv_sex)).setImageResource(player.sex == 2 ? com.vellara.skin.R.drawable.skin_ic_dark_girl : com.vellara.skin.R.drawable.skin_ic_dark_boy);
            LinearLayout llOperation;
            if (this.operationVisible) {
                llOperation = (LinearLayout) holder.itemView.findViewById(R.id.ll_operation);
                llOperation.setVisibility(View.VISIBLE);
            } else {
                llOperation = (LinearLayout) holder.itemView.findViewById(R.id.ll_operation);
                llOperation.setVisibility(View.GONE);
            }
            ((GradientButton) holder.itemView.findViewById(R.id.tv_opt_rank)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View view) {
                    RankItemListener listener = RankListAdapter.this.getListener();
                    if (listener != null) {
                        listener.onOperate(player);
                    }

                }
            }));
            ((ImageView) holder.itemView.findViewById(R.id.room_rank_iv_remove)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View view) {
                    RankItemListener listener = RankListAdapter.this.getListener();
                    if (listener != null) {
                        listener.onRemove(player);
                    }
                }
            }));
        }
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        bindRankItem(holder, position);
    }


    /**
     * Callbacks for the two row actions; each receives the player of the tapped row.
     */
    public interface RankItemListener {

        public void onOperate(ChairMessages.ChairNickInfo player);

        public void onRemove(ChairMessages.ChairNickInfo player);
    }


    /**
     * Holds only the item view; binding finds each child view by id on every bind.
     */
    public static final class RankViewHolder extends RecyclerView.ViewHolder {

        public RankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
