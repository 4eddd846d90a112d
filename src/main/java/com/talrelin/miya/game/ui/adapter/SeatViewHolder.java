/*
 * Wraps a GameUserPrepareItemView as a RecyclerView row. SeatAdapter and ExtraSeatAdapter both
 * create it and reach the view through getView when binding seats.
 */
package com.talrelin.miya.game.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameUserPrepareItemView;

public final class SeatViewHolder
  extends RecyclerView.ViewHolder
{
  private final GameUserPrepareItemView view;
  
  public SeatViewHolder(GameUserPrepareItemView view)
  {
    super((View)view);
    this.view = view;
  }
  
  public final GameUserPrepareItemView getView()
  {
    return this.view;
  }
}
