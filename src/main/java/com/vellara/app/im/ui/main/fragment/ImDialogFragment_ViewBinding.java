/*
 * Fills the four @BindView fields of ImDialogFragment from a root view and clears them on unbind.
 * The constructor does the lookups, and unbind sets the target fields back to null.
 */
package com.vellara.app.im.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmero.ui.indicateView.MagicIndicator;
import com.vellara.app.im.R;

public class ImDialogFragment_ViewBinding implements Unbinder {
    private ImDialogFragment target;

    public ImDialogFragment_ViewBinding(ImDialogFragment target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing or has
        // the wrong type, and the quoted field name appears in the message.
        target.mNav = Utils.findRequiredViewAsType(source, R.id.im_navigation, "field 'mNav'", RelativeLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.im_tab, "field 'mTab'", RelativeLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.im_indicate, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ImDialogFragment target = this.target;
        // Clearing target makes unbind one-shot, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNav = null;
        target.mTab = null;
        target.mIndicator = null;
        target.mViewPager = null;
    }
}
