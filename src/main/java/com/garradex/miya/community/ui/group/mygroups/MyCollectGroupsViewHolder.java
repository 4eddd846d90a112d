/*
 * Looks up a grid cell's child views once when the holder is created and exposes them through
 * getters, so binding does not repeat findViewById.
 */
package com.garradex.miya.community.ui.group.mygroups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.button.GradientButton;

public final class MyCollectGroupsViewHolder extends RecyclerView.ViewHolder {
    private final FrameLayout mFlContainer;
    private final ImageView mIvBg;
    private final ImageView mIvBgSmall;
    /**
     * The audit badge is a GradientButton, so tv_audit in the layout must be of that type or the
     * constructor's cast throws ClassCastException.
     */
    private final GradientButton mTvAudit;
    private final TextView mTvClanGroup;
    private final TextView mTvGroupName;
    private final TextView mTvMembers;

    /**
     * Each lookup is cast to its field's type; the adapter passes in a view inflated from
     * my_collect_groups_item.
     */
    public MyCollectGroupsViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.fl_container);
        this.mFlContainer = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_bg);
        this.mIvBg = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.iv_bg_small);
        this.mIvBgSmall = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_group_name);
        this.mTvGroupName = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_members);
        this.mTvMembers = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_clan_group);
        this.mTvClanGroup = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_audit);
        this.mTvAudit = (GradientButton) findViewById7;
    }

    /**
     * The container receives the click listener set on each bind.
     */
    public final FrameLayout getMFlContainer() {
        return this.mFlContainer;
    }

    public final ImageView getMIvBg() {
        return this.mIvBg;
    }

    public final ImageView getMIvBgSmall() {
        return this.mIvBgSmall;
    }

    public final TextView getMTvGroupName() {
        return this.mTvGroupName;
    }

    public final TextView getMTvMembers() {
        return this.mTvMembers;
    }

    public final TextView getMTvClanGroup() {
        return this.mTvClanGroup;
    }

    public final GradientButton getMTvAudit() {
        return this.mTvAudit;
    }
}
