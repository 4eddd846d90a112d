/*
 * Builds a two-column room card that can render as two vlayout sub-adapters sharing one
 * HallModBean: a FootPrintSubAdapter section followed by a CardItemGridRoom2PBigAdapter grid.
 * useSubAdapter returns true to select that path. getAdapter and onRecyvlerAttach still supply the
 * single-adapter form, using the same hall_card_item_room2p item layout.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom2PBigAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.FootPrintSubAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalsarel.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HallCardGridRoom2PBigFactory extends CommonBaseCardFactory {


   public HallCardGridRoom2PBigFactory(Context context) {
      super(context);
   }

   public HallCardGridRoom2PBigFactory(Fragment fragment) {
      super(fragment);
   }


   public BaseCardItemAdapter getAdapter() {
      // Each call returns a new adapter. Unlike createSubAdapters, this method does not check for
      // a null context.
      return (BaseCardItemAdapter)(this.fragment != null ? new CardItemGridRoom2PBigAdapter(this.fragment, R.layout.hall_card_item_room2p) : new CardItemGridRoom2PBigAdapter(this.context, R.layout.hall_card_item_room2p));
   }
   public List<DelegateAdapter.Adapter> createSubAdapters(HallModBean hallModBean) {

      // DelegateAdapter lays out the sections in list order, so the footprint section appears
      // above the room grid.
      List<DelegateAdapter.Adapter> list = new ArrayList<>();

      FootPrintSubAdapter footPrintSubAdapter=new FootPrintSubAdapter();
      footPrintSubAdapter.setHallModBean(hallModBean);
      // A footprint click is routed to this factory's doClickAction with the bean that the
      // sub-adapter reports.
      footPrintSubAdapter.setListener(new FootPrintSubAdapter.FootPrintListener() {
         @Override
         public void onClick(HallModBean hallModBean) {
            HallCardGridRoom2PBigFactory.this.doClickAction(hallModBean);
         }
      });
      list.add(footPrintSubAdapter);

      CardItemGridRoom2PBigAdapter adapter;
      if (this.fragment != null) {
         adapter = new CardItemGridRoom2PBigAdapter(this.fragment, R.layout.hall_card_item_room2p);
      } else {
         // Throws a RuntimeException when neither a fragment nor a context is available, instead
         // of building an adapter with no host.
         if (this.context == null) {
            throw new RuntimeException("both fragment and context are null!");
         }

         adapter = new CardItemGridRoom2PBigAdapter(this.context, R.layout.hall_card_item_room2p);
      }
      // The grid adapter receives the same bean as the footprint section, so both sections show
      // one card's data.
      adapter.setHallModBean(hallModBean);

      list.add(adapter);
      return list;
   }


   public void onRecyvlerAttach(RecyclerView recyclerView) {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
      // Item spacing is DisplayUtil.dip2px(4) across the two columns, and each call adds another
      // decoration.
      recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(4), false));
      recyclerView.setLayoutManager(gridLayoutManager);
   }
   public boolean useSubAdapter() {
      // Returning true marks this card as one that provides sub-adapters from createSubAdapters.
      return true;
   }
}
