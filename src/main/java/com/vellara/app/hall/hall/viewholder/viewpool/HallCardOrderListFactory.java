/*
 * Supplies a card list backed by CardItemOrderListAdapter on top of CommonOrderFactory. getAdapter
 * picks the adapter constructor by host, and onRecyvlerAttach lays items out vertically with an 8
 * dp gap between them and no divider line.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemOrderListAdapter;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public final class HallCardOrderListFactory extends CommonOrderFactory {
    public HallCardOrderListFactory(Context context) {
        super(context);
    }

    public HallCardOrderListFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // Uses the fragment-based constructor when a fragment was given and the context one
        // otherwise.
        return fragment != null ? new CardItemOrderListAdapter(fragment) : new CardItemOrderListAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // Passes 8 dp as pixels and colour 0. Because the divider is switched off just below, the
        // decoration only adds spacing.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, DensityUtils.dpToPx(8.0F), 0);
        spaceItemDecoration.setShowDivider(false);
        // Each attach to the same RecyclerView appends another decoration, so the gaps would add
        // up.
        recyclerView.addItemDecoration(spaceItemDecoration);

    }

}
