/*
 * Binds a list of gift beans to grid item views and marks the item matching a stored selection.
 * The selection is a pair of gift id and limit-time id, and an item is highlighted only when both
 * match. The setters only store values, so already bound items change only after they are bound
 * again.
 */
package com.vellara.app.gift.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.gift.R;
import com.vellara.app.gift.ui.GiftItemView;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

public class GiftAdapter2 extends BaseRecyclerAdapter {

    /**
     * Both default to zero, so a bean whose gift id and limit-time id are both zero shows as
     * selected before either setter runs.
     */
    private long selectedGiftId = 0;
    private int selectedLimitTimeId = 0;

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindGiftItem((GiftViewHolder) holder, position);
    }

    public void setSelectedGiftId(long giftId) {
        selectedGiftId = giftId;
    }

    public void setSelectedLimitTimeId(int limitTimeId) {
        selectedLimitTimeId = limitTimeId;
    }

    /**
     * The view type is ignored; attachToRoot is false because RecyclerView attaches the item
     * itself.
     */
    public GiftViewHolder createItemHolder(ViewGroup parent, int type) {
        View boxItem = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.gift_grid_item, parent, false);

        return new GiftViewHolder(boxItem);
    }

    /**
     * Positions past the list end and null beans are skipped, leaving the holder's previous
     * content. The explicit false clears a highlight left on a reused holder. Example: selection
     * 5/2 selects bean 5/2 but not 5/0.
     */
    public void bindGiftItem(GiftViewHolder holder, int position) {
        if (position < mDataList.size()) {


            GiftsBean giftsBean = (GiftsBean) mDataList.get(position);
            if(giftsBean != null){
                holder.giftItem.setData(giftsBean);
                if(giftsBean.getGiftId() == selectedGiftId
                         && giftsBean.getLimitTimeId() == selectedLimitTimeId){
                    holder.giftItem.setSelect(true);
                }else{
                    holder.giftItem.setSelect(false);
                }

            }
        }
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {

        GiftItemView giftItem;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftItem = itemView.findViewById(R.id.item_view);

        }

    }
}
