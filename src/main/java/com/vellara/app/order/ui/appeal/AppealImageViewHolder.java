/*
 * Holds one image cell for both appeal image adapters: the cell root, its rounded picture and its
 * delete icon. The item layout must contain R.id.riv as a RoundedImageView and R.id.deleteImage as
 * an ImageView, or the casts fail.
 */
package com.vellara.app.order.ui.appeal;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vellara.app.order.R;

/**
 * @Description 申述结果的ViewHolder
 */
public final class AppealImageViewHolder extends RecyclerView.ViewHolder {
    private final View itemRoot;
    private final RoundedImageView image;
    private final ImageView deleteButton;

    public final View getItemRoot() {
        return this.itemRoot;
    }

    public final RoundedImageView getImage() {
        return this.image;
    }

    public final ImageView getDeleteButton() {
        return this.deleteButton;
    }

    public AppealImageViewHolder(View item) {
        super(item);
        this.itemRoot = item;
        // Both lookups run once per holder, so binding never repeats findViewById.
        View imageView = this.itemRoot.findViewById(R.id.riv);
        this.image = (RoundedImageView) imageView;
        View deleteView = this.itemRoot.findViewById(R.id.deleteImage);
        this.deleteButton = (ImageView) deleteView;
    }

}
