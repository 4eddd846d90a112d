/*
 * Butter Knife binding that fills a TrendLikeView's container field and two text-view fields from
 * its layout, then clears them on unbind. The single-argument constructor uses the view itself as
 * the lookup root. findRequiredViewAsType throws if an id is missing or the found view has the
 * wrong type.
 */
package com.garradex.miya.community.ui.trend.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class TrendLikeView_ViewBinding implements Unbinder {
    private TrendLikeView target;

    public TrendLikeView_ViewBinding(TrendLikeView target) {
        this(target, target);
    }

    public TrendLikeView_ViewBinding(TrendLikeView target, View source) {
        this.target = target;

        target.mContainerRl = Utils.findRequiredViewAsType(source, R.id.trend_comment_container_rl, "field 'mContainerRl'", RelativeLayout.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.trend_comment_count_tv, "field 'mCountTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.trend_comment_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendLikeView target = this.target;
        // unbind may run only once; a second call throws because target was already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainerRl = null;
        target.mCountTv = null;
        target.mNameTv = null;
    }
}
