/*
 * Supplies a three-column room card with wider gaps and its own background drawable. getAdapter
 * returns a CardItemGridRoom3PSmallAdapter bound to the fragment or the context. onRecyvlerAttach
 * sets up the grid, the spacing and the background, and useSubAdapter keeps this card on the
 * single-adapter path.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom3PSmallAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.skin.R;
import com.dalsarel.DisplayUtil;

/**
 * 房间的gridview样式 3列
 */

public class HallCardGridRoom3PSmallFactory extends CommonBaseCardFactory {
    public HallCardGridRoom3PSmallFactory(Context context) {
        super(context);
    }

    public HallCardGridRoom3PSmallFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        // The fragment takes precedence over the context, and a new adapter is built on each call.
        if (null != fragment) {
            return new CardItemGridRoom3PSmallAdapter(fragment);
        }
        return new CardItemGridRoom3PSmallAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(),
            3);
        // The gap is DisplayUtil.dip2px(11), wider than the 4 used by the Room3PBig card.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px(11), false);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The hall_card_room3p_bg drawable goes on the RecyclerView itself, so it sits behind the
        // whole grid rather than behind single cells.
        recyclerView.setBackgroundResource(R.drawable.hall_card_room3p_bg);
    }

    @Override
    public boolean useSubAdapter() {
        // Returning false keeps this card on a single adapter from getAdapter and off the
        // sub-adapter path.
        return false;
    }
}
