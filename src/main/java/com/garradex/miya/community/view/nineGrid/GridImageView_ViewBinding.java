/*
 * Fills GridImageView's four bound view fields by id, and clears them again on unbind.
 */
package com.garradex.miya.community.view.nineGrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class GridImageView_ViewBinding implements Unbinder {
    private GridImageView target;

    /**
     * GridImageView is itself the root of its inflated layout, so it serves as both the target and
     * the source searched for views.
     */
    public GridImageView_ViewBinding(GridImageView target) {
        this(target, target);
    }

    public GridImageView_ViewBinding(GridImageView target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view
        // found has another type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.trend_grid_iv, "field 'mImageView'", ImageView.class);
        target.mPlaceIv = Utils.findRequiredViewAsType(source, R.id.trend_grid_place_iv, "field 'mPlaceIv'", ImageView.class);
        target.mGridParentRl = Utils.findRequiredViewAsType(source, R.id.trend_grid_parent_rl, "field 'mGridParentRl'", RelativeLayout.class);
        target.mGifIconIv = Utils.findRequiredViewAsType(source, R.id.trend_grid_gif_iv, "field 'mGifIconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        GridImageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mPlaceIv = null;
        target.mGridParentRl = null;
        target.mGifIconIv = null;
    }
}
