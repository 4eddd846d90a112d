/*
 * Single-row adapter that shows the signed-in user's gold balance, read from the session's master
 * profile. Tapping the balance text opens the pay manager's charge flow.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.pay.IPayManager;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.service.SC;

public final class WealthAdapter extends BaseLayoutAdapter<String> {

    @Override
    public int getItemCount() {
        return 1;
    }

    public WealthAdapter(LayoutHelper layoutHelper, int layoutId, int viewTypeItem, long obtainable) {
        super(layoutHelper, layoutId, viewTypeItem, obtainable);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tvWealth = holder.itemView.findViewById(R.id.tv_weath);
        // Read from the service registry on every bind, so notifying a change shows the latest
        // balance.
        long weath = SC.get(IUserService.class).getUserSession().getMasterProfile().getGold();
        // Appending to an empty string turns the long into text for setText.
        tvWealth.setText(weath + "");
        ImageView ivRecharge =  holder.itemView.findViewById(R.id.iv_recharge);
        tvWealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick reports as too quick are dropped before the charge flow
                // opens.
                if (isFastClick(R.id.iv_recharge)) {
                    return;
                }
                // The pay manager is looked up at tap time rather than at bind time.
                IPayManager payManager = SC.get(IPayService.class).getPayManager();
                payManager.goCharge(holder.itemView.getContext());
            }
        });
    }
}
