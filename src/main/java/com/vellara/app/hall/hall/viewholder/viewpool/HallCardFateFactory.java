/*
 * Configures the hall's fate card, whose items show in a vertical list. getAdapter supplies a fate
 * item adapter, onRecyvlerAttach sets the inner list's layout manager and spacing decoration, and
 * getHorMargin trims 6dp from the base horizontal margin.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.KerryApp;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListFateAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.utils.DensityUtils;

public final class HallCardFateFactory extends CommonBaseCardFactory {

    public HallCardFateFactory(Context context) {
        super(context);
    }

    public HallCardFateFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // A new adapter is made on each call, built from the fragment when there is one and from
        // the context otherwise.
        if (fragment != null) {
            return new CardItemListFateAdapter(fragment);
        }
        return new CardItemListFateAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        // LinearLayoutManager defaults to vertical orientation, so items stack from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Context decorationContext = recyclerView.getContext();
        int spacing = KerryApp.dip2px(12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(decorationContext, 1, spacing, 0));
    }

    @Override
    public int getHorMargin() {
        // Example: a base margin of 48 pixels at density 3 gives 48 - 18 = 30 pixels.
        return super.getHorMargin() - DensityUtils.dpToPx(6.0F);
    }
}
