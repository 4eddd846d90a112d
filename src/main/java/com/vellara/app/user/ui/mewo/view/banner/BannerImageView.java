/*
 * Image-only banner page that fills the BannerController contract by loading a single path into
 * itself with center-crop scaling; the auto-play calls are accepted but do nothing here.
 */
package com.vellara.app.user.ui.mewo.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellara.app.glide.ImageLoader;

public final class BannerImageView extends AppCompatImageView implements BannerController {
    
    private boolean canAutoPlay = false;
    
    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void loadImage(String path) {
        Context context;
        // Loading runs only while a context is available, and the skin's default background
        // drawable is passed along as the placeholder.
        if ((context = this.getContext()) != null) {
            ImageLoader.INSTANCE.loadImage(context, path, com.vellara.skin.R.drawable.user_zone_default_bg, (ImageView) this);
        }
    }

    @Override
    public void startAutoPlay() {
    }

    @Override
    public void stopAutoPlay() {
    }

    @Override
    public void setIsCanAutoPlay(boolean is) {
        this.canAutoPlay = is;
    }
}
