package com.vellara.app.hall.view;

import android.content.Context;
import android.widget.ImageView;

import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.banner.loader.ImageLoader;
import com.vellara.serviceapi.hall.bean.AdPrctrueBean;

/**
 * Loads a hall banner's picture: a banner item's image, or the address given.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path instanceof AdPrctrueBean ? ((AdPrctrueBean) path).getImageUrl() : String.valueOf(path);
        ImageLoader2.getInstance().load(imageView, url);
    }
}
