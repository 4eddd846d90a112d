/*
 * Chair list for the e-sport room: it reuses the common room chair view, but lays the chairs out
 * in a single horizontal row and uses an e-sport presenter and adapter.
 */
package com.vellara.app.esport.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;
import com.vellara.app.room.home.chair.userchair.RoomChairsView;

import java.util.List;

public final class RoomESportChairsView extends RoomChairsView implements ESportChairsContract{

  public RoomESportChairsView(Context context) {
    this(context, null);
  }

  public RoomESportChairsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomESportChairsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected RoomChairsPresenter newPresenter() {
    // Supplies the e-sport presenter in place of the base one.
    return new ESportChairsPresenter();
  }

  @Override
  protected void setupGrid(final List<ChairBean> list, int type){
    // A new horizontal layout manager is built on every call, so the chairs scroll sideways in one
    // row.
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    RecyclerView recyclerView = playerListView;
    recyclerView.setLayoutManager(manager);
    // The adapter is created only on the first call; later calls keep it and do not pass it the
    // new list.
    if (chairAdapter == null){
      chairAdapter = new ESportChairsAdapter(mPresenter, list);
      // Stable ids let RecyclerView keep item views matched to chairs across data changes. They
      // are set on the new adapter only: an attached one has observers and rejects the change.
      chairAdapter.setHasStableIds(true);
    }
    RecyclerView recyclerView2 = playerListView;
    recyclerView2.setAdapter(chairAdapter);
  }

  /**
   * Does nothing for this room type; the player id is ignored.
   */
  @Override
  public void showPlayerPopup(long playerId) {

  }
}
