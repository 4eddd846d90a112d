/*
 * Binds VoteRecordActivity's annotated fields to views found under a source view and routes
 * back-button clicks to onBack. unbind reverses this and may be called only once.
 */
package com.vellara.app.room.plugin.vote;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.vellara.app.R;

public class VoteRecordActivity_ViewBinding implements Unbinder {
    private VoteRecordActivity target;

    private View backView;

    public VoteRecordActivity_ViewBinding(final VoteRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field or method for that error.
        target.mTittleView = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTittleView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.vellara.app.modules.room.R.id.vp_family_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, com.vellara.app.modules.room.R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        // Kept so that unbind can detach the click listener.
        backView = view;
        // The debouncing listener ignores clicks that arrive right after another one, so onBack is
        // not run twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        VoteRecordActivity target = this.target;
        // A second unbind throws, because target is set to null below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTittleView = null;
        target.mViewPager = null;
        target.mTabLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
