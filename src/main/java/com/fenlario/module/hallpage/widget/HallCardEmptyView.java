package com.fenlario.module.hallpage.widget;

import android.content.Context;

import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

/**
 * The empty picture of a card built by a hall card factory, shown while the card has no entries.
 */
public class HallCardEmptyView extends NoDataCardView {

    public HallCardEmptyView(Context context) {
        super(context);
    }

    public void bind(HallModBean bean, BaseHallCardFactory.CardViewHolder holder) {
        bind(bean, holder.contentView);
    }
}
