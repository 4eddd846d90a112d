/*
 * Supplies a card whose items come from CardItemNearbyListAdapter, stacked vertically with
 * separators between them. onRecyvlerAttach builds a vertical layout manager and a
 * SpaceItemDecoration coloured from a skin resource, then installs both on the card's
 * RecyclerView.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.dalvenix.core.util.ScreenUtils;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.adapter.CardItemNearbyListAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;

public final class HallCardNearbyListFactory extends CommonBaseCardFactory {
    public HallCardNearbyListFactory(Context context) {
        super(context);

    }

    public HallCardNearbyListFactory(Fragment fragment) {
        super(fragment);

    }

    @Override
    public BaseCardItemAdapter<?, ?> getAdapter() {
        // Uses the fragment-based adapter when a fragment was given and the context-based one
        // otherwise; each call makes a new instance.
        return fragment != null ? new CardItemNearbyListAdapter(fragment) : new CardItemNearbyListAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);

        int color = context.getResources().getColor(R.color.color_F3F3F3);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, RecyclerView.VERTICAL, 1, color);

        // The spacing is given in dp and converted by ScreenUtils, so it scales with density.
        spaceItemDecoration.setSpace(ScreenUtils.dip2px(78));

        // addItemDecoration appends rather than replaces, so attaching the same RecyclerView twice
        // would stack two decorations.
        recyclerView.addItemDecoration(spaceItemDecoration);

        recyclerView.setLayoutManager(linearLayoutManager);

    }


}
