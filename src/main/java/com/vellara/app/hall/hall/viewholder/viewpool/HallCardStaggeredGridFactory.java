/*
 * Supplies a card whose items come from CardItemStaggeredAdapter, laid out as a two-column
 * vertical staggered grid. getAdapter picks the adapter constructor by whether a fragment was
 * given, and onRecyvlerAttach installs the grid layout manager together with a spacing decoration.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.dalvenix.core.util.ScreenUtils;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemStaggeredAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;

public class HallCardStaggeredGridFactory extends CommonBaseCardFactory {
    public HallCardStaggeredGridFactory(Context context) {
        super(context);
    }

    public HallCardStaggeredGridFactory(Fragment fragment) {
        super(fragment);
    }


    @Override
    public BaseCardItemAdapter getAdapter() {
        // Uses the fragment-based adapter when a fragment exists and the context-based one
        // otherwise; each call makes a new instance.
        return fragment != null ? new CardItemStaggeredAdapter(fragment) : new CardItemStaggeredAdapter(context);

    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The spacing is 4 dp converted to pixels by ScreenUtils. The decoration is appended, so
        // repeated attaches would add it again.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dip2px(4), false));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
