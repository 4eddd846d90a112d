/*
 * Binds the five view fields of CommunityCardGroup3PAdapter.ItemViewHolder to views found by id in
 * an item view, and clears them again on unbind. ButterKnife.bind in ItemViewHolder.initView uses
 * this class, so every id here must exist in the layout the adapter inflates.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class CommunityCardGroup3PAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommunityCardGroup3PAdapter.ItemViewHolder target;

    public CommunityCardGroup3PAdapter$ItemViewHolder_ViewBinding(CommunityCardGroup3PAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or wrongly typed view fails with a message
        // pointing at that field instead of leaving it null.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.recent_group_bg, "field 'mIvBg'", ImageView.class);
        target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.recent_group_iv, "field 'mIvBgSmall'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.recent_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvClanGroup = Utils.findRequiredViewAsType(source, R.id.tv_clan_group, "field 'mTvClanGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityCardGroup3PAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;
        target.mIvBg = null;
        target.mIvBgSmall = null;
        target.mTvGroupName = null;
        target.mTvClanGroup = null;
    }
}
