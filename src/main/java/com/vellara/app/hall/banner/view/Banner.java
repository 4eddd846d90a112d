/*
 * Builds a pager and fills it through an adapter over a private copy of the images, then drives
 * turning with a self-reposting runnable on a main-thread handler. Most setters only store a value
 * and return this for chaining. start() puts a new adapter on the pager, goes to page 0 and posts
 * the first turn, so the images and the loader should be set before it. Turning stops when auto
 * play is off, when there are fewer than two images, on stopAutoPlay and on detach.
 */
package com.vellara.app.hall.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vellara.app.hall.banner.listener.OnBannerListener;
import com.vellara.app.hall.banner.loader.ImageLoader;
import com.vellara.app.modules.hall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: the images given, shown one a page by the image loader, turning every delay
 * while auto play is on and wrapping at the end; a tap on a page tells the listener its position.
 * Set it up, then start().
 */
public class Banner extends FrameLayout {
    private final BannerViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle;
    private int indicatorGravity;

    /**
     * Each run moves one page and reposts itself; with 3 images on page 2, (2 + 1) % 3 gives 0 and
     * the banner wraps to the first. Once autoPlay is false or there are fewer than two images, it
     * does not repost, so the chain ends.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1 && autoPlay) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        // A view id lets the pager save and restore its state with the view hierarchy.
        viewPager.setId(R.id.bannerViewPager1);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the banner; null leaves
     * the banner empty.
     */
    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class needs an accessible no-argument constructor; a failure to build it comes
            // out as IllegalArgumentException.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
        // Adds rather than replaces, so each call leaves one more listener on the pager.
        viewPager.addOnPageChangeListener(pageListener);
        return this;
    }

    /** Shows the images from the first, and starts turning them when auto play is on. */
    public Banner start() {
        viewPager.setAdapter(new ImagesAdapter());
        viewPager.setCurrentItem(0, false);
        // Clearing first keeps a second start() from running two chains that would turn pages
        // twice as fast.
        handler.removeCallbacks(turn);
        if (autoPlay) {
            handler.postDelayed(turn, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the main-thread handler would keep posting turns for a banner that is no
        // longer shown.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // With no loader, the page is a plain, empty image view that still reports taps.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the adapter index, counted from 0 in the image list.
                        listener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            // The page view itself is the key object, which isViewFromObject compares and
            // destroyItem removes.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
