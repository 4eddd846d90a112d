/*
 * Variant of the sex-room card that builds the same two-part sub-adapter list, using
 * CardItemListRoomSexAdapter2 and a FootPrintSubAdapter created with 1, typed as
 * DelegateAdapter.Adapter<?>. Its attach step also tolerates a null RecyclerView: the divider
 * color then comes from the application context and nothing is attached.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListRoomSexAdapter2;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.FootPrintSubAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

public final class HallCardListRoomSexFactory2 extends CommonBaseCardFactory {

    public HallCardListRoomSexFactory2(Context context) {
        super(context);
    }

    public HallCardListRoomSexFactory2(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        return fragment != null ? new CardItemListRoomSexAdapter2(fragment) : new CardItemListRoomSexAdapter2(context);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public List<DelegateAdapter.Adapter<?>> createSubAdapters(HallModBean data) {
        List<DelegateAdapter.Adapter<?>> adapters = new ArrayList<>();

        // The argument 1 sets this footprint adapter apart from the no-argument form the other
        // factories use.
        FootPrintSubAdapter footPrintAdapter = new FootPrintSubAdapter(1);
        footPrintAdapter.setHallModBean(data);
        footPrintAdapter.setListener(new FootPrintSubAdapter.FootPrintListener() {
            @Override
            public void onClick(HallModBean data) {
                // The listener's parameter shadows the outer data, so this forwards the bean
                // reported by the footprint adapter.
                doClickAction(data);
            }
        });
        adapters.add(footPrintAdapter);

        // Separate from getAdapter's instance; the cast is needed to pass it the bean.
        DelegateAdapter.Adapter<?> subAdapter = fragment != null ? new CardItemListRoomSexAdapter2(fragment) : new CardItemListRoomSexAdapter2(context);
        ((CardItemListRoomSexAdapter2) subAdapter).setHallModBean(data);
        adapters.add(subAdapter);
        return adapters;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // Context stays null when recyclerView is null. The color lookup then falls back to the
        // application context, and the attach calls at the end are skipped.
        Context context = null;
        if(recyclerView!=null) {
            context = recyclerView.getContext();
        }
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        // Starts at 0, but both branches below overwrite it.
        int color = 0;
        if((context)!=null && (context.getResources()!=null)){
            color = context.getResources().getColor(R.color.COLOR_L1);
        }else{
            color = BaseApp.getContext().getResources().getColor(R.color.COLOR_L1);
        }
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context,RecyclerView.VERTICAL, 1, color);
        // Uses 78 dp of bottom space, as HallCardListRoomSexFactory does.
        itemDecoration.setBottomSpace(DisplayUtil.dip2px(78));
        // The layout manager and decoration are built either way, but they are attached only when
        // a RecyclerView exists.
        if(recyclerView!=null) {
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
