/*
 * Supplies a three-column room card: getAdapter returns a CardItemGridRoom3PBigAdapter bound to
 * the fragment or, failing that, to the context. onRecyvlerAttach installs a three-column
 * GridLayoutManager with spacing between the cells.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom3PBigAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalsarel.DisplayUtil;

/**
 * 房间的gridview样式 3列
 */

public class HallCardGridRoom3PBigFactory extends CommonBaseCardFactory {
    public HallCardGridRoom3PBigFactory(Context context) {
        super(context);
    }

    public HallCardGridRoom3PBigFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public BaseCardItemAdapter getAdapter() {
        // The fragment takes precedence over the context, and a new adapter is built on each call.
        if (null != fragment){
            return new CardItemGridRoom3PBigAdapter(fragment);
        }
        return new CardItemGridRoom3PBigAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // The spacing is DisplayUtil.dip2px(4), and repeated calls on one RecyclerView stack
        // further decorations.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

}
