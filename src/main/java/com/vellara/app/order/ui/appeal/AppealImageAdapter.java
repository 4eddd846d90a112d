/*
 * Shows a read-only list of appeal result images in a RecyclerView. setImages maps each stored
 * path to a CDN URL through PathData, replaces the list and refreshes. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which forward to createImageViewHolder and bindImage.
 * Each bound cell loads its picture with a dark placeholder, and tapping it opens
 * ImagePagerActivity over the whole list at that cell's index.
 */
package com.vellara.app.order.ui.appeal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.me.personal.ImagePagerActivity;
import com.vellara.app.order.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 申述结果的图片列表
 */
public final class AppealImageAdapter extends RecyclerView.Adapter<AppealImageViewHolder> {
    private final Activity activity;
    private final ArrayList<ImageBean> images;

    public void bindImage(AppealImageViewHolder holder, final int position) {
        final ArrayList<ImageBean> list = this.images;
        if (list != null) {
            // The listener captures the bind-time position, so it stays correct only while the
            // list is refreshed as a whole, as setImages does.
            holder.getItemRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes the full list, not just the tapped image, so the pager can page
                    // through every image from the tapped index.
                    ImagePagerActivity.launchFromOrder(activity, (List) images, position, -1L);
                }
            });
            ImageLoader2 loader = ImageLoader2.getInstance();
            ImageView imageView = (ImageView) holder.getImage();
            ImageBean image = list.get(position);
            loader.loadUrlWithPlaceholder(imageView, image.getImageUrl(), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
        }

    }

    public AppealImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the cell to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_appeal_images_item, parent, false);
        return new AppealImageViewHolder(view);
    }

    public final void setImages(String[] images) {
        // Clears first so each call replaces the shown images rather than appending; a null array
        // leaves the list empty.
        this.images.clear();
        if (images != null) {
            for (String item : images) {
                ImageBean image = new ImageBean();
                // Paths arrive as stored keys and are turned into full CDN URLs before loading.
                image.setImageUrl(PathData.getOssCdnUrl(item));
                this.images.add(image);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<ImageBean> list = this.images;
        return list != null ? list.size() : null;
    }

    @Override
    public void onBindViewHolder(AppealImageViewHolder holder, int position) {
        this.bindImage(holder, position);
    }

    @Override
    public AppealImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createImageViewHolder(parent, viewType);
    }

    public AppealImageAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.images = new ArrayList<>();
    }
}
