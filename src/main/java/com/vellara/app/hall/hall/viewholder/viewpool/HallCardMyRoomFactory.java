/*
 * Supplies a card that renders through the sub-adapter path. useSubAdapter returns true, so the
 * card's content comes from the CreateRoomCardAdapter that createSubAdapter builds, and
 * onRecyvlerAttach sets nothing up.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.card.CreateRoomCardAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;

/**
 * 我的房间
 */
public final class HallCardMyRoomFactory extends CommonBaseCardFactory {

    public HallCardMyRoomFactory(Context context) {
        super(context);
    }

    public HallCardMyRoomFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public DelegateAdapter.Adapter<?> createSubAdapter(HallModBean hallModBean) {
        // Built from the context alone. The passed bean and any fragment are ignored, so every
        // call returns a fresh adapter of the same kind.
        return new CreateRoomCardAdapter(context);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }
}
