/*
 * Shows the purchase options of one room theme as a single-choice list. setData replaces the rows
 * and redraws them. Each row shows either a count with its unit or an "always" label. Tapping a
 * row's background stores its position, notifies the listener and redraws every row, so exactly
 * one row looks selected. Callers read the chosen option back through getSelectedItem.
 */
package com.vellara.app.room.home.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomThemeShopBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RoomThemeBuyAdapter extends RecyclerView.Adapter<RoomThemeBuyAdapter.BuyItemViewHolder> {

    private final ArrayList<RoomThemeShopBean> data = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as selected after the first setData until the user taps
     * another row; setData does not reset it.
     */
    private int selectedPosition;
    private OnRoomThemeBuySelectListener listener;

    // null when the selected position is outside the current data
    @Nullable
    public final RoomThemeShopBean getSelectedItem() {
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until setData is called again.
     */
    public final void setData(@NotNull List<RoomThemeShopBean> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public BuyItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_theme_buy_item, parent, false);
        return new BuyItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NotNull BuyItemViewHolder holder, final int position) {
        // The same flag drives both image views, which keeps the background and the check mark in
        // step on recycled holders.
        final boolean selected = (position == selectedPosition);
        holder.getSelectBgView().setSelected(selected);
        holder.getSelectView().setSelected(selected);
        RoomThemeShopBean bean = data.get(position);
        // A num of -1 marks an option with no time limit: the time and unit texts are cleared so a
        // recycled row keeps no old values, and the "always" label is shown. Otherwise, for
        // example, num 7 shows "7" next to the bean's unit and hides the label.
        if (bean.getNum() == -1) {
            holder.getTimeView().setText("");
            holder.getUnitView().setText("");
            holder.getAlwaysView().setVisibility(View.VISIBLE);
        } else {
            holder.getTimeView().setText(String.valueOf(bean.getNum()));
            holder.getUnitView().setText(bean.getUnit());
            holder.getAlwaysView().setVisibility(View.GONE);
        }

        // The click handler captures the position from bind time; this stays correct because every
        // tap redraws all rows and so rebinds them with current positions.
        holder.getSelectBgView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                // The position is stored before the listener runs, so a listener that calls
                // getSelectedItem already gets the newly tapped bean.
                selectedPosition = position;
                if (listener != null) {
                    listener.onSelected();
                }
                // A full redraw is needed to clear the selected state on the row that was chosen
                // before, not only to mark the new one.
                RoomThemeBuyAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public final void setOnRoomThemeBuySelectListener(@NotNull OnRoomThemeBuySelectListener onRoomThemeBuySelectListener) {
        this.listener = onRoomThemeBuySelectListener;
    }

    /**
     * Looks up the five row views once per holder, so binding does not search the layout again on
     * each scroll.
     */
    public static final class BuyItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView selectBgView;
        private final ImageView selectView;
        private final TextView timeView;
        private final TextView unitView;
        private final TextView alwaysView;

        public BuyItemViewHolder(
                @NotNull View item
        ) {
            super(item);
            View findViewById = item.findViewById(R.id.iv_select_bg);
            selectBgView = (ImageView) findViewById;
            View findViewById2 = item.findViewById(R.id.iv_select);
            selectView = (ImageView) findViewById2;
            View findViewById3 = item.findViewById(R.id.tv_time);
            timeView = (TextView) findViewById3;
            View findViewById4 = item.findViewById(R.id.tv_unit);
            unitView = (TextView) findViewById4;
            View findViewById5 = item.findViewById(R.id.tv_always);
            alwaysView = (TextView) findViewById5;
        }

        @NotNull
        public final ImageView getSelectBgView() {
            return selectBgView;
        }

        @NotNull
        public final ImageView getSelectView() {
            return selectView;
        }

        @NotNull
        public final TextView getTimeView() {
            return timeView;
        }

        @NotNull
        public final TextView getUnitView() {
            return unitView;
        }

        @NotNull
        public final TextView getAlwaysView() {
            return alwaysView;
        }
    }

    /**
     * Fired after each tap; it carries no arguments, so implementers read the choice through
     * getSelectedItem.
     */
    public interface OnRoomThemeBuySelectListener {
        void onSelected();
    }
}
