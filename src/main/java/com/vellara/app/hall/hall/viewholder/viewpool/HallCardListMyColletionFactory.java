/*
 * Sets up a vertical list card that reuses HallCardListRoomFactory's construction but supplies
 * CardItemListMyCoolletionAdapter and its own decoration. getAdapter builds the adapter from the
 * fragment when one was given, otherwise from the context, and onRecyvlerAttach prepares the
 * RecyclerView the card is attached to.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListMyCoolletionAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;

public class HallCardListMyColletionFactory extends HallCardListRoomFactory {

    public HallCardListMyColletionFactory(Context context) {
        super(context);
    }

    public HallCardListMyColletionFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        return fragment != null ? new CardItemListMyCoolletionAdapter(fragment) : new CardItemListMyCoolletionAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // This replaces the parent's attach step rather than calling it, so the 12 dp transparent
        // spacing from HallCardListRoomFactory is not added to this list.
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context,RecyclerView.VERTICAL, 1, context.getResources().getColor(R.color.COLOR_L1));
        // The bottom space is 78 dp, converted to pixels through DisplayUtil.
        itemDecoration.setBottomSpace(DisplayUtil.dip2px(78));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }
}
