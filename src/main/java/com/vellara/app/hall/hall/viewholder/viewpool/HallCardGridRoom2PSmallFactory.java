/*
 * Supplies a two-column room card: getAdapter returns a CardItemGridRoom2PSmallAdpater bound to
 * the fragment when present and to the context otherwise. onRecyvlerAttach installs a two-column
 * GridLayoutManager with spacing between the cells.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom2PSmallAdpater;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalsarel.DisplayUtil;

/**
 * 房间的gridview样式 2列
 */

public class HallCardGridRoom2PSmallFactory extends CommonBaseCardFactory {
    public HallCardGridRoom2PSmallFactory(Context context) {
        super(context);
    }

    public HallCardGridRoom2PSmallFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        // The fragment takes precedence over the context, and every call returns a new adapter.
        if (null != fragment){
            return new CardItemGridRoom2PSmallAdpater(fragment);
        }
        return new CardItemGridRoom2PSmallAdpater(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);

        // The spacing is DisplayUtil.dip2px(4). Because the decoration is added on every call,
        // attaching the same RecyclerView again would add more spacing.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px(4), false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

}
