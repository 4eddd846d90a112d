/*
 * Gang-up room chair grid with four columns, where FirstRowSpanLookup gives the first chair a
 * whole row and vertical scrolling is turned off. The gang-up presenter and adapter replace the
 * base ones. findView binds playerListView from this view's own layout, and setupGrid then uses
 * it.
 */
package com.vellara.app.gangup.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.gangup.R;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;
import com.vellara.app.room.home.chair.userchair.RoomChairsView;

import java.util.List;

public final class GangUpRoomChairsView extends RoomChairsView implements GangUpChairsContract {

  public GangUpRoomChairsView(Context context) {
    super(context);
  }

  public GangUpRoomChairsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GangUpRoomChairsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected RoomChairsPresenter newPresenter() {
    return (RoomChairsPresenter) new GangUpChairsPresenter();
  }

  @Override
  protected void setupGrid(final List<ChairBean> list, int type){
    // With four spans, nine chairs lay out as one full-width chair followed by two rows of four.
    GridLayoutManager manager = new GridLayoutManager(getContext(), 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    manager.setSpanSizeLookup(new FirstRowSpanLookup());
    playerListView.setLayoutManager(manager);
    // Built only once; later calls reuse it without the new list. Stable ids are set before the
    // adapter is ever attached.
    if (chairAdapter == null){
      chairAdapter = new GangUpRoomChairsAdapter(mPresenter, list);
      chairAdapter.setHasStableIds(true);
    }
    playerListView.setAdapter(chairAdapter);
  }

  @Override
  public int getContentViewId() {
    return R.layout.gangup_room_chairs_view;
  }

  @Override
  protected void findView() {
    this.playerListView = (RecyclerView)this.findViewById(R.id.rvGangupChairs);
  }
}
