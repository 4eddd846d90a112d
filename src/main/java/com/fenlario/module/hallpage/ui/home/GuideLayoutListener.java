/*
 * Shows a hall-page guide anchored to one title tab once layout has run, then stops listening. On
 * a layout pass it needs a live activity and an indicator. It then finds the tab view at the
 * stored index in the title navigator's container and passes that view, or null, to
 * GuideViewManage under the "GUILD_TYPE_HALL_3" key. Afterwards it removes itself from the
 * indicator's view tree observer.
 */
package com.fenlario.module.hallpage.ui.home;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talrelin.miya.guide.view.GuideViewManage;

/**
 * 二级页引导显示
 */

public final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Child position of the target tab inside the navigator's title container.
     */
    final /* synthetic */ int index;
    final /* synthetic */ HallPageFragment this_;

    GuideLayoutListener(int i, HallPageFragment hallPageFragment) {
        this.index = i;
        this.this_ = hallPageFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this_.getActivity() != null) {
            FragmentActivity fragmentActivity = this_.getActivity();
            // If this check fails, nothing runs and the listener stays registered, so a later
            // layout pass retries.
            if (fragmentActivity != null
                    && !fragmentActivity.isDestroyed()
                    && this_.getMagicIndicator() != null) {
                GuideViewManage guideViewManage = GuideViewManage.INSTANCE;
                HallPageFragment iMainTab = this_;
                IndicatorNavigator commonnavigator = HallPageFragment.getTitleNavigator(iMainTab);
                View tabView;
                if (commonnavigator != null) {
                    LinearLayout tabContainer = commonnavigator.getTitleContainer();
                    if (tabContainer != null) {
                        // getChildAt gives null for an out-of-range index, and that null is passed
                        // on as the anchor.
                        tabView = tabContainer.getChildAt(this.index);
                    } else {
                        tabView = null;
                    }
                } else {
                    tabView = null;
                }

                guideViewManage.showGuide((Fragment) iMainTab, "GUILD_TYPE_HALL_3", tabView);

                MagicIndicator commonNavigator = this_.getMagicIndicator();
                if (commonNavigator != null) {
                    ViewTreeObserver viewTreeObserver = commonNavigator.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // Removal happens only after showGuide was called.
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                    }
                }
            }
        }
    }
}
