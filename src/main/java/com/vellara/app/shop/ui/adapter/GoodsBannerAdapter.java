/*
 * Supplies one banner page per intimate-store entry, each a full-size, center-cropped ImageView
 * made in code. Binding loads the image of the first option flagged selected and stops there. An
 * entry with no flagged option gets its image cleared.
 */
package com.vellara.app.shop.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.banner.adapter.BannerAdapter;

import java.util.List;

import app.proto.GoodsProto;

/** The intimate shop's backgrounds, one page each: the picture of the option the shop has selected. */
public class GoodsBannerAdapter extends BannerAdapter<GoodsProto.IntimateStoreGoods, GoodsBannerAdapter.ImageHolder> {

    public GoodsBannerAdapter(List<GoodsProto.IntimateStoreGoods> goods) {
        super(goods);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The plain ground shows while a picture loads, and where it has none.
        image.setBackgroundColor(0xFFD7DCE8);
        return new ImageHolder(image);
    }

    @Override
    public void onBindView(ImageHolder holder, GoodsProto.IntimateStoreGoods data, int position, int size) {
        // Unlike the list adapter, there is no fallback to the first option: [A, B selected] loads
        // B, and [A, B] shows only the plain ground. Clearing matters because pages are recycled
        // and would otherwise keep the previous entry's picture.
        for (GoodsProto.Goods option : data.goods) {
            if (option.selected) {
                ImageLoader.load(holder.itemView.getContext(), option.image, (ImageView) holder.itemView);
                return;
            }
        }
        ((ImageView) holder.itemView).setImageDrawable(null);
    }

    /**
     * Holds nothing beyond the ImageView itself, which binding reaches through itemView.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }
}
