/*
 * Supplies a card whose items come from CardItemRankAdapter, shown in a plain vertical list with
 * no decoration.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemRankAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public class HallCardRankFactory extends CommonBaseCardFactory {


    public HallCardRankFactory(Context context) {
        super(context);

    }

    public HallCardRankFactory(Fragment fragment) {
        super(fragment);

    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        // Built from the fragment when the factory has one and from the context otherwise; each
        // call makes a new adapter.
        return fragment != null ? new CardItemRankAdapter(fragment) : new CardItemRankAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // Only the layout manager is set: items run vertically and are not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));

    }

}
