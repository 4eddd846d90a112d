/*
 * Gives an order-style hall card a CardItemGridOrder2PAdapter and a two-column grid. getAdapter
 * picks the fragment-bound adapter when a fragment exists and the context-bound one otherwise.
 * onRecyvlerAttach sets the grid and its spacing on the card's RecyclerView.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridOrder2PAdapter;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;

public class HallCardGridOrder2PFactory extends CommonOrderFactory {
   public HallCardGridOrder2PFactory(Context context) {
      super(context);
   }

   public HallCardGridOrder2PFactory(Fragment fragment) {
      super(fragment);
   }

   public BaseCardItemAdapter getAdapter() {
      // A new adapter is created on every call, and the cast only widens the conditional's result
      // to BaseCardItemAdapter.
      return (BaseCardItemAdapter)(this.fragment != null ? new CardItemGridOrder2PAdapter(this.fragment) : new CardItemGridOrder2PAdapter(this.context));
   }

   public void onRecyvlerAttach(RecyclerView recyclerView) {
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
      // The spacing comes from DensityUtils.dpToPx(11.0F), and each repeated call on one
      // RecyclerView adds a further decoration.
      recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(11.0F), false));
   }
}
