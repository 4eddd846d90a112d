/*
 * Connects the visit record fragment to its layout. It fills the title bar, list and empty-view
 * fields and routes back-button clicks to onBack. unbind clears those fields and removes the click
 * listener, and it may run only once.
 */
package com.vellara.app.im.ui.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VisitRecordFragment_ViewBinding implements Unbinder {

    private VisitRecordFragment target;

    /**
     * Kept so unbind can detach the click listener set on the back button.
     */
    private View backView;

    public VisitRecordFragment_ViewBinding(final VisitRecordFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        // The back button is looked up once as a plain View, then cast for the field and reused
        // for the click listener.
        backView = Utils.findRequiredView(source, R.id.btnBack, "field 'backIv' and method 'onBack'");
        target.backIv = Utils.castView(backView, R.id.btnBack, "field 'backIv'", ImageView.class);
        // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap calls onBack
        // only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'titleTv'", TextView.class);
        // The title bar views use ids from the app module's R, while the refresh layout, list and
        // empty view use ids from the im module's R.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.vellara.app.im.R.id.im_visit_record_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.vellara.app.im.R.id.im_visit_record_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, com.vellara.app.im.R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VisitRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind throws at the check above instead of
        // running again.
        this.target = null;

        target.tabLayout = null;
        target.backIv = null;
        target.titleTv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;

        // Removing the listener stops a later click from calling onBack on a fragment whose views
        // are already unbound.
        backView.setOnClickListener(null);
        backView = null;
    }
}
