/*
 * Connects PeopleManageFragment's annotated fields and back-button handler to views inside a given
 * root, and undoes that in unbind. Each required lookup throws when its id is missing or the view
 * has the wrong type, so the layout must contain all three ids.
 */
package com.vellara.app.im.ui.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;

public final class PeopleManageFragment_ViewBinding implements Unbinder {
    private PeopleManageFragment target;
    private View btnBackView;

    @Override
    public void unbind() {
        PeopleManageFragment peopleManageFragment = this.target;
        if (peopleManageFragment != null) {
            this.target = null;
            peopleManageFragment.tabLayout = null;
            peopleManageFragment.mBtnBack = null;
            peopleManageFragment.mTextView = null;
            // The listener is removed from the stored view so the view no longer holds a path back
            // to the fragment once unbound.
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            return;
        }
        // Reached on a second unbind, because the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public PeopleManageFragment_ViewBinding(final PeopleManageFragment peopleManageFragment, View view) {
        this.target = peopleManageFragment;
        peopleManageFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        peopleManageFragment.mBtnBack = Utils.castView(backView, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.btnBackView = backView;
        // The debouncing listener ignores further taps until the first one has been handled, so a
        // quick double tap goes back only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                peopleManageFragment.onViewClicked();
            }
        });
        peopleManageFragment.mTextView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTextView'", TextView.class);
    }
}
