/*
 * Lists medals with an icon, a name and an expiry line. A medal that expires shows its remaining
 * whole days plus one.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.effect.bean.EffectBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.common.time.TimeUtil2;

public final class MedalAdapter extends BaseLayoutAdapter<EffectBean> {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EffectBean effectBean = getItemAt(position);
        if (effectBean == null)
            return;

        final ImageView ivImage = holder.itemView.findViewById(R.id.iv_medal_image);
        final TextView tvName = holder.itemView.findViewById(R.id.tv_medal_name);
        final TextView tvTime = holder.itemView.findViewById(R.id.tv_medal_time);

        ImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), effectBean.getIconUrl(),ivImage);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The name view's width is the text size times the number of characters; for example, 14
        // px text with 4 characters gives 56 px.
        layoutParams.width = ((int) tvName.getTextSize()) * effectBean.getName().length();
        tvName.setLayoutParams(layoutParams);
        tvName.setText(effectBean.getName());

        if (effectBean.getEndTime() == 2147443200 || effectBean.getEndTime() == -1) {
            tvTime.setText(tvTime.getContext().getString(com.vellara.skin.R.string.medal_forever));
        } else {
            // Because getRemainingDays truncates, the +1 makes a medal that ends within the day
            // show 1. For example, 90000 seconds left gives 1 and shows 2.
            tvTime.setText(tvTime.getContext().getString(com.vellara.skin.R.string.medal_endtime, getRemainingDays(effectBean.getEndTime()) + 1));
        }


    }


    private long getRemainingDays(long endTime) {
        // endTime is compared in seconds, so the clock's milliseconds are divided by 1000 first.
        // The gap is then divided down to whole days, truncating toward zero.
        long invalid_time = endTime - TimeUtil2.currentTimeMillis() / 1000;
        long temp = 60;
        return invalid_time / temp / temp / 24;
    }

    protected MedalAdapter() {
        super(null, 0, 0, 0L);
    }
}
