/*
 * Shrinks and fades pager items by their distance from the centred position. It is a
 * ViewPagerLayoutManager subclass that supplies the per-child transform, the spacing between
 * offsets and the scroll scaling.
 */
package com.vellara.app.user.login.id.accountview.recyclerlayout;

import android.view.View;

/**
 * 处理View变大变小
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private float mMinScale;
    private float mMinAlpha;
    private float mMaxAlpha;
    private int mOffsetPosition;
    private float mMoveRatio;

    @Override
    protected float getOffsetRange() {
        return itemMeasure + mOffsetPosition;
    }

    @Override
    protected void transformView(View child, float offset) {
        float scale = computeScale(offset + baseOffset);
        child.setScaleX(scale);
        child.setScaleY(scale);
        float alpha = computeAlpha(offset);
        child.setAlpha(alpha);
    }

    private float computeAlpha(float offset) {
        offset = Math.abs(offset);
        float distance = (mMaxAlpha - mMinAlpha) / interval * offset;
        float alpha = mMinAlpha + distance;
        if (offset >= interval) {
            alpha = mMaxAlpha;
        }
        return alpha;
    }

    @Override
    protected float getScrollScale() {
        // A zero ratio would make the division below infinite, so a maximum value is returned
        // instead.
        if (mMoveRatio == 0) {
            return Float.MAX_VALUE;
        }
        return 1 / mMoveRatio;
    }

    /**
     * baseOffset cancels out, so x is the absolute offset, capped at itemMeasure. With itemMeasure
     * 100 and mMinScale 0.8, offset 50 gives 1 - 0.5 * 0.2 = 0.9, and 150 or more gives 0.8.
     */
    private float computeScale(float x) {
        x = Math.abs(x - baseOffset);
        float scale = x - itemMeasure;
        if (scale > 0) {
            x = itemMeasure;
        }
        float normal = x / itemMeasure;
        return 1 - normal * (1 - mMinScale);
    }
}
