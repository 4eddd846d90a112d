/*
 * Binds one row per intimate-store entry from a list the adapter owns, which only setGoods fills.
 * Each row shows a single option of its entry, found at bind time, and sends its two taps to the
 * listener. The picture reports the row's current position with the entry id, and the buy button
 * hands over the whole entry with all its options.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;

import java.util.ArrayList;
import java.util.List;

import app.proto.GoodsProto;

/**
 * The background shop's list: each background with the option the shop has selected (its
 * picture, name and price); buying opens the options, the picture its preview.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    public interface GoodsClickListener {
        void onGoodsSelected(GoodsProto.IntimateStoreGoods goods);

        void onGoodsPreview(int pos, long goodId);
    }

    private final Context context;
    private final List<GoodsProto.IntimateStoreGoods> goods = new ArrayList<>();
    private GoodsClickListener listener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setOnGoodsClickListener(GoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row; items must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setGoods(List<GoodsProto.IntimateStoreGoods> items, int type) {
        goods.clear();
        goods.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.shop_background_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final GoodsProto.IntimateStoreGoods item = goods.get(position);
        // An entry with no options shows an empty Goods. Otherwise the first option is replaced by
        // the first flagged one: for [A, B selected, C selected] B shows, and for none selected A
        // shows.
        GoodsProto.Goods shown = item.goods.length > 0 ? item.goods[0] : new GoodsProto.Goods();
        for (GoodsProto.Goods option : item.goods) {
            if (option.selected) {
                // The first option flagged wins, as on the shop's background page.
                shown = option;
                break;
            }
        }
        ImageLoader.load(context, shown.image, holder.picture);
        holder.name.setText(shown.name);
        holder.price.setText(String.valueOf(shown.price));
        holder.picture.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not bind time, because the row may have moved
                // since; it is -1 if the row is no longer bound.
                listener.onGoodsPreview(holder.getBindingAdapterPosition(), item.id);
            }
        });
        holder.buy.setOnClickListener(v -> {
            if (listener != null) {
                // Hands over the entry, not the shown option, so the receiver sees every option.
                listener.onGoodsSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;
        final TextView price;
        final View buy;

        GoodsHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.background_view);
            name = view.findViewById(R.id.tv_name);
            price = view.findViewById(R.id.tv_price);
            buy = view.findViewById(R.id.buyBtn);
        }
    }
}
