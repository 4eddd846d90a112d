/*
 * Gives an order-style hall card a CardItemGridOrder3PAdapter and a three-column grid. getAdapter
 * prefers the fragment over the context when building the adapter. onRecyvlerAttach installs the
 * grid and a two-size spacing decoration.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridOrder3PAdapter;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;

public class HallCardGridOrder3PFactory extends CommonOrderFactory {
   public HallCardGridOrder3PFactory(Context context) {
      super(context);
   }

   public HallCardGridOrder3PFactory(Fragment fragment) {
      super(fragment);
   }

   public BaseCardItemAdapter getAdapter() {
      // A new adapter is created on every call, and the cast only widens the conditional's result
      // to BaseCardItemAdapter.
      return (BaseCardItemAdapter)(this.fragment != null ? new CardItemGridOrder3PAdapter(this.fragment) : new CardItemGridOrder3PAdapter(this.context));
   }

   public void onRecyvlerAttach(RecyclerView recyclerView) {
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
      // This uses the two-size SpaceItemDecoration form, with 12dp and 11dp converted by
      // DensityUtils.dpToPx, where the two-column order card passes a single size.
      recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(11.0F), false));
   }
}
