/*
 * onEnter and onLeave blend between the parent's normal and selected colours with ArgbEvaluator.
 * Exact colours still come from the inherited onSelected and onDeselected.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView;

/** A text tab title whose colour blends from normal to selected as the pager scrolls onto it. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0 the text is fully mSelectedColor and at 1 fully mNormalColor; onEnter
        // runs the other way.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
