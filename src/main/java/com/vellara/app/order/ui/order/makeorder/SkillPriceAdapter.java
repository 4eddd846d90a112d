/*
 * Shows the price options of one skill, each row being a `PriceItemView`. `updateData` replaces
 * the rows and selects the first one. A click inside a row view updates `selectedPrice`, is passed
 * on to the outer listener and, when the row asks for it, rebinds all rows. Binding gives every
 * row the current skill config, the selected price and the `selectable` flag, so each row can draw
 * its own selected state.
 */
package com.vellara.app.order.ui.order.makeorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.bean.OrderDispatchState;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.order.coupon.PriceItemView;

import java.util.ArrayList;
import java.util.List;

public final class SkillPriceAdapter extends RecyclerView.Adapter<SkillPriceAdapter.SkillPriceViewHolder> {
    private final ArrayList<OrderDispatchState> skillPriceBeans;
    private OrderDispatchState selectedPrice;
    /**
     * The skill whose prices are listed; it is handed to every row at bind time.
     */
    private OrderPanelState skillConfigBean;
    private boolean selectable;
    private OnSkillPriceClickListener itemClickListener;

    public final OrderDispatchState getSelectedPrice() {
        return selectedPrice;
    }

    public final void setSelectedPrice(OrderDispatchState selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public final void updateData(OrderPanelState skillConfigBean, List<OrderDispatchState> data, boolean selectable) {
        this.skillConfigBean = skillConfigBean;
        this.skillPriceBeans.clear();
        this.skillPriceBeans.addAll(data);
        // With empty data the earlier `selectedPrice` is left in place and is not cleared.
        if (this.skillPriceBeans.size() != 0) {
            this.selectedPrice = this.skillPriceBeans.get(0);
        }

        this.selectable = selectable;
        this.notifyDataSetChanged();

    }

    @Override
    public SkillPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        PriceItemView view = new PriceItemView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Each created view gets its own callback. That callback records the clicked price as
        // selected and then notifies the outer listener.
        view.setMOnItemClickListener(
                new OnSkillPriceClickListener() {
                    @Override
                    public void onItemClick(OrderDispatchState skillPriceBean, boolean notifyDataSetChanged) {
                        SkillPriceAdapter.this.setSelectedPrice(skillPriceBean);
                        OnSkillPriceClickListener listener = SkillPriceAdapter.this.itemClickListener;
                        if (listener != null) {
                            // The outer listener is always passed `true`, whatever flag the row
                            // view sent.
                            listener.onItemClick(skillPriceBean, true);
                        }

                        // A full rebind happens only when the row view asks for it; without it the
                        // other rows keep showing the old selection.
                        if(notifyDataSetChanged) {
                            SkillPriceAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
        return new SkillPriceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skillPriceBeans.size();
    }

    @Override
    public void onBindViewHolder(SkillPriceViewHolder holder, int position) {
        Object item = this.skillPriceBeans.get(position);
        OrderDispatchState priceBean = (OrderDispatchState) item;
        // Each row gets the current `selectedPrice` along with its own entry.
        holder.getSkillPriceView().bind(this.skillConfigBean, this.selectedPrice, priceBean, this.selectable);
    }

    public final void setItemClickListener(OnSkillPriceClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public static interface OnSkillPriceClickListener {

        void onItemClick(OrderDispatchState skillPrice, boolean notifyDataSetChanged);
    }

    public static final class SkillPriceViewHolder extends RecyclerView.ViewHolder {

        private final PriceItemView skillPriceView;

        public SkillPriceViewHolder(PriceItemView view) {
            super((View) view);
            this.skillPriceView = view;
        }

        public final PriceItemView getSkillPriceView() {
            return this.skillPriceView;
        }
    }

    public SkillPriceAdapter() {
        this.skillPriceBeans = new ArrayList<>();
    }
}
