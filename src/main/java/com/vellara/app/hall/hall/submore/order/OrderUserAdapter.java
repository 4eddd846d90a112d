/*
 * Turns the order list's users into rows, with an optional footer: getItemCount adds one slot when
 * a footer is set, getItemViewType gives that last slot the footer type, customViewHolder wraps
 * the footer view itself, and onBindViewHolder fills only user rows. Setting the style or the
 * footer redraws every row.
 */
package com.vellara.app.hall.hall.submore.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import proto.hall.HallBeans.HallCardItemBean;

/**
 * The order list's rows: a player, the skill on offer and its price; item style 1 also shows the
 * skill's picture. A footer view, when set, follows the last row.
 */
public class OrderUserAdapter extends BaseRecyclerAdapter<HallCardItemBean, RecyclerView.ViewHolder> {

    /**
     * User rows are type 0; the footer is type 1.
     */
    private static final int TYPE_FOOTER = 1;

    private int itemStyle;
    private View footerView;

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 users and a footer the count is 6, and position 5 is the footer.
        return super.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer; with a footer set there is exactly one.
        return position < mDataList.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer holder wraps the view as given and is never bound.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_item_order_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not a UserHolder, so it is left as made.
        if (!(holder instanceof UserHolder)) {
            return;
        }
        UserHolder row = (UserHolder) holder;
        HallCardItemBean item = getItem(position);
        row.name.setText(item.name);
        ImageLoader.load(row.itemView.getContext(), PathData.getCdnImagePath(item.avatarUrl), row.avatar, true);
        // Without skill info the row clears its text and hides the picture, so a reused row keeps
        // nothing from its last user.
        if (item.skillInfo != null) {
            row.skill.setText(row.itemView.getContext().getString(R.string.hall_order_skill_price, item.skillInfo.description, item.skillInfo.price, item.skillInfo.unit));
            // Only style 1 shows the skill picture; any other value, including the default 0,
            // hides it.
            row.image.setVisibility(itemStyle == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.loadRoundImage(row.itemView.getContext(), PathData.getCdnImagePath(item.skillInfo.image),
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 8.0F, row.image);
        } else {
            row.skill.setText("");
            row.image.setVisibility(View.GONE);
        }
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView skill;
        final ImageView image;

        UserHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.order_user_avatar);
            name = itemView.findViewById(R.id.order_user_name);
            skill = itemView.findViewById(R.id.order_user_skill);
            image = itemView.findViewById(R.id.order_user_image);
        }
    }
}
