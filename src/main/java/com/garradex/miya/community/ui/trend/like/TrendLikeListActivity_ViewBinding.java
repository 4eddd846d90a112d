/*
 * Binds TrendLikeListActivity's refresh layout, list, title and back button from a root view, and
 * wires the back button to onBack. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls the activity's fields, after which their getters throw, and it detaches
 * the click listener.
 */
package com.garradex.miya.community.ui.trend.like;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TrendLikeListActivity_ViewBinding implements Unbinder {
    private TrendLikeListActivity target;
    /**
     * Kept apart from target.btnBack so that unbind can still clear the listener after nulling the
     * activity's field.
     */
    private View btnBackView;

    public TrendLikeListActivity_ViewBinding(TrendLikeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrendLikeListActivity_ViewBinding(final TrendLikeListActivity target, View source) {
        this.target = target;
        target.mLikeSrl = Utils.findRequiredViewAsType(source, R.id.trend_like_srl, "field 'mLikeSrl'", SmartRefreshLayout.class);
        target.mLikeRv = Utils.findRequiredViewAsType(source, R.id.trend_like_rv, "field 'mLikeRv'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        View viewBack = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = viewBack;
        this.btnBackView = viewBack;
        // Debouncing keeps a quick double tap from calling onBack twice.
        viewBack.setOnClickListener((new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        }));
    }

    @Override
    public void unbind() {
        TrendLikeListActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLikeSrl = null;
            target.mLikeRv = null;
            target.mTitleTv = null;
            target.btnBack = null;
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
        }
    }
}
