/*
 * Shows a horizontal, centred row of image dots, one per page, where one dot uses the selected
 * image resource and every other dot the unselected one. setCount rebuilds all dots from the
 * current size, margin and image resources, so setImageResources, setIndicatorWidth and
 * setIndicatorMargin must be called before it to affect the new dots. selectPosition then swaps
 * images between the previously selected dot and the new one, using lastPosition as the shared
 * pointer into indicatorImages.
 */
package com.vellara.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;


import java.util.ArrayList;

public final class BannerIndicator extends LinearLayout {
    /**
     * Holds the dots in the same order as the child views; setCount clears it before
     * buildIndicators refills it, so the two stay in step.
     */
    private final ArrayList<ImageView> indicatorImages;
    private int indicatorMargin;
    private int indicatorSize;
    private int lastPosition;
    private int selectedImageRes;
    private int unselectedImageRes;
    private int count;

    private final void buildIndicators() {
        try {
            // Only the child views are removed here, not the list entries, which is why callers go
            // through setCount.
            removeAllViews();
            for (int i = 0; i < this.count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = indicatorMargin;
                layoutParams.rightMargin = this.indicatorMargin;
                // The first dot starts as selected, matching lastPosition being reset to 0 in
                // setCount; both branches give the same square size.
                if (i == 0) {
                    imageView.setImageResource(selectedImageRes);
                    layoutParams.height = indicatorSize;
                    layoutParams.width = indicatorSize;
                } else {
                    imageView.setImageResource(unselectedImageRes);
                    layoutParams.height = indicatorSize;
                    layoutParams.width = indicatorSize;
                }
                indicatorImages.add(imageView);
                addView(imageView, layoutParams);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Position must lie in 0..count-1, and count must be at least 1, because both list lookups
     * throw outside that range.
     */
    public final void selectPosition(int position) {
        ImageView imageView = indicatorImages.get(lastPosition);
        imageView.setImageResource(unselectedImageRes);
        // Passing the view's own params back requests a new layout without changing size or
        // margins.
        imageView.setLayoutParams(imageView.getLayoutParams());
        imageView = indicatorImages.get(position);
        imageView.setImageResource(selectedImageRes);
        imageView.setLayoutParams(imageView.getLayoutParams());
        lastPosition = position;
    }

    public final void setCount(int count) {
        this.count = count;
        lastPosition = 0;
        indicatorImages.clear();
        buildIndicators();
        // With 0 or 1 pages the row is INVISIBLE, so it still takes up layout space.
        if (count < 2) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public final void setImageResources(int selectedRes, int unselectedRes) {
        selectedImageRes = selectedRes;
        unselectedImageRes = unselectedRes;
    }

    public final void setIndicatorWidth(float f) {
        indicatorSize = DensityUtil.dipToPx(getContext(), f);
    }

    public final void setIndicatorMargin(float f) {
        indicatorMargin = DensityUtil.dipToPx(getContext(), f);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; for
     * example, mask 6 from the one-argument constructor clears both. The marker argument is
     * ignored.
     */
    public BannerIndicator(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, Object defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BannerIndicator(Context context) {
        this(context, null, 0, 6, null);
    }

    public BannerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BannerIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        indicatorImages = new ArrayList();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
