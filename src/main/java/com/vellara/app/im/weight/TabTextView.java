/*
 * A centred pager title that switches between two text size and typeface pairs as the indicator
 * selects or deselects it. The defaults are 16 when normal and 18 when selected, both with the
 * normal typeface. The setters only store values, which take effect at the next onSelected or
 * onDeselected call, not immediately.
 */
package com.vellara.app.im.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.talmero.ui.indicateView.navigator.title.view.PagerTitleTextView;

public class TabTextView extends PagerTitleTextView {
    private float normalTextSize = 16.0f;
    private Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    private float selectTextSize = 18.0f;
    /**
     * Starts out equal to the normal typeface, so by default only the size changes on selection.
     */
    private Typeface selectedTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

    public TabTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public final float getTextNormalSize() {
        return this.normalTextSize;
    }

    public final void setTextNormalSize(float size) {
        this.normalTextSize = size;
    }

    public final float getTextSelectSize() {
        return this.selectTextSize;
    }

    public final void setTextSelectSize(float size) {
        this.selectTextSize = size;
    }

    public final Typeface getSelectedTypeface() {
        return this.selectedTypeface;
    }

    public final void setSelectedTypeface(Typeface typeface) {
        this.selectedTypeface = typeface;
    }

    public final Typeface getNormalTypeface() {
        return this.normalTypeface;
    }

    public final void setNormalTypeface(Typeface typeface) {
        this.normalTypeface = typeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // TextView.setTextSize(float) reads the value as scaled pixels (sp), so 18 means 18sp.
        setTextSize(this.selectTextSize);
        setTypeface(this.selectedTypeface);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Restores both the size and the typeface, undoing what onSelected applied.
        setTextSize(this.normalTextSize);
        setTypeface(this.normalTypeface);
    }
}
