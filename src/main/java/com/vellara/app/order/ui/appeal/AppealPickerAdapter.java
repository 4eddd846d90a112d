/*
 * Lets the user pick up to nine proof images for an appeal, shown in a RecyclerView with a
 * trailing add cell while below that limit. Tapping the add cell sets up Matisse for JPEG, PNG,
 * BMP and WEBP with the remaining quota and starts MatisseActivity2 from the top activity with
 * request code 801. The picked paths come back only when the result handler calls addImages.
 * Tapping a picked image opens ImagePagerActivity on the list, its delete icon removes it, and
 * getImageUrls returns the current URLs in order.
 */
package com.vellara.app.order.ui.appeal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.matisse.MatisseActivity2;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.me.personal.ImagePagerActivity;
import com.vellara.app.order.R;
import com.dalvenix.core.app.BaseApp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 添加申述凭证的图片列表
 */
public final class AppealPickerAdapter extends RecyclerView.Adapter<AppealImageViewHolder> {
    private final Activity activity;

    private final int maxCount;
    private ArrayList<ImageBean> images;

    public void bindImage(AppealImageViewHolder holder, final int position) {
        // A recycled holder may have shown either kind of cell before, so both branches set the
        // picture and the delete icon's visibility.
        if (this.getItemViewType(position) == 2) {
            ImageLoader2 loader = ImageLoader2.getInstance();
            ImageView imageView = (ImageView) holder.getImage();
            ImageBean image = this.images.get(position);
            loader.loadUrlWithPlaceholder(imageView, image.getImageUrl(), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            holder.getDeleteButton().setVisibility(View.VISIBLE);
        } else {
            holder.getImage().setImageResource(com.vellara.skin.R.drawable.order_icon_add_photo_strength);
            holder.getDeleteButton().setVisibility(View.GONE);
        }

        holder.getItemRoot().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The type is checked again at click time; the add cell opens the chooser, a
                // picked image opens the pager at its index.
                if (AppealPickerAdapter.this.getItemViewType(position) == 2) {
                    ImagePagerActivity.launchFromOrder(activity, (List) images, position, -1L);
                } else {
                    choosePictures();
                }

            }
        }));
        holder.getDeleteButton().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Removes by the position captured at bind time; notifyDataSetChanged rebinds
                // every cell so each listener gets its new index, and the add cell returns once
                // fewer than maxCount remain.
                images.remove(position);
                AppealPickerAdapter.this.notifyDataSetChanged();
            }
        }));
    }

    public AppealImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_appeal_images_item, parent, false);
        return new AppealImageViewHolder(view);
    }

    private final void choosePictures() {
        // The quota is the room left, e.g. with maxCount 9 and 4 picked Matisse allows 5; the add
        // cell exists only below maxCount, so the quota is at least 1.
        Matisse.from(this.activity).choose((Set) EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)).countable(true).maxSelectable(this.maxCount - this.images.size()).theme(com.zhihu.matisse.R.style.Matisse_Dracula).imageEngine((ImageEngine) (new GlideEngine()));
        this.startMatisseActivity(801);
    }

    private final void startMatisseActivity(int requestCode) {
        // The chooser is started from whatever activity is on top of BaseApp.gStack, so that
        // activity receives the 801 result; with no top activity nothing opens.
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity != null) {
            topActivity.startActivityForResult(new Intent((Context) topActivity, MatisseActivity2.class), requestCode);
        }

    }

    public final void addImages(List<String> images) {
        // URLs are wrapped as given, without the CDN mapping the result adapter applies, and
        // appended after existing images; the total is not checked against maxCount here.
        List<ImageBean> newImages = new ArrayList<>(images.size());

        for (String url : images) {
            ImageBean image = new ImageBean();
            image.setImageUrl(url);
            newImages.add(image);
        }

        this.images.addAll(newImages);
        this.notifyDataSetChanged();
    }

    public final List<String> getImageUrls() {
        List<String> urls = new ArrayList<>(this.images.size());

        for (ImageBean image : this.images) {
            urls.add(image.getImageUrl());
        }

        return urls;
    }

    // One extra cell for the add button while fewer than maxCount images are picked
    @Override
    public int getItemCount() {
        // E.g. 3 picked gives 4 cells, the last being the add cell; 9 picked gives 9 cells and no
        // add cell.
        return this.images.size() < this.maxCount ? this.images.size() + 1 : this.images.size();
    }

    // 2: a picked image, 1: the add button
    @Override
    public int getItemViewType(int position) {
        return position < this.images.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(AppealImageViewHolder holder, int position) {
        this.bindImage(holder, position);
    }

    @Override
    public AppealImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createImageViewHolder(parent, viewType);
    }

    public AppealPickerAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.images = new ArrayList<>();
        // Fixed at nine; both the add cell and the chooser's quota derive from it.
        this.maxCount = 9;
    }
}
