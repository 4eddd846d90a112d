/*
 * A single-choice adapter over level entries, where each NamedCount supplies a display name and a
 * count. selectedPosition is the index of the chosen row. onBindViewHolder draws the check image
 * from it. A tap on a row's check image moves it and redraws every row. getSelectedLevel turns the
 * chosen index back into that entry's count.
 */
package com.vellara.app.order.view.dialog.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.NamedCount;

import java.util.List;

public class DispatchLevelAdapter extends RecyclerView.Adapter<DispatchLevelAdapter.ViewHolder> {

    private List<NamedCount> levels;
    /**
     * The default of 0 selects the first row until selectByLevel or a tap changes it.
     */
    private int selectedPosition;

    public DispatchLevelAdapter(List<NamedCount> levels) {
        this.levels = levels;
    }

    /**
     * This is a linear search where the first entry whose count equals level wins. With counts 16,
     * 11, 6, 1, 0 and level 6, selectedPosition becomes 2. If no entry matches, the previous
     * selection stays.
     */
    public void selectByLevel(int level) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            NamedCount dispatchLevel = levels.get(i);
            if (dispatchLevel.getCount() == level) {
                selectedPosition = i;
                break;
            }
        }
    }

    public int getSelectedLevel() {
        // The list must be non-empty, because selectedPosition indexes into it directly.
        return levels.get(selectedPosition).getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_dispatch_level, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder. It reads the position from the view's tag,
        // which onBindViewHolder refreshes on every bind, so it stays correct after the holder is
        // recycled.
        holder.mCheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = (Integer) v.getTag();
                // A full refresh is needed so that the previously selected row switches back to
                // the unselected image.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final NamedCount level = levels.get(position);
        holder.mLevelIv.setImageResource(ClanColorUtils.getLevelIcon(level.getCount()));
        holder.mLevelTv.setText(level.getName());
        if (selectedPosition == position) {
            holder.mCheckIv.setImageResource(com.vellara.skin.R.drawable.dispatch_popup_btn_select);
        } else {
            holder.mCheckIv.setImageResource(com.vellara.skin.R.drawable.dispatch_popup_btn_unselect);
        }
        // The tag carries the bound position for the click handler.
        holder.mCheckIv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_level_iv)
        ImageView mLevelIv;
        @BindView(R.id.order_item_level_tv)
        TextView mLevelTv;
        @BindView(R.id.order_item_level_check_iv)
        ImageView mCheckIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
