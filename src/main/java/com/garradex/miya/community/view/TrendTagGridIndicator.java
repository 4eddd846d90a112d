/*
 * Row of page dots for a pager: setCount rebuilds one ImageView per page, and onPageSelected moves
 * the highlight from the last selected dot to the new one. The selected dot is 12×4 dp with the
 * selected drawable, the others 6×4 dp with the unselected drawable, each with 1.5 dp margins on
 * both sides. mLastPosition and the image list stay in step with the child views, so
 * onPageSelected relies on setCount having run first.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;


import java.util.ArrayList;

public final class TrendTagGridIndicator extends LinearLayout {
    private int mCount;
    private int mLastPosition;
    /**
     * Holds the dots in page order; index i is the dot for page i.
     */
    private final ArrayList<ImageView> indicatorImages = new ArrayList<>();

    public final void setCount(int count) {
        try {
            this.mCount = count;
            this.mLastPosition = 0;
            this.indicatorImages.clear();
            // A single page or none gets no dots at all, and the list stays empty.
            if (this.mCount > 1) {
                this.createIndicator();
            } else {
                this.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void onPageSelected(int position) {
        // position and mLastPosition must both index into indicatorImages, which has entries only
        // after setCount with a count above 1; otherwise get throws.
        ImageView imageView = this.indicatorImages.get(this.mLastPosition);
        imageView.setImageResource(R.drawable.tag_grid_indicator_unselected_bg);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = DensityUtil.dp2px(this.getContext(), 6.0F);
        params.height = DensityUtil.dp2px(this.getContext(), 4.0F);
        imageView.setLayoutParams(params);
        imageView = this.indicatorImages.get(position);
        imageView.setImageResource(R.drawable.tag_grid_indicator_selected_bg);
        params = imageView.getLayoutParams();
        params.width = DensityUtil.dp2px(this.getContext(), 12.0F);
        params.height = DensityUtil.dp2px(this.getContext(), 4.0F);
        imageView.setLayoutParams(params);
        // Remembered so the next call knows which dot to shrink back.
        this.mLastPosition = position;
    }

    private final void createIndicator() {
        try {
            // Old children are removed so repeated setCount calls do not stack rows of dots.
            this.removeAllViews();
            final int margin = DensityUtil.dp2px(this.getContext(), 1.5F);
            int count = this.mCount;

            for(int i = 0; i < count; ++i) {
                ImageView imageView = new ImageView(this.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Width and height are then set explicitly.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = margin;
                params.rightMargin = margin;
                // Dot 0 starts selected, matching mLastPosition reset to 0 in setCount.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.tag_grid_indicator_selected_bg);
                    params.width = DensityUtil.dp2px(this.getContext(), 12.0F);
                    params.height = DensityUtil.dp2px(this.getContext(), 4.0F);
                } else {
                    imageView.setImageResource(R.drawable.tag_grid_indicator_unselected_bg);
                    params.width = DensityUtil.dp2px(this.getContext(), 6.0F);
                    params.height = DensityUtil.dp2px(this.getContext(), 4.0F);
                }

                this.indicatorImages.add(imageView);
                this.addView(imageView, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TrendTagGridIndicator( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal and centred, so the dots sit in one line in the middle.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    // default-argument constructor: bits 2 and 4 of mask select the defaults for attrs and defStyleAttr
    public TrendTagGridIndicator( Context context,  AttributeSet attrs, int defStyleAttr, int mask,  Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TrendTagGridIndicator(Context context) {
        this(context, (AttributeSet)null, 0, 6, (Object)null);
    }

    public TrendTagGridIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object)null);
    }
}
