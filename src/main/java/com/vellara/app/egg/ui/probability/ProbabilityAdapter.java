/*
 * Binds RewardPoolItem rows into a table of gift name, amount and probability text, giving each
 * row a generated background. bindItem reads the item by position and fills the three text views
 * of the holder built by createProbabilityHolder. It then calls createBackground with a colour
 * chosen by row parity and a corner radius that is non-zero only for the last row.
 */
package com.vellara.app.egg.ui.probability;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.egg.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import proto.crack.CrackProto.RewardPoolItem;

public final class ProbabilityAdapter extends BaseListAdapter<RewardPoolItem> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProbabilityHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder holder, RewardPoolItem itemData, int position) {
        RewardPoolItem item = getItem2(position);
        ProbabilityViewHolder viewHolder = (ProbabilityViewHolder) holder;
        // An amount of 0 is shown as the fixed text "50"; any other amount is shown as its decimal
        // value, e.g. 120 shows "120".
        if (item.amount == 0L) {
            viewHolder.getAmountView().setText("50");
        } else {
            viewHolder.getAmountView().setText(String.valueOf(item.amount));
        }

        viewHolder.getGiftNameView().setText(item.giftName);
        viewHolder.getProbabilityView().setText(item.probability);
        // Alternate row colours; the last row gets rounded bottom corners
        String bgColor = position % 2 == 1 ? "#FF894BE9" : "#00FFFFFF";
        View itemView = viewHolder.itemView;
        // The radius is 10 only for position size - 1, e.g. in a 6-row list only position 5 is
        // rounded. Backgrounds are rebuilt on every bind, so a row that is no longer last loses
        // its rounding when rebound.
        GradientDrawable background = createBackground(bgColor, position == getItems().size() - 1 ? 10 : 0);
        itemView.setBackground(background);
    }

    /**
     * Builds a new drawable per call. setCornerRadii takes x/y pairs for top-left, top-right,
     * bottom-right and bottom-left, so the four zeros keep the top corners square and only the
     * bottom corners use the radius passed through DisplayUtil.dip2px.
     */
    private final GradientDrawable createBackground(String color, int radius) {
        GradientDrawable gb = new GradientDrawable();
        float rLeft = DisplayUtil.dip2px(radius);
        gb.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, rLeft, rLeft, rLeft, rLeft});
        gb.setColor(ColorUtil.parseColor(color));
        return gb;
    }

    /**
     * Inflates egg_probability_item unattached to parent; the view type is ignored, so every row
     * uses this one layout.
     */
    public ItemViewHolder createProbabilityHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.egg_probability_item, parent, false);
        Context context = parent.getContext();
        return new ProbabilityViewHolder(context, view);
    }

    /**
     * Looks up the gift name, amount and probability text views once per inflated row.
     */
    public static final class ProbabilityViewHolder extends ItemViewHolder {
        private TextView giftNameView;

        private TextView amountView;

        private TextView probabilityView;

        public ProbabilityViewHolder(Context context, View itemView) {
            super(context, itemView);
            View findViewById = itemView.findViewById(R.id.tvGiftName);
            this.giftNameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvAmount);
            this.amountView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvProbability);
            this.probabilityView = (TextView) findViewById3;
        }

        public final TextView getGiftNameView() {
            return this.giftNameView;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getProbabilityView() {
            return this.probabilityView;
        }
    }
}
