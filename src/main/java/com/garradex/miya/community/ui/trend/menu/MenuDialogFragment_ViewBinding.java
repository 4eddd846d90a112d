/*
 * Binds the views of MenuDialogFragment's menu layout onto the fragment's fields and routes taps
 * on reply, delete, report and cancel to its onReply, onDelete, onReport and onCancel methods. The
 * constructor does all the lookups and listener wiring. unbind reverses it and may run only once.
 * The four click views are kept in this object as well as on the target, so unbind can still
 * detach their listeners after the target fields are nulled.
 */
package com.garradex.miya.community.ui.trend.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public final class MenuDialogFragment_ViewBinding implements Unbinder {
    private MenuDialogFragment target;

    /**
     * Private copies of the clickable views, kept so unbind can remove their listeners after the
     * target's fields have been cleared.
     */
    private View replyTvView;
    private View deleteTvView;
    private View reportTvView;
    private View cancelTvView;

    public MenuDialogFragment_ViewBinding(final MenuDialogFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent from
        // the layout, so a layout edit that drops one of these ids breaks dialog creation
        // immediately.
        target.mReplyLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_reply_ll, "field 'mReplyLl'", LinearLayout.class);
        target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_delete_ll, "field 'mDeleteLl'", LinearLayout.class);
        target.mReportLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_report_ll, "field 'mReportLl'", LinearLayout.class);
        target.mHeightDividerView = Utils.findRequiredView(source, R.id.trend_menu_divider_height_view, "field 'mHeightDividerView'");
        View view;
        // One local variable is reused for each clickable view: it is stored on the target, kept
        // here for unbind, and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.trend_menu_reply_tv, "field 'trend_menu_reply_tv' and method 'onReply'");
        target.trend_menu_reply_tv = view;
        replyTvView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the main thread
        // has handled the first one, so a double tap cannot fire onReply twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReply();
            }
        });
        view = Utils.findRequiredView(source, R.id.trend_menu_delete_tv, "field 'trend_menu_delete_tv' and method 'onDelete'");
        target.trend_menu_delete_tv = view;
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.trend_menu_report_tv, "field 'trend_menu_report_tv' and method 'onReport'");
        target.trend_menu_report_tv = view;
        reportTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReport();
            }
        });
        view = Utils.findRequiredView(source, R.id.trend_menu_cancel_tv, "field 'trend_menu_cancel_tv' and method 'onCancel'");
        target.trend_menu_cancel_tv = view;
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MenuDialogFragment target = this.target;
        // A second unbind call is rejected rather than ignored, because target has already been
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above, even if a step below
        // throws.
        this.target = null;

        target.mReplyLl = null;
        target.mDeleteLl = null;
        target.mReportLl = null;
        target.mHeightDividerView = null;
        target.trend_menu_reply_tv = null;
        target.trend_menu_delete_tv = null;
        target.trend_menu_report_tv = null;
        target.trend_menu_cancel_tv = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so views
        // that outlive the fragment do not keep it reachable.
        replyTvView.setOnClickListener(null);
        replyTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
        reportTvView.setOnClickListener(null);
        reportTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
