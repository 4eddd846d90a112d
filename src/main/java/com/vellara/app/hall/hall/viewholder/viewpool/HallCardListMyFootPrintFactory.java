/*
 * Builds the footprint card as a vertical list made of two vlayout sub-adapters that are both
 * given the same HallModBean: a FootPrintSubAdapter entry and a CardItemListMyFootPrintAdapter for
 * the items. A tap on the footprint entry goes to the inherited doClickAction. A successful clear
 * event empties the shared bean, rebinds the empty view and refreshes the adapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListMyFootPrintAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.FootPrintSubAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HallCardListMyFootPrintFactory extends CommonBaseCardFactory {

    public HallCardListMyFootPrintFactory(Context context) {
        super(context);
    }

    public HallCardListMyFootPrintFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return fragment != null ? new CardItemListMyFootPrintAdapter(fragment) : new CardItemListMyFootPrintAdapter(context);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public List<DelegateAdapter.Adapter> createSubAdapters(HallModBean data) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        FootPrintSubAdapter footPrintAdapter = new FootPrintSubAdapter();
        footPrintAdapter.setHallModBean(data);
        footPrintAdapter.setListener(new FootPrintSubAdapter.FootPrintListener() {
            @Override
            public void onClick(HallModBean data) {
                doClickAction(data);
            }
        });
        adapters.add(footPrintAdapter);

        // This is a separate adapter instance from the one getAdapter returns. The cast is needed
        // because the variable is typed as DelegateAdapter.Adapter.
        DelegateAdapter.Adapter subAdapter = fragment != null ? new CardItemListMyFootPrintAdapter(fragment) : new CardItemListMyFootPrintAdapter(context);
        ((CardItemListMyFootPrintAdapter)subAdapter).setHallModBean(data);
        adapters.add(subAdapter);

        return adapters;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL,false);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context,RecyclerView.VERTICAL, 1, context.getResources().getColor(R.color.COLOR_L1));
        // The bottom space is 80 dp through DensityUtil, whereas the collection and sex-room lists
        // use 78 dp through DisplayUtil.
        itemDecoration.setBottomSpace(DensityUtil.dpToPx(context, 80.0F));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void doClearFootPrint(FootPrintClearEvent event){
        // Only a successful event changes anything. On failure the bean, views and adapter are
        // left as they were and no toast appears.
        if(event.isSuccess()){
            // Empties both the raw data bytes and the item list, so the empty view then binds
            // against a bean with zero items.
            mHallModBean.setData(new byte[0]);
            mHallModBean.getItems().clear();

            // The empty view and the adapter may each be null, hence the checks; the bean is
            // cleared either way.
            if(mHallCardEmptyView!=null){
                mHallCardEmptyView.bind(mHallModBean,mViewHolder);
            }

            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
            ToastUtils.show3("清除成功");
        }
    }
}
