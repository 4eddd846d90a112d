/*
 * Fills MessageHelpFragment's view fields from a root view when constructed, and nulls them again
 * in unbind. unbind works once only; a second call throws. The back button is bound as a field and
 * also as a click target that forwards to onViewClicked.
 */
package com.vellara.app.im.ui.message.stranger;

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

/**
 * Binds MessageHelpFragment's views from the given root. Each findRequired call throws if the id
 * is missing or the view has the wrong type. Ids without a qualifier come from com.vellara.app.R.
 */
public final class MessageHelpFragment_ViewBinding implements Unbinder {
    private MessageHelpFragment target;
    /**
     * Kept so unbind can detach the back button's click listener.
     */
    private View btnBackView;

    public MessageHelpFragment_ViewBinding(MessageHelpFragment target, View view) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(view, com.vellara.app.im.R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // Looked up once as a plain View, then cast, so the same instance serves the field and the
        // listener.
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(backView, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        btnBackView = backView;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onViewClicked does not
        // run twice for one double tap.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTextView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTextView'", TextView.class);
        target.menuImg = Utils.findRequiredViewAsType(view, com.vellara.app.im.R.id.iv_delete, "field 'menuImg'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, com.vellara.app.im.R.id.im_msg_help_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, com.vellara.app.im.R.id.im_msg_help_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageHelpFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.emptyView = null;
        target.mBtnBack = null;
        target.mTextView = null;
        target.menuImg = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        this.btnBackView.setOnClickListener((View.OnClickListener) null);
        this.btnBackView = null;
    }
}
