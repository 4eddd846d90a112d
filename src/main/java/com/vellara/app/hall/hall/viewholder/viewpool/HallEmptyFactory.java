/*
 * Supplies a hall card factory whose cards take no space and show nothing. create builds the
 * holder through the parent factory and then hides its item view. Binding, the inner adapter and
 * recycler attachment do nothing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;

/**
 * Description : 什么都不显示
 */
public class HallEmptyFactory  extends CommonBaseCardFactory {

    public HallEmptyFactory(Context context) {
        super(context);
    }

    public HallEmptyFactory(Fragment fragment) { super(fragment); }

    /**
     * Left empty because the hidden card has no content to fill in.
     */
    @Override
    protected void bindContentData(HallModBean card, BaseHallCardFactory.CardViewHolder holder) {

    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        RecyclerView.ViewHolder cardViewHolder = super.create(parent);
        // GONE rather than INVISIBLE, so the card also gives up its layout space in the list.
        cardViewHolder.itemView.setVisibility(View.GONE);
        return cardViewHolder;
    }
}
