/*
 * Sets up a vertical room list card. getAdapter builds CardItemListRoomAdapter from the fragment
 * when present, otherwise from the context, and onRecyvlerAttach installs a vertical wrap-content
 * layout manager with 12 dp transparent spacing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListRoomAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;

public class HallCardListRoomFactory extends CommonBaseCardFactory {

    public HallCardListRoomFactory(Context context) {
        super(context);
    }

    public HallCardListRoomFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return fragment != null ? new CardItemListRoomAdapter(fragment) : new CardItemListRoomAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        // HallCardListMyColletionFactory extends this class but overrides this method without
        // calling it, so this spacing does not reach that list.
        recyclerView.addItemDecoration(new SpaceItemDecoration(context,RecyclerView.VERTICAL, DensityUtil.dpToPx(context, 12.0F),context.getResources().getColor(R.color.transparent)));
        recyclerView.setLayoutManager(layoutManager);
    }
}
