/*
 * Looks up the hall page fragment's views in the given root view by resource id and stores them in
 * the fragment's fields, then clears those fields again in unbind. The constructor does all
 * lookups at once, and unbind may run only once per binding.
 */
package com.fenlario.module.hallpage.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualara.module.hallpage.hallimpl.R;

public class HallPageFragment_ViewBinding implements Unbinder {
    private HallPageFragment fragment;

    public HallPageFragment_ViewBinding(HallPageFragment fragment, View source) {
        this.fragment = fragment;
        // Utils.findRequiredViewAsType fails with an exception that names the quoted field if the
        // id is missing from source or the view is of another type, so a layout lacking any of
        // these ids fails at bind time.
        fragment.magicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.flt_nav_container, "field 'magicIndicatorContainer'", FrameLayout.class);
        fragment.hallViewPager = Utils.findRequiredViewAsType(source, R.id.hall_view_pager, "field 'hallViewPager'", ViewPager.class);
        fragment.mHeadRightContainer = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_head_right_container, "field 'mHeadRightContainer'", FrameLayout.class);
        fragment.mYoungLayout = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_young_container, "field 'mYoungLayout'", FrameLayout.class);
        fragment.mBackIcon = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_back_icon, "field 'mBackIcon'", FrameLayout.class);
        fragment.mFlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mFlNavigation'", LinearLayout.class);
        // The root view is fetched with findRequiredView, so it is kept as a plain View with no
        // type check.
        fragment.mHallRootView = Utils.findRequiredView(source, R.id.hall_root, "field 'mHallRootView'");
        fragment.mLtBelowView = Utils.findRequiredViewAsType(source, R.id.llt_want_below, "field 'mLtBelowView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HallPageFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored fragment first means a second unbind call hits the exception above
        // instead of nulling the fields twice.
        this.fragment = null;

        target.magicIndicatorContainer = null;
        target.hallViewPager = null;
        target.mHeadRightContainer = null;
        target.mYoungLayout = null;
        target.mBackIcon = null;
        target.mFlNavigation = null;
        target.mHallRootView = null;
        target.mLtBelowView = null;
    }
}
