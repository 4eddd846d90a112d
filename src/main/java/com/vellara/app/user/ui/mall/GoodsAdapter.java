/*
 * Serves store goods to an AdapterView grid from the list handed in, which it keeps without
 * copying. Each cell is inflated once from user_mall_goods_item and reused through convertView.
 * The selected cell gets a light background and every other cell a transparent one, so a reused
 * cell never keeps an old mark. setSelectedPosition only stores the index; the grid shows the new
 * mark after getView runs again for its cells.
 */
package com.vellara.app.user.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;

import java.util.List;

import app.proto.StoreProto;

/** The store's goods grid: picture, name and gold price; the selected one is marked. */
public class GoodsAdapter extends BaseAdapter {
    private final Context context;
    private final List<StoreProto.StoreGoods> goodsList;
    /**
     * Starts at 0, so the first item is marked before any pick.
     */
    private int selectedPosition;

    public GoodsAdapter(Context context, List<StoreProto.StoreGoods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public StoreProto.StoreGoods getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return goodsList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_mall_goods_item, parent, false);
        }
        StoreProto.StoreGoods goods = goodsList.get(position);
        ImageLoader.load(context, goods.image, R.drawable.skin_ic_default_liwu, (ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(goods.name);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(goods.propPrice + "金币");
        convertView.setBackgroundColor(position == selectedPosition ? 0xFFFFE4D6 : 0x00000000);
        return convertView;
    }
}
