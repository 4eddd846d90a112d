/*
 * Supplies the adapter and the grid layout for one kind of hall card. getAdapter builds a
 * CardItemGridRoomNearAdapter, bound to the fragment when one was given and to the context
 * otherwise. onRecyvlerAttach turns the card's RecyclerView into a three-column grid with spaced
 * items.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoomNearAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalsarel.DisplayUtil;

public class HallCardGridNearFactory extends CommonBaseCardFactory {
    public HallCardGridNearFactory(Context context) {
        super(context);
    }

    public HallCardGridNearFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        // The fragment takes precedence over the context, and every call returns a new adapter
        // instance.
        if (null != fragment){
            return new CardItemGridRoomNearAdapter(fragment);
        }
        return new CardItemGridRoomNearAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // Each call adds another SpaceItemDecoration with DisplayUtil.dip2px(4) spacing, so
        // attaching the same RecyclerView twice would stack the gaps.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
