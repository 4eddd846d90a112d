/*
 * Draws a row of dot images that marks which banner page is showing. setCount rebuilds the row
 * from scratch, makes the first dot the wide selected one and resets the remembered selection to
 * zero. updateSelected then shrinks the remembered dot back to 5dp by 5dp and widens the new one
 * to 9dp by 5dp. The dot list holds the child views in the same order, so updateSelected relies on
 * setCount having built at least two dots first.
 */
package com.vellara.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

/**
 * 圈子banner指示器
 *
 */
public final class ZoneBannerIndicator extends LinearLayout {
    /**
     * Holds the dots in the order they were added, so an index into this list is the page index
     * passed to updateSelected.
     */
    private final ArrayList<ImageView> indicatorImages;
    private int count;
    /**
     * 记录最后选中位置
     */
    private int selectedPosition;

    public ZoneBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.indicatorImages = new ArrayList<>(); //非线程安全
        // The dots form one centred row.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public ZoneBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoneBannerIndicator(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    /**
     * Resets the selection to zero and empties the dot list before rebuilding. With a count of
     * zero or one, no dots are shown, because a single page needs no indicator. Example:
     * setCount(3) gives one 9dp dot followed by two 5dp dots.
     */
    public final void setCount(int count) {
        try {
            this.count = count;
            this.selectedPosition = 0;
            this.indicatorImages.clear();
            if (this.count > 1) {
                this.createIndicators();
            } else {
                this.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call changes only two views: the one at the remembered index and the one at position.
     * position must be a valid index into the dot list. Passing the already selected index leaves
     * that dot wide, because the widening step runs last.
     */
    public final void updateSelected(int position) {
        Object lastImage = this.indicatorImages.get(this.selectedPosition);
        ImageView lastImageView = (ImageView)lastImage;
        lastImageView.setImageResource(R.drawable.user_zone_banner_unselected_bg);
        ViewGroup.LayoutParams lastParams = lastImageView.getLayoutParams();
        lastParams.width = DensityUtil.dip2px(this.getContext(), 5.0F);
        lastParams.height = DensityUtil.dip2px(this.getContext(), 5.0F);
        lastImageView.setLayoutParams(lastParams);
        Object nextImage = this.indicatorImages.get(position);
        ImageView nextImageView = (ImageView)nextImage;
        nextImageView.setImageResource(R.drawable.user_zone_banner_selected_bg);
        ViewGroup.LayoutParams nextParams = nextImageView.getLayoutParams();
        nextParams.width = DensityUtil.dip2px(this.getContext(), 9.0F);
        nextParams.height = DensityUtil.dip2px(this.getContext(), 5.0F);
        nextImageView.setLayoutParams(nextParams);
        this.selectedPosition = position;
    }

    private final void createIndicators() {
        try {
            this.removeAllViews();
            // A 1.5dp margin on each side puts 3dp between neighbouring dots.
            int space = DensityUtil.dip2px(this.getContext(), 1.5F);
            int total = this.count;

            for(int i = 0; i < total; ++i) {
                ImageView imageView = new ImageView(this.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Both sizes are overwritten just below.
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = space;
                params.rightMargin = space;
                // The first dot starts selected, which matches the selectedPosition of zero set in
                // setCount.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.user_zone_banner_selected_bg);
                    params.width = DensityUtil.dip2px(this.getContext(), 9.0F);
                    params.height = DensityUtil.dip2px(this.getContext(), 5.0F);
                } else {
                    imageView.setImageResource(R.drawable.user_zone_banner_unselected_bg);
                    params.width = DensityUtil.dip2px(this.getContext(), 5.0F);
                    params.height = DensityUtil.dip2px(this.getContext(), 5.0F);
                }

                this.indicatorImages.add(imageView);
                this.addView((View)imageView, (ViewGroup.LayoutParams)params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
