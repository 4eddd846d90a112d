/*
 * A pull-to-refresh header for SmartRefreshLayout that spins an icon while a refresh runs. The
 * constructors inflate a layout holding the icon and build a linear 0 to 360 degree rotation that
 * lasts 500 ms and repeats without end. The layout calls onReleased to show the icon and start the
 * spin, then onFinish to cancel it and hide the icon. The drag, pull, release-progress and colour
 * callbacks are empty, so the header gives no feedback while being pulled. getSpinnerStyle returns
 * Translate and getView returns the header itself.
 */
package com.vellara.app.im.weight.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellara.app.im.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class PrtRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView refreshingIcon;
    /**
     * Created once in initView and reused for every refresh, so each start and cancel act on this
     * one animator.
     */
    ObjectAnimator rotateAnimator;

    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }

    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    public void setPrimaryColors(int... colors) {
    }

    public PrtRefreshHeader(Context context) {
        this(context, null);
    }

    public PrtRefreshHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PrtRefreshHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Inflating with this as the root attaches the layout to the header and returns the
        // header, so findViewById searches only its children.
        this.refreshingIcon = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.prtrefresh_head_sample, this).findViewById(R.id.refreshing_icon);
        this.rotateAnimator = ObjectAnimator.ofFloat(this.refreshingIcon, "rotation", new float[]{0.0f, 360.0f});
        this.rotateAnimator.setDuration(500);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
        // clearAnimation removes any view Animation left on the icon; the ObjectAnimator is
        // started separately below.
        this.refreshingIcon.clearAnimation();
        this.refreshingIcon.setVisibility(View.VISIBLE);
        this.rotateAnimator.start();
    }

    public int onFinish(RefreshLayout layout, boolean success) {
        // Cancel is required because the animator repeats forever. INVISIBLE, not GONE, so
        // the header keeps its layout space.
        this.rotateAnimator.cancel();
        this.refreshingIcon.setVisibility(View.INVISIBLE);
        // SmartRefreshLayout treats the returned value as a delay in milliseconds before it closes
        // the header, so 0 closes it at once.
        return 0;
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only the default branch exists, so every state change returns without doing anything.
        switch (newState) {
            default:
                return;
        }
    }
}
