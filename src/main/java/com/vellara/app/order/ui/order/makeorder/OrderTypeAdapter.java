/*
 * Shows skill-type choices in a `RecyclerView` and lets the user select exactly one by clicking.
 * Selection lives in two places: each `OrderPanelState`'s visible flag, which drives the purple or
 * gray styling, and the `selectedBean` field. `setSkillConfigs` loads the states and takes the
 * first visible one as the selection. Binding shows the name, the icon and a price label taken
 * from the first price's rewards. A click on an unselected item moves the visible flag to it,
 * rebinds every row and reports the new choice to the listener.
 */
package com.vellara.app.order.ui.order.makeorder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderPanelState;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.List;

public final class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.OrderTypeViewHolder> {
    /**
     * Owned by the adapter. It holds the same state objects the caller passed, so `setVisible`
     * calls made here change the caller's objects too.
     */
    private final ArrayList<OrderPanelState> skillConfigBeans;
    /**
     * Written by `setSkillConfigs`, by the binding of any visible item and by clicks, so it
     * follows whichever of these ran last.
     */
    private OrderPanelState selectedBean;
    private OnOrderTypeClickListener onItemClickListener;

    public final OrderPanelState getSelectedBean() {
        return this.selectedBean;
    }

    public final void setSelectedBean(OrderPanelState selectedBean) {
        this.selectedBean = selectedBean;
    }

    public final void setSkillConfigs(List<? extends OrderPanelState> skillConfigBeans) {
        // Copies the elements rather than keeping the caller's list, so later changes to that list
        // don't reach the adapter until this is called again.
        this.skillConfigBeans.clear();
        this.skillConfigBeans.addAll(skillConfigBeans);
        this.selectedBean = this.findSelectedBean();
        this.notifyDataSetChanged();
    }

