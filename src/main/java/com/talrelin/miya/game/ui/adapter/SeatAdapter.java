/*
 * Feeds a RecyclerView the first seats of the current room, reading the seat count and chairs from
 * the IGameService session on each call. Each bound row gets its chair, or null when the room has
 * no chair at that index. It also gets a tap handler that passes the row position to onSeatClick.
 */
package com.talrelin.miya.game.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.game.ui.view.GameUserPrepareItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import proto.game.GameMessages;

/**
 * Shows the first four seats of the current game room.
 */
public final class SeatAdapter
  extends RecyclerView.Adapter<SeatViewHolder>
{
  /** Told the seat index when an empty seat is tapped by a user who is not playing yet. */
  private Function1<? super Integer, Unit> onSeatClick;

  /**
   * Rows that are already bound keep the listener they captured in bindSeatHolder, so a new
   * listener reaches a row only when that row is bound again.
   */
  public final void setOnSeatClick(Function1<? super Integer, Unit> onSeatClick)
  {
    this.onSeatClick = onSeatClick;
  }

  @Override
  public void onBindViewHolder(SeatViewHolder holder, int position)
  {
    bindSeatHolder(holder, position);
  }
  
  @Override
  public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return createSeatHolder(parent, viewType);
  }
  
  public SeatViewHolder createSeatHolder(ViewGroup parent, int viewType)
  {
    Context context = parent.getContext();
    GameUserPrepareItemView itemView = new GameUserPrepareItemView(context);
    return new SeatViewHolder(itemView);
  }
  
  @Override
  public int getItemCount()
  {
    // For example, 6 seats gives 4 rows, 3 seats gives 3 rows, and 0 or 1 seat gives 2 rows.
    int seatCount = ServiceLocator.getService(IGameService.class).getGameSession().getSeatCount();
    // at most four seats here, and never fewer than two
    if (seatCount > 4) {
      seatCount = 4;
    } else if ((seatCount == 0) || (seatCount < 2)) {
      seatCount = 2;
    }
    return seatCount;
  }
  
  public void bindSeatHolder(SeatViewHolder holder, int position)
  {
    GameMessages.GameRoomInfo roomInfo = ServiceLocator.getService(IGameService.class).getGameSession().getCurrentGameRoomInfo();
    int chairCount;
    if (roomInfo != null)
    {
      GameMessages.GameChairInfo[] chairs = roomInfo.chairs;
      if (chairs != null) {
        chairCount = chairs.length;
      } else {
        chairCount = 0;
      }
    }
    else
    {
      chairCount = 0;
    }
    // Rows beyond the chair array show an empty seat. For example, row 3 is empty when only three
    // chairs exist.
    if (position < chairCount)
    {
      roomInfo = ServiceLocator.getService(IGameService.class).getGameSession().getCurrentGameRoomInfo();
      GameMessages.GameChairInfo[] chairs = roomInfo.chairs;
      GameMessages.GameChairInfo chair = chairs[position];
      holder.getView().updateView(chair, 2);
    }
    else
    {
      holder.getView().updateView(null, 2);
    }
    // The listener and position are copied to locals, so each handler keeps the values from bind
    // time. With no listener set, null is passed to the view instead of a handler.
    final Function1<? super Integer, Unit> seatClick = this.onSeatClick;
    final int seat = position;
    holder.getView().setOnEmptySeatClick(seatClick == null ? null : new kotlin.jvm.functions.Function0<Unit>()
    {
      @Override
      public Unit invoke()
      {
        return seatClick.invoke(Integer.valueOf(seat));
      }
    });
  }
}
