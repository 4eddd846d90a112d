/*
 * Fills the five view fields of a like-row holder from its item view by id, and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of another type fails with an
 * exception that names the field. After unbind the holder's getters throw, because they reject
 * null fields.
 */
package com.garradex.miya.community.ui.trend.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class TrendLikeAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private TrendLikeAdapter.ContentViewHolder target;

    public TrendLikeAdapter$ContentViewHolder_ViewBinding(TrendLikeAdapter.ContentViewHolder target, View source) {
        this.target = target;
        target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.trend_like_header_iv, "field 'mHeaderIv'", ImageView.class);
        target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.trend_like_follow_tv, "field 'mFollowTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.trend_like_name_tv, "field 'mNameTv'", TextView.class);
        target.mSexIv = Utils.findRequiredViewAsType(source, R.id.trend_like_sex_tv, "field 'mSexIv'", ImageView.class);
        target.mSignTv = Utils.findRequiredViewAsType(source, R.id.trend_like_sign_tv, "field 'mSignTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendLikeAdapter.ContentViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mHeaderIv = null;
            target.mFollowTv = null;
            target.mNameTv = null;
            target.mSexIv = null;
            target.mSignTv = null;
        }
    }
}