    @Override
    public OrderTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_order_type_item, parent, false);
        // Replaces the inflated layout params with wrap-content `LinearLayout` params, sizing each
        // item to its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new OrderTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skillConfigBeans.size();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(OrderTypeViewHolder holder, final int position) {
        final OrderPanelState bean = this.skillConfigBeans.get(position);
        TextView nameText = holder.getNameText();
        CommentProtos.SkillConfig panelData = bean.getPanelData();
        // A missing config or a null name shows as an empty string.
        String name = panelData != null?panelData.name:null;
        if(name == null) {
            name = "";
        }

        nameText.setText((CharSequence)name);
        // Binding a visible item also records it as the selection.
        if(bean.isVisible()) {
            this.selectedBean = bean;
            holder.getContainerLayout().setBackground(holder.getContainerLayout().getContext().getDrawable(com.vellara.skin.R.drawable.shape_skill_item_light_purple_bg));
            holder.getNameText().setTextColor(ColorUtil.parseColor("#9572FF"));
            holder.getPriceText().setTextColor(ColorUtil.parseColor("#9572FF"));
        } else {
            holder.getContainerLayout().setBackground(holder.getContainerLayout().getContext().getDrawable(com.vellara.skin.R.drawable.shape_skill_item_gray_bg));
            holder.getNameText().setTextColor(ColorUtil.parseColor("#262626"));
            holder.getPriceText().setTextColor(ColorUtil.parseColor("#999999"));
        }

        String url = bean.getPanelData().icon;
        // Turns the stored icon path into a full URL before loading it into the image view.
        String imageUrl = PathData.getOssCdnUrl(url);
        ImageLoader.loadImage(holder.getTypeImage().getContext(), imageUrl, holder.getTypeImage());
        CommentProtos.SkillConfig skillConfig = bean.getPanelData();
        CommentProtos.BillSkillPrice[] prices = skillConfig.prices;
        boolean pricesEmpty;
        if(prices.length == 0) {
            pricesEmpty = true;
        } else {
            pricesEmpty = false;
        }

        // Only the first price of the config is used for the label.
        if(!pricesEmpty) {
            CommentProtos.BillSkillPrice firstPrice = bean.getPanelData().prices[0];
            CommentProtos.GoldReward dismisePrice = (CommentProtos.GoldReward) null;
            CommentProtos.GoldReward normalPrice = dismisePrice;
            CommentProtos.GoldReward[] rewards = firstPrice.rewards;
            int rewardCount = rewards.length;

            // Rewards of type 2 are shown for dismissed entries, the others otherwise
            for(int i = 0; i < rewardCount; ++i) {
                CommentProtos.GoldReward reward = rewards[i];
                if(reward.type == 2) {
                    dismisePrice = reward;
                } else {
                    normalPrice = reward;
                }
            }

            // For a dismissed bean whose rewards have no type 2 entry, `shownPrice` is null.
            CommentProtos.GoldReward shownPrice = bean.isDismissed() ? dismisePrice : normalPrice;
            holder.getPriceText().setVisibility(shownPrice != null ? View.VISIBLE : View.GONE);
            // When no reward of the needed kind exists, setText is skipped and the label is
            // hidden.
            if(bean.isDismissed()) {
                if(dismisePrice != null) {
                    // The format string receives the reward value as text and the first price's
                    // unit.
                    holder.getPriceText().setText((CharSequence)holder.getPriceText().getContext().getString(com.vellara.skin.R.string.order_make_price_item1, new Object[]{String.valueOf(dismisePrice.value), firstPrice.unit}));
                }
            } else if(normalPrice != null) {
                holder.getPriceText().setText((CharSequence)holder.getPriceText().getContext().getString(com.vellara.skin.R.string.order_make_price_item1, new Object[]{String.valueOf(normalPrice.value), firstPrice.unit}));
            }
        } else {
            holder.getPriceText().setVisibility(View.GONE);
        }

        holder.getContainerLayout().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses the position captured when this row was bound.
                Object clicked = OrderTypeAdapter.this.skillConfigBeans.get(position);
                // Clicking the item that is already selected does nothing, and the listener is not
                // called.
                if(!((OrderPanelState)clicked).isVisible()) {
                    OrderPanelState previous = OrderTypeAdapter.this.getSelectedBean();
                    if(previous != null) {
                        // Clears the old selection first so that only one item stays visible.
                        previous.setVisible(false);
                    }

                    clicked = OrderTypeAdapter.this.skillConfigBeans.get(position);
                    ((OrderPanelState)clicked).setVisible(true);
                    // Rebinds every row so that both the old and the new item get their new
                    // colors.
                    OrderTypeAdapter.this.notifyDataSetChanged();
                    OrderTypeAdapter.this.setSelectedBean(OrderTypeAdapter.this.skillConfigBeans.get(position));
                    OrderTypeAdapter.OnOrderTypeClickListener listener = OrderTypeAdapter.this.onItemClickListener;
                    if(listener != null) {
                        OrderPanelState selected = OrderTypeAdapter.this.getSelectedBean();
                        // The listener receives the newly selected state.
                        listener.onTypeSelected(selected);
                    }
                }

            }
        }));
    }

    /**
     * Returns the first visible state, or null when the list is empty or nothing is visible.
     */
    private final OrderPanelState findSelectedBean() {
        if(!this.skillConfigBeans.isEmpty()) {
            for (OrderPanelState it : this.skillConfigBeans) {
                if(it.isVisible()) {
                    return it;
                }
            }
        }

        return null;
    }

    public final void setItemClickListener(OnOrderTypeClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnOrderTypeClickListener {
        void onTypeSelected(OrderPanelState skillConfigBean);
    }

    /**
     * Looks up the four child views once per holder; the casts expect the layout to use these
     * exact widget types.
     */
    public static final class OrderTypeViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout containerLayout;
        private final ImageView typeImage;
        private final TextView nameText;
        private final TextView priceText;

        public OrderTypeViewHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.llOrderTypeContainer);
            this.containerLayout = (LinearLayout)child;
            child = view.findViewById(R.id.ivOrderTypeImage);
            this.typeImage = (ImageView)child;
            child = view.findViewById(R.id.tvOrderTypeName);
            this.nameText = (TextView)child;
            child = view.findViewById(R.id.tvOrderTypeInitPrice);
            this.priceText = (TextView)child;
        }

        public final LinearLayout getContainerLayout() {
            return this.containerLayout;
        }

        public final ImageView getTypeImage() {
            return this.typeImage;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getPriceText() {
            return this.priceText;
        }
    }

    public OrderTypeAdapter() {
        this.skillConfigBeans = new ArrayList<>();
    }
}
