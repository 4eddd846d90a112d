/*
 * Gives the hall card a nested list. getAdapter builds a fresh ActivityCardAdapter for the given
 * context on each call. onRecyvlerAttach gives the inner RecyclerView a vertical, non-reversed
 * wrap-content linear layout.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.ActivityCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

/**
 * Card whose content is a nested list supplied by ActivityCardAdapter.
 */
public class ViewPoolCard extends YuleCardAdapter {


  @Override
  public HallCardAdapter getAdapter(Context context) {
    return new ActivityCardAdapter(context);
  }

  @Override
  public void onRecyvlerAttach(RecyclerView recyclerView) {
    // A wrap-content manager is used so the inner vertical list can take the height of its rows.
    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
  }

}
