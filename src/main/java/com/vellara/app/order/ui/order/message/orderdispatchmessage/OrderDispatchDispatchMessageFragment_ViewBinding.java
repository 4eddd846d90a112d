/*
 * Fills the dispatch-message fragment's view fields from a view hierarchy and sends back-button
 * taps to its onViewClicked. unbind removes the click listener and nulls every bound field. Like
 * the other bindings, it can run only once.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.widgets.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's fields and the back-button click. The title, title line and back button
 * come from com.vellara.app.R ids, the rest from the order module's R, so the layout must contain
 * both.
 */
public class OrderDispatchDispatchMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    private OrderDispatchDispatchMessageFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View btnBackView;

    public OrderDispatchDispatchMessageFragment_ViewBinding(final OrderDispatchDispatchMessageFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tabLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.im_message_order_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        // Taken as a plain View with no type check.
        target.titleLineView = Utils.findRequiredView(source, com.vellara.app.R.id.title_line_view, "field 'titleLineView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSWTAcceptOrderMsg = Utils.findRequiredViewAsType(source, R.id.swt_accept_order_msg, "field 'mSWTAcceptOrderMsg'", SwitchButton.class);
        target.mLayoutAcceptOrder = Utils.findRequiredViewAsType(source, R.id.layout_accept_order, "field 'mLayoutAcceptOrder'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);

        btnBackView = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "method 'onViewClicked'");
        // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
        // run onViewClicked twice.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final, so this anonymous listener can capture it.
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDispatchDispatchMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second call fails at the check above.
        this.target = null;

        target.tabLayout = null;
        target.mRecyclerView = null;
        target.mTitleTv = null;
        target.titleLineView = null;
        target.mRefreshLayout = null;
        target.mSWTAcceptOrderMsg = null;
        target.mLayoutAcceptOrder = null;
        target.emptyView = null;

        // Removing the listener drops the anonymous class's reference to the fragment along with
        // the view.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
