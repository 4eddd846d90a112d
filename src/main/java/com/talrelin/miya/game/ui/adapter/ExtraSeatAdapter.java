/*
 * Feeds a RecyclerView the seats past the first four. It reads the seat count and the room's
 * chairs from the IGameService session on every call instead of keeping its own state. Position p
 * maps to seat p + 4, so it picks up where SeatAdapter's positions 0 to 3 stop.
 */
package com.talrelin.miya.game.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.game.ui.view.GameUserPrepareItemView;

import proto.game.GameMessages;

/**
 * Shows the seats of the current game room from the fifth one on.
 */
public final class ExtraSeatAdapter
  extends RecyclerView.Adapter<SeatViewHolder>
{
  @Override
  public void onBindViewHolder(SeatViewHolder holder, int position)
  {
    bindExtraSeatHolder(holder, position);
  }
  
  @Override
  public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return createExtraSeatHolder(parent, viewType);
  }
  
  public SeatViewHolder createExtraSeatHolder(ViewGroup parent, int viewType)
  {
    Context context = parent.getContext();
    GameUserPrepareItemView itemView = new GameUserPrepareItemView(context);
    return new SeatViewHolder(itemView);
  }
  
  @Override
  public int getItemCount()
  {
    // With 7 seats this gives 3 rows (seats 4, 5 and 6), and with 4 or fewer seats it gives no
    // rows.
    int seatCount = ServiceLocator.getService(IGameService.class).getGameSession().getSeatCount();
    if (seatCount >= 5) {
      seatCount -= 4;
    } else {
      seatCount = 0;
    }
    return seatCount;
  }
  
  public void bindExtraSeatHolder(SeatViewHolder holder, int position)
  {
    // Row 0 is seat 4, the fifth seat.
    int seatIndex = position + 4;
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
    // A seat with no matching chair entry gets null and is drawn as empty. This also happens when
    // there is no room info or no chair array.
    if (seatIndex < chairCount)
    {
      roomInfo = ServiceLocator.getService(IGameService.class).getGameSession().getCurrentGameRoomInfo();
      GameMessages.GameChairInfo[] chairs = roomInfo.chairs;
      GameMessages.GameChairInfo chair = chairs[seatIndex];
      holder.getView().updateView(chair, 2);
    }
    else
    {
      holder.getView().updateView(null, 2);
    }
  }
}
