/*
 * Sets up a vertical player list card. getAdapter builds CardItemListPlayerAdpater from the
 * fragment when present, otherwise from the context, and onRecyvlerAttach gives the RecyclerView a
 * vertical wrap-content layout manager and a spacing decoration.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListPlayerAdpater;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public class HallCardListPlayerFactory extends CommonBaseCardFactory {

    public HallCardListPlayerFactory(Context context) {
        super(context);
    }

    public HallCardListPlayerFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return fragment != null ? new CardItemListPlayerAdpater(fragment) : new CardItemListPlayerAdpater(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        // Spacing is 10 dp converted to pixels, with color 0 (fully transparent), unlike the
        // size-1 COLOR_L1 divider used by the collection and sex-room lists.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context,RecyclerView.VERTICAL, DisplayUtil.dip2px(10), 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }
}
