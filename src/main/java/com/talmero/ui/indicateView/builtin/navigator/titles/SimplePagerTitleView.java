/*
 * Colours are applied only through onSelected and onDeselected; the setters just store them, so a
 * change shows at the next selection callback. Both are 0, transparent, until set.
 */
package com.talmero.ui.indicateView.builtin.navigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.talmero.ui.indicateView.navigator.common.base.TitleView;

/** A text tab title shown in its selected colour while its page is selected, else its normal colour. */
public class SimplePagerTitleView extends TextView implements TitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        // Titles are single-line and centred with 10dp of horizontal padding, and text too long to
        // fit ends in an ellipsis.
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** The same padding left and right; top and bottom stay. */
    public void setPadding(int horizontal) {
        setPadding(horizontal, getPaddingTop(), horizontal, getPaddingBottom());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * Scroll progress is ignored here; ColorTransitionPagerTitleView overrides these to blend the
     * colours.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        // Stored without changing the text colour now shown.
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
