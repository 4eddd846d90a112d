/*
 * Binds InviteBillActivity's title, bill list and prompt fields from the source view and routes
 * debounced back-button clicks to onBack; unbind clears these fields and detaches the listener.
 * The constructor throws if a required id is missing or has another view type, and a second unbind
 * throws because target is already null.
 */
package com.vellara.app.user.ui.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;

public class InviteBillActivity_ViewBinding implements Unbinder {
    private View backView;
    private InviteBillActivity target;

    public InviteBillActivity_ViewBinding( final InviteBillActivity target, View source) {
        this.target = target;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        target.mBillList = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.bill_list, "field 'mBillList'", ListView.class);
        target.mPromptTv = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
        // btnBack is bound only for its click method and gets no field; the view is kept so unbind
        // can remove the listener.
        View view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        InviteBillActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleTv = null;
        target.mBillList = null;
        target.mPromptTv = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
