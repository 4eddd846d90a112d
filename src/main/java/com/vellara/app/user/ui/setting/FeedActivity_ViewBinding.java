/*
 * Connects FeedActivity's fields and click handlers to views found under a root view, and unbind
 * undoes this. The constructor fails if a required view is missing or has the wrong type. It keeps
 * the two clickable views so unbind can remove their listeners.
 */
package com.vellara.app.user.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public class FeedActivity_ViewBinding implements Unbinder {
    private FeedActivity target;

    private View viewSource;

    private View viewSource1;

    public FeedActivity_ViewBinding(final FeedActivity target, View source) {
        this.target = target;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_sumbit, "field 'mTvSumbit' and method 'onSumbit'");
        target.mTvSumbit = Utils.castView(view, R.id.tv_sumbit, "field 'mTvSumbit'", TextView.class);
        this.viewSource = view;
        // DebouncingOnClickListener sends submit taps to onSumbit and drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSumbit();
            }
        });
        target.mLlPbLoading = Utils.findRequiredViewAsType(source, R.id.ll_pb_loading, "field 'mLlPbLoading'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        this.viewSource1 = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "method 'onBack'");
        this.viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        FeedActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing these fields is what makes FeedActivity's delayed close find a null loader
            // and do nothing.
            target.mEtContent = null;
            target.mTvSumbit = null;
            target.mLlPbLoading = null;
            target.mTitleTv = null;
            this.viewSource.setOnClickListener(null);
            this.viewSource = null;
            this.viewSource1.setOnClickListener(null);
            this.viewSource1 = null;
        }
    }

}
