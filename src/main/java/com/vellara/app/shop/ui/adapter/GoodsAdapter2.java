/*
 * Fills a grid from its own copy of the goods, which only setGoodsList sets, and each set redraws
 * every cell. getView reuses a recycled row when there is one and rebinds the picture, name,
 * price, level label and buy tap each time. getItemId is the goods' own id.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;

import java.util.ArrayList;
import java.util.List;

import app.proto.GoodsProto;

/** The intimate shop's goods grid: picture, name, price and the intimacy level each needs. */
public class GoodsAdapter2 extends BaseAdapter {

    public interface Listener {
        void onGoodsSelected(GoodsProto.Goods goods);
    }

    private final Context context;
    private final List<GoodsProto.Goods> goodsList = new ArrayList<>();
    private Listener listener;

    public GoodsAdapter2(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list, so later changes to the caller's list show only after another call.
     */
    public void setGoodsList(List<GoodsProto.Goods> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public GoodsProto.Goods getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return goodsList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the grid has no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_prop_layout, parent, false);
        }
        final GoodsProto.Goods goods = goodsList.get(position);
        ImageLoader.load(context, goods.image, R.drawable.skin_ic_default_liwu, (ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(goods.name);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.valueOf(goods.price));
        TextView level = convertView.findViewById(R.id.tv_level);
        // Level 3 shows as Lv.3; a level of 0 or below hides the label, though its text is still
        // set.
        level.setVisibility(goods.level > 0 ? View.VISIBLE : View.GONE);
        level.setText("Lv." + goods.level);
        // The listener is set on every bind so that a reused row buys the goods it now shows, not
        // the one it held before.
        convertView.findViewById(R.id.buyBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoodsSelected(goods);
            }
        });
        return convertView;
    }
}
