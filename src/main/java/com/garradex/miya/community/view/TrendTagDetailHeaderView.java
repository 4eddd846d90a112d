/*
 * SmartRefresh header that draws nothing itself and forwards the spinner offset to a listener
 * while pulling and while releasing. During release it remembers whether the offset passed a 50 dp
 * threshold. When the offset settles back to 1 px or less, it calls onCanRefresh once for that
 * pull. The other RefreshHeader callbacks are empty, so the layout's refresh states do not drive
 * this view.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dalvenix.core.util.DensityUtil;


public final class TrendTagDetailHeaderView extends RelativeLayout implements RefreshHeader {
    /**
     * Set while releasing once the offset exceeds the threshold; cleared whenever the offset drops
     * to 1 or less.
     */
    private boolean mIsNotifyRefresh;
    private  OnHeaderOffsetChangeListener mOffsetChangeListener;
    /**
     * Threshold in pixels, converted from 50 dp in the constructor.
     */
    private  int mCanRefreshDistance;

    public final void setOffsetChangeListener(OnHeaderOffsetChangeListener listener) {
        mOffsetChangeListener = listener;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content rather than stay fixed behind
        // it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors( int... colors) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        OnHeaderOffsetChangeListener listener = mOffsetChangeListener;
        if (listener != null) {
            listener.onOffsetChange(offset);
        }
    }

    /**
     * 拉过 mCanRefreshDistance 后回弹到顶部时通知 onCanRefresh
     */
    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        OnHeaderOffsetChangeListener listener = mOffsetChangeListener;
        if (listener != null) {
            listener.onOffsetChange(offset);
        }

        // Only release offsets set the flag; offsets seen in onPulling never do.
        if (offset > mCanRefreshDistance && !mIsNotifyRefresh) {
            mIsNotifyRefresh = true;
        }

        // Example: with a 150 px threshold, releasing at 200 sets the flag, and when the offset
        // reaches 0 onCanRefresh fires and the flag resets; releasing at 120 never sets it, so
        // reaching 0 fires nothing.
        if (offset <= 1) {
            if (mIsNotifyRefresh) {
                listener = mOffsetChangeListener;
                if (listener != null) {
                    listener.onCanRefresh();
                }
            }

            mIsNotifyRefresh = false;
        }

    }

    @Override
    public void onInitialized( RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator( RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish( RefreshLayout refreshLayout, boolean success) {
        // Zero asks the layout for no extra delay before the header closes.
        return 0;
    }

    @Override
    public void onReleased( RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 回调 onStateChanged
     * @param refreshLayout 刷新布局实例
     * @param oldState 改变之前的状态
     * @param newState 改变之后的状态
     */
    @Override
    public void onStateChanged( RefreshLayout refreshLayout,  RefreshState oldState,  RefreshState newState) {
    }

    @Override
    public View getView() {
        return this;
    }

    public TrendTagDetailHeaderView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(Color.TRANSPARENT);
        mCanRefreshDistance = DensityUtil.dp2px(context, 50F);
    }

    // default-argument constructor: bits 2 and 4 of mask select the defaults for attrs and defStyleAttr
    public TrendTagDetailHeaderView( Context context,  AttributeSet attrs, int defStyleAttr, int mask,  Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TrendTagDetailHeaderView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (Object)null);
    }

    public TrendTagDetailHeaderView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object)null);
    }

    public interface OnHeaderOffsetChangeListener {
        void onOffsetChange(int offset);

        void onCanRefresh();
    }
}
