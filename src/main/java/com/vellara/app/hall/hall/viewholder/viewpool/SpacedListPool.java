/*
 * Shows SkillOrderAdapter items as a vertical list with 8 dp gaps between items and no gap after
 * the last one. It builds on ViewPoolBaseCard instead of YuleCardAdapter directly.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.SkillOrderAdapter;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public final class SpacedListPool extends ViewPoolBaseCard {
    @Override
    public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context context) {
        return new SkillOrderAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // The divider size is 8 dp converted with com.vellara.app.utils.DisplayUtil, and the color
        // argument is 0.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, DisplayUtil.dp2px(8.0f), 0);
        // Leaves out the divider after the final item, so the list does not end with a trailing
        // gap.
        dividerItemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
