/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates its own layout and spins an icon
 * while refreshing. onReleased starts the rotation loaded at construction, and onFinish stops it
 * and hides the icon; the other header callbacks do nothing. setDarkTheme switches the inflated
 * content's background between transparent and opaque white, and the setters return the view so
 * they can be chained.
 */
package com.vellara.app.widgets.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellara.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class RefreshHeaderView extends LinearLayout implements RefreshHeader {

    private RotateAnimation rotateAnimation;
    private ImageView refreshingIcon;
    private boolean refreshEnabled = false;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }


    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        ViewGroup mRefreshViewHeader = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.prtrefresh_head, this);
        refreshingIcon = (ImageView) mRefreshViewHeader.findViewById(R.id.refreshing_icon);
        // The animation is loaded once and reused for every refresh; the cast expects the
        // com.vellara.skin resource to be a rotate animation.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), com.vellara.skin.R.anim.headrotating);
    }


    /**
     * On a dark page the header drops its white ground, so the page shows through behind the
     * spinning icon.
     */
    public RefreshHeaderView setDarkTheme(boolean dark) {
        // With the layout inflated into this view, its first child is the content; if there are no
        // children, the header itself gets the colour.
        View ground = getChildCount() > 0 ? getChildAt(0) : this;
        if (dark) {
            ground.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // 0xFFFFFFFF is fully opaque white.
            ground.setBackgroundColor(0xFFFFFFFF);
        }
        return this;
    }

    /** Whether the header would show the time of the last refresh; this header shows no time. */
    public RefreshHeaderView setEnableLastTime(boolean enableLastTime) {
        // The argument is ignored, and this is returned only so calls can be chained.
        return this;
    }

    public RefreshHeaderView setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            default:
                break;
        }

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int i, int i1) {
        // Clearing first makes the rotation restart from its beginning if an earlier one is still
        // attached.
        refreshingIcon.clearAnimation();
        refreshingIcon.setVisibility(VISIBLE);
        refreshingIcon.startAnimation(rotateAnimation);
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int i, int i1) {

    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        refreshingIcon.clearAnimation();
        // INVISIBLE rather than GONE keeps the icon's space, so the header's height stays the same
        // between refreshes.
        refreshingIcon.setVisibility(INVISIBLE);
        // Returns 0, so the layout closes the header without an extra delay.
        return 0;
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int i, int i1) {

    }


    @Override
    public void onPulling(float v, int i, int i1, int i2) {

    }


    @Override
    public void onReleasing(float v, int i, int i1, int i2) {

    }


    @Override
    public void setPrimaryColors(int... ints) {

    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }
}
