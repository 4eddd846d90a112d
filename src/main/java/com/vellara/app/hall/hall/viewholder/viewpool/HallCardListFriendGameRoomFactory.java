/*
 * Shows friend game rooms as a single horizontally scrolling row inside a hall card. getAdapter
 * builds a CardItemListFriendGameRoomAdapter for the fragment or the context. onRecyvlerAttach
 * sets up the linear layout, the gaps between items and the RecyclerView's own side padding, and
 * getHorMargin returns 0.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.hall.LinearSpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListFriendGameRoomAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.util.DensityUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HallCardListFriendGameRoomFactory extends CommonBaseCardFactory {

    public HallCardListFriendGameRoomFactory(Context context) {
        super(context);
    }

    public HallCardListFriendGameRoomFactory(Fragment fragment) {
        super(fragment);
    }

    @Nullable
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // The fragment takes precedence over the context, and every call creates a new adapter.
        return this.fragment != null ? (BaseCardItemAdapter)(new CardItemListFriendGameRoomAdapter(this.fragment)) : ((BaseCardItemAdapter)(new CardItemListFriendGameRoomAdapter(this.context)));
    }

    @Override
    public int getHorMargin() {
        // Returns 0. The side inset is applied instead as RecyclerView padding in
        // onRecyvlerAttach.
        return 0;
    }

    public void onRecyvlerAttach(@NotNull RecyclerView recyclerView) {
        // The arguments follow LinearLayoutManager's (context, orientation, reverseLayout) order,
        // where orientation 0 is HORIZONTAL, so the items form one scrolling row that is not
        // reversed.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(), 0, false);
        // The decoration is built with 16dp from DensityUtil as one of its spacing values and 0
        // for the others.
        LinearSpaceItemDecoration itemDecoration = new LinearSpaceItemDecoration(recyclerView.getContext(), 0, DensityUtil.dpToPx(recyclerView.getContext(),16.0f), 0);
        // Turning off includeEdge keeps the decoration from adding space at the outer edges,
        // because the padding below already insets the row.
        itemDecoration.setIncludeEdge(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // Both sides get CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN as padding, so the first
        // and last items start inset from the card edges.
        recyclerView.setPadding(CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0, CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0);
        // With clipToPadding off, the items still draw inside the padding while scrolling, and the
        // row scrolls edge to edge while resting inset.
        recyclerView.setClipToPadding(false);
    }
}
