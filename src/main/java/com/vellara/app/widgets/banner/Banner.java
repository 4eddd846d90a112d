/*
 * Wraps a ViewPager2 that it creates to fill the frame, and drives it with the loop runnable,
 * which moves one page forward and reposts itself every LOOP_TIME ms. The loop is posted on
 * attach, and by start, when autoLoop is on; stop and detach remove it. Each poster removes any
 * pending copy first, so only one is queued at a time. The adapter and the banner listener can be
 * set in either order, since each setter passes the listener to the adapter once both exist. The
 * indicator dots follow onPageSelected and are recounted in start.
 */
package com.vellara.app.widgets.banner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.vellara.app.widgets.banner.adapter.BannerAdapter;
import com.vellara.app.widgets.banner.indicator.CircleIndicator;
import com.vellara.app.widgets.banner.listener.OnBannerListener;
import com.vellara.app.widgets.banner.listener.OnPageChangeListener;

/**
 * A pager of banner items (ViewPager2, horizontal or vertical) that turns to the next item every
 * few seconds while it is shown, when auto loop is on.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    /**
     * Milliseconds between page turns, and also the first delay after attach or start.
     */
    private static final long LOOP_TIME = 3000;
    private final ViewPager2 viewPager;
    private BA adapter;
    private boolean autoLoop = true;
    /**
     * When true the loop wraps from the last page back to the first; when false it stays on the
     * last page.
     */
    private boolean infiniteLoop = true;
    private OnBannerListener<? super T> bannerListener;
    private CircleIndicator indicator;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // Read on each run, so an adapter set or changed after the loop was posted is the one
            // used.
            int count = adapter == null ? 0 : adapter.getItemCount();
            // Without the infinite loop the last item is where the turning stops.
            if (count > 1 && (infiniteLoop || viewPager.getCurrentItem() < count - 1)) {
                // Example: 4 items at page 3 with infinite loop go to (3 + 1) % 4 = 0, the first
                // page, with a smooth scroll.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposted even when no move was made (one item, or the last page without infinite
            // loop), so the loop keeps running until stop or detach removes it.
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
        // Passes on whatever listener is already held, which may still be null.
        adapter.setOnBannerListener(bannerListener);
        viewPager.setAdapter(adapter);
        return this;
    }

    /** Taps on the items, with the item's data and position. */
    public Banner<T, BA> setOnBannerListener(OnBannerListener<? super T> listener) {
        bannerListener = listener;
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(final OnPageChangeListener listener) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        // Jumps straight to the item, without the smooth scroll.
        viewPager.setCurrentItem(item, false);
    }

    public Banner<T, BA> setIsInfiniteLoop(boolean infiniteLoop) {
        // Read by the loop on its next run, so no repost is needed.
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    /** The items' corners rounded by the radius (dp). */
    public Banner<T, BA> setBannerRound2(float radius) {
        final float px = dp(radius);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Asked on each outline request, so the rounded rect follows the view's current
                // size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), px);
            }
        });
        // Without clipping to the outline, the rounded shape would only shape the shadow, and the
        // children would still draw square corners.
        setClipToOutline(true);
        return this;
    }

    /**
     * The gallery look: the items beside the current one show at the sides (their width in dp),
     * with a margin (dp) between the items.
     */
    public Banner<T, BA> setBannerGalleryEffect(int sideItemWidth, int pageMargin) {
        // ViewPager2's first child is its internal RecyclerView; padding that view, and not
        // clipping to the padding, lets the neighbouring pages show in the padded strips.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        // Each side's padding is the side width plus the margin: 20 dp and 10 dp at density 2 make
        // 60 px.
        int side = (int) dp(sideItemWidth + pageMargin);
        pages.setPadding(side, 0, side, 0);
        pages.setClipToPadding(false);
        viewPager.setPageTransformer(new MarginPageTransformer((int) dp(pageMargin)));
        return this;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BA getAdapter() {
        return adapter;
    }

    public Banner<T, BA> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        // Takes effect the next time start or attach posts the loop; a loop already queued keeps
        // running until stop or detach.
        this.autoLoop = autoLoop;
        return this;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public Banner<T, BA> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    /** Dots under the pages, kept on the current page. */
    public Banner<T, BA> setIndicator(final CircleIndicator indicator) {
        this.indicator = indicator;
        // The dots go in a 12 dp strip along the bottom, drawn over the pager because they are
        // added after it.
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (12 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The count is read at each selection, so it follows the adapter's current size.
                indicator.setPages(adapter == null ? 0 : adapter.getItemCount(), position);
            }
        });
        return this;
    }

    /** Turns the pages every few seconds again (the dots counting the pages as they are now). */
    public void start() {
        if (indicator != null) {
            indicator.setPages(adapter == null ? 0 : adapter.getItemCount(), viewPager.getCurrentItem());
        }
        // Removes a pending loop first, so repeated start calls don't queue several copies.
        removeCallbacks(loop);
        if (autoLoop) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    public void stop() {
        removeCallbacks(loop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same guard as in start, so an attach that follows a start still leaves only one loop
        // queued.
        removeCallbacks(loop);
        if (autoLoop) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the superclass detach, so no page turn is posted or fired once the view
        // leaves the window.
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
