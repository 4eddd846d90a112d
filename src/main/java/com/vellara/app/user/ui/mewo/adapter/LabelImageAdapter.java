/*
 * Shows one image per item. Each item is a storage path that PathData turns into a CDN address
 * before the image loads.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;

public final class LabelImageAdapter extends BaseLayoutAdapter<String> {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url ;
        ImageView ivImage = holder.itemView.findViewById(R.id.label_iv);
        url = this.getItemAt(position);
        // A null or empty path clears the image, so a recycled view does not keep the previous
        // picture.
        if (url == null) {
            url = "";
        }
        if (url.length() > 0) {
            url = PathData.getOssCdnUrl(url);
            ImageLoader2.getInstance().load(ivImage, url);
        } else {
            ivImage.setImageDrawable(null);
        }

    }

    public LabelImageAdapter(@NonNull LayoutHelper layoutHelper, int layoutId, int itemCount, long delayMs) {
        super(layoutHelper, layoutId, itemCount, delayMs);
    }

}
