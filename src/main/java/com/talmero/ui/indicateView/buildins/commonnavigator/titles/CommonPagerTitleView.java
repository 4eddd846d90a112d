/*
 * Wraps one content view: each setContentView overload ends in the three-argument one, which
 * replaces any earlier content. The four title callbacks do nothing here.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talmero.ui.indicateView.navigator.common.base.TitleView;

/** A tab title made of any layout; subclasses react to selection. */
public class CommonPagerTitleView extends FrameLayout implements TitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // content fills this view through MATCH_PARENT.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public void setContentView(View contentView) {
        setContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View contentView, LayoutParams params) {
        // Old content is removed even when contentView is null, which leaves the title empty.
        removeAllViews();
        if (contentView != null) {
            addView(contentView, params);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
