/*
 * Supplies the rows of the gift count list. Each row shows an Integer item as text, plus a caption
 * picked from a fixed set of counts. customViewHolder and onBindViewHolder forward to createHolder
 * and bindHolder, and bindHolder reads items through the base class's getItem.
 */
package com.vellara.app.gift.view.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.gift.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

public class GiftNumRecyclerAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // Assumes every holder came from createHolder; a holder of any other type throws
        // ClassCastException here.
        bindHolder((GiftNumHolderView) h, position);
    }

    public GiftNumHolderView createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout params fit the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gift_num_list_item, parent, false);
        return new GiftNumHolderView(view);
    }

    public void bindHolder(GiftNumHolderView holder, int position) {
        // A null item leaves the row untouched, so a recycled row keeps its old text.
        Integer num = (Integer) getItem(position);
        if (num != null) {
            holder.mGiftNumTv.setText("" + num);
            // The caption is cleared first, so a count with no case below, such as 5, never shows
            // a recycled row's earlier caption.
            holder.mGiftNumDes.setText("");
            // Only 1, 10, 30, 38, 66, 188, 520, 1314 and 3344 get a caption; 30 and 38 share the
            // same one.
            switch ((int) num) {
                case 1:
                    holder.mGiftNumDes.setText("\u4e00\u5fc3\u4e00\u610f");
                    break;
                case 10:
                    holder.mGiftNumDes.setText("\u5341\u5168\u5341\u7f8e");
                    break;
                case 38:
                case 30:
                    holder.mGiftNumDes.setText("\u6211\u60f3\u4f60\u4e86");
                    break;
                case 66:
                    holder.mGiftNumDes.setText("\u597d\u8fd0\u8fde\u8fde");
                    break;
                case 188:
                    holder.mGiftNumDes.setText("\u8981\u62b1\u62b1\u4f60");
                    break;
                case 520:
                    holder.mGiftNumDes.setText("\u6211\u559c\u6b22\u4f60");
                    break;
                case 1314:
                    holder.mGiftNumDes.setText("\u4e00\u751f\u4e00\u4e16");
                    break;
                case 3344:
                    holder.mGiftNumDes.setText("\u751f\u751f\u4e16\u4e16");
                    break;
            }
        }
    }

    //定义内部类，继承RecyclerView.ViewHolder
    public class GiftNumHolderView extends RecyclerView.ViewHolder {

        /**
         * The count and caption views of one row, both filled by ButterKnife.bind in the
         * constructor before bindHolder can use them.
         */
        @BindView(R.id.gift_num_tv)
        TextView mGiftNumTv;
        @BindView(R.id.gift_num_des)
        TextView mGiftNumDes;

        public GiftNumHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
