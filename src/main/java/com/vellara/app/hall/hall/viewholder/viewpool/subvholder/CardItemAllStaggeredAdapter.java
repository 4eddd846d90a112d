/*
 * Mixes different card kinds in one list by letting each StaggeredCardItem choose its holder.
 * getItemViewType returns the item's viewType. onCreateViewHolder maps 0 to an order card built
 * from the id, name and type of mHallModBean, 1 to a card from CardHolderFactory, and any other
 * value to an empty holder.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.card.CardHolderFactory;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.card.OrderCardFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;

import proto.hall.HallBeans.StaggeredCardItem;

/**
 * Description  两个card荣一体
 */
public final class CardItemAllStaggeredAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<StaggeredCardItem>, StaggeredCardItem> {
    public CardItemAllStaggeredAdapter(Context context) {
        super(context);
    }

    public CardItemAllStaggeredAdapter(Fragment fragment) {
        super(fragment);
    }


    /**
     * Fallback for unknown view types: it wraps a bare View created in code, so initView has
     * nothing to look up.
     */
    public static final class EmptyViewHolder extends BaseCardViewHolder<StaggeredCardItem> {
        public EmptyViewHolder(@NonNull  View itemView) {
            super(itemView);
        }

        @Override
        public void initView(@NonNull  View root) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        return  mDatas.get(position).viewType;
    }

    @NonNull
    @Override
    public BaseCardViewHolder<StaggeredCardItem> onCreateViewHolder(@NonNull ViewGroup parent,
                                                                    int viewType) {
        switch (viewType) {
            case 0:
                // Reads mHallModBean, so that field must be set before the first holder of type 0
                // is created.
                return (BaseCardViewHolder) OrderCardFactory.Companion.create(parent, mHallModBean.getId(), mHallModBean.getName(), mHallModBean.getType());
            case 1:
                return (BaseCardViewHolder) CardHolderFactory.Companion.create(parent);
            default:
                return new EmptyViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        return null;
    }


}
