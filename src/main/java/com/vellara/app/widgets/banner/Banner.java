package com.vellara.app.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vellara.app.widgets.banner.adapter.BannerAdapter;

/**
 * A pager of banner items (ViewPager2, horizontal or vertical) that turns to the next item every
 * few seconds while it is shown, when auto loop is on.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    private static final long LOOP_TIME = 3000;
    private final ViewPager2 viewPager;
    private BA adapter;
    private boolean autoLoop = true;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    public Banner<T, BA> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public Banner<T, BA> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(loop);
        if (autoLoop) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
