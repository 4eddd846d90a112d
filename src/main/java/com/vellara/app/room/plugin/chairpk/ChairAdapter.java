/*
 * Lists up to eight chairs in a RecyclerView. An occupied chair shows its player's name and avatar
 * and a mark when selected, and an empty chair shows a placeholder. The selection is stored as
 * player uids, not as positions. Tapping an occupied chair's icon adds or removes that uid,
 * rebinds the row and reports the new count to the listener. When players change seats,
 * pruneSelectedChairs removes uids that no longer sit on any chair.
 */
package com.vellara.app.room.plugin.chairpk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.bean.ChairBean;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.room.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.proto.ChairMessages;

/**
 * @desc 座位的适配器
 */
public final class ChairAdapter extends RecyclerView.Adapter<ChairAdapter.ChairViewHolder> {
    /**
     * A copy of the list passed to the constructor; later changes to the caller's list do not
     * reach it.
     */
    private CopyOnWriteArrayList<ChairBean> chairBeans;
    /**
     * Being copy-on-write, this list can be changed inside pruneSelectedChairs while it is being
     * iterated without throwing.
     */
    private final CopyOnWriteArrayList<Long> selectedChairIds = new CopyOnWriteArrayList<>();
    private ChairSelectListener selectListener;

    public interface ChairSelectListener {
        void onChairSelected(int selectCount);
    }

    public static final class ChairViewHolder extends RecyclerView.ViewHolder {

        public ChairViewHolder(View view) {
            super(Objects.requireNonNull(view));
        }
    }

    public ChairViewHolder createChairHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it.
        return new ChairViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chair_pk_chair_item, viewGroup, false));
    }

    public void bindChair(ChairViewHolder chairViewHolder, final int i) {
        ChairBean chairBean = this.chairBeans.get(i);
        final ChairMessages.ChairNickInfo player = chairBean.getChair().player;
        if (player != null) {
            TextView nameView = (TextView) chairViewHolder.itemView.findViewById(R.id.tvPlayerName);
            nameView.setText(player.name);
            ImageLoader2 imageLoader = ImageLoader2.getInstance();
            View view = chairViewHolder.itemView;
            imageLoader.loadUrlWithPlaceholder((ImageView) view.findViewById(R.id.ivChairIcon), PathData.getHeadImgUrl(player.avatar, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            // player.uid is boxed to a Long, so it matches the stored values by equals.
            if (this.selectedChairIds.contains(player.uid)) {
                ImageView selectedMark = (ImageView) chairViewHolder.itemView.findViewById(R.id.ivSelected);
                selectedMark.setVisibility(View.VISIBLE);
                TextView nameLabel = (TextView) chairViewHolder.itemView.findViewById(R.id.tvPlayerName);
                nameLabel.setSelected(true);
            } else {
                ImageView selectedMark = (ImageView) chairViewHolder.itemView.findViewById(R.id.ivSelected);
                selectedMark.setVisibility(View.GONE);
                TextView nameLabel = (TextView) chairViewHolder.itemView.findViewById(R.id.tvPlayerName);
                nameLabel.setSelected(false);
            }
            ((ImageView) chairViewHolder.itemView.findViewById(R.id.ivChairIcon)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Toggles the selection; with {5} selected, tapping uid 5 empties it and
                    // reports 0, while tapping uid 7 gives {5, 7} and reports 2.
                    if (selectedChairIds.contains(Long.valueOf(player.uid))) {
                        selectedChairIds.remove(Long.valueOf(player.uid));
                    } else {
                        selectedChairIds.add(Long.valueOf(player.uid));
                    }
                    // Rebinding this row updates its mark and the selected state of its name.
                    ChairAdapter.this.notifyItemChanged(i);
                    ChairSelectListener listener = selectListener;
                    if (listener != null) {
                        listener.onChairSelected(selectedChairIds.size());
                    }
                }
            });
            return;
        }
        // Resets every view a recycled holder may keep from an occupied chair: the mark, the name,
        // the icon and, below, its click listener.
        ImageView selectedMark = (ImageView) chairViewHolder.itemView.findViewById(R.id.ivSelected);
        selectedMark.setVisibility(View.GONE);
        TextView nameView = (TextView) chairViewHolder.itemView.findViewById(R.id.tvPlayerName);
        nameView.setText("");
        ImageLoader2.getInstance().loadResource((ImageView) chairViewHolder.itemView.findViewById(R.id.ivChairIcon), com.vellara.skin.R.drawable.chair_pk_no_player_icon);
        // An empty chair can't be selected.
        ((ImageView) chairViewHolder.itemView.findViewById(R.id.ivChairIcon)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
            }
        });
    }

    /**
     * Only one entry is removed, and it is the first: 9 chairs become 8, and 10 become 9, of which
     * getItemCount shows only the first 8.
     */
    public ChairAdapter(List<? extends ChairBean> list) {
        this.chairBeans = new CopyOnWriteArrayList<>(list);
        if (this.chairBeans.size() > 8) {
            this.chairBeans.remove(0);
        }
    }

    public final CopyOnWriteArrayList<Long> getSelectedChairIds() {
        return this.selectedChairIds;
    }

    /**
     * Drops selections whose player no longer sits on any chair and returns how many remain.
     */
    public final int pruneSelectedChairs() {
        // The iterator walks a snapshot, so the removals below do not affect the loop.
        Iterator<Long> it = this.selectedChairIds.iterator();
        while (it.hasNext()) {
            Long l = it.next();
            boolean found = false;
            for (ChairBean chairBean : this.chairBeans) {
                ChairMessages.ChairNickInfo player = chairBean.getChair().player;
                // For an empty chair null is compared with the stored uid; since stored uids are
                // never null, this never counts as a match.
                if (Objects.equals(player != null ? Long.valueOf(player.uid) : null, l)) {
                    found = true;
                }
            }
            if (!found) {
                this.selectedChairIds.remove(l);
            }
        }
        return this.selectedChairIds.size();
    }

    @Override
    public int getItemCount() {
        // At most eight rows are shown, whatever the list size.
        return Math.min(this.chairBeans.size(), 8);
    }

    @Override
    public void onBindViewHolder(ChairViewHolder chairViewHolder, int i) {
        bindChair(chairViewHolder, i);
    }

    @Override
    public ChairViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createChairHolder(viewGroup, i);
    }

    public final void setSelectListener(ChairSelectListener chairSelectListener) {
        // Replaces any earlier listener; null stops the count from being reported.
        this.selectListener = chairSelectListener;
    }
}
