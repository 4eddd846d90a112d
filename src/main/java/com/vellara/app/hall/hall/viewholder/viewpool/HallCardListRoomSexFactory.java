/*
 * Builds a vertical room card from two vlayout sub-adapters that are both given the same
 * HallModBean. A FootPrintSubAdapter entry comes first, with taps going to the inherited
 * doClickAction, followed by a CardItemListRoomSexAdapter for the rooms. The layout mirrors the
 * footprint card's, with a size-1 COLOR_L1 divider and 78 dp bottom space, but no clear-footprint
 * handling is overridden here.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListRoomSexAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.FootPrintSubAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;

import java.util.ArrayList;
import java.util.List;

public class HallCardListRoomSexFactory extends CommonBaseCardFactory {

    public HallCardListRoomSexFactory(Context context) {
        super(context);
    }

    public HallCardListRoomSexFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return fragment != null ? new CardItemListRoomSexAdapter(fragment) : new CardItemListRoomSexAdapter(context);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public List<DelegateAdapter.Adapter> createSubAdapters(HallModBean data) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        // Built with the no-argument constructor, whereas HallCardListRoomSexFactory2 passes 1.
        FootPrintSubAdapter footPrintAdapter = new FootPrintSubAdapter();
        footPrintAdapter.setHallModBean(data);
        // The listener's parameter shadows the outer data, so doClickAction gets whatever bean the
        // footprint adapter passes back.
        footPrintAdapter.setListener(new FootPrintSubAdapter.FootPrintListener() {
            @Override
            public void onClick(HallModBean data) {
                doClickAction(data);
            }
        });
        adapters.add(footPrintAdapter);

        // A new instance, separate from the one getAdapter builds; it is cast so the bean can be
        // set on it.
        DelegateAdapter.Adapter subAdapter = fragment != null ? new CardItemListRoomSexAdapter(fragment) : new CardItemListRoomSexAdapter(context);
        ((CardItemListRoomSexAdapter)subAdapter).setHallModBean(data);
        adapters.add(subAdapter);
        return adapters;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context,RecyclerView.VERTICAL, 1, context.getResources().getColor(R.color.COLOR_L1));
        // Uses 78 dp through DisplayUtil.dip2px, whereas the footprint card uses 80 dp through
        // DensityUtil.
        itemDecoration.setBottomSpace(DisplayUtil.dip2px(78));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }

}
