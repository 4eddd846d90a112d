/*
 * Wraps the colour-blending title so that selection changes also reach an optional listener.
 * onSelected and onDeselected first run the parent's handling, then pass the same index and count
 * on. The listener is a single slot: setting it again replaces the old one, and null turns
 * forwarding off.
 */
package com.talmero.ui.indicateView.navigator.common.title;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** A colour-blending text title that also tells a listener when it is selected or deselected. */
public class TitleTextView extends ColorTransitionPagerTitleView {
    /**
     * Null until set; both callbacks check it before forwarding.
     */
    private OnTitleChangeListener listener;

    public TitleTextView(Context context) {
        super(context);
    }

    public void setOnPagerTitleChangeListener(OnTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
    }

    public interface OnTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
