/*
 * Wraps a GameItemView as a RecyclerView row and returns it typed, so binding code needs no cast
 * of itemView.
 */
package com.talrelin.miya.game.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameItemView;

public final class ItemViewHolder
  extends RecyclerView.ViewHolder
{
  private final GameItemView view;
  
  public ItemViewHolder(GameItemView view)
  {
    super((View)view);
    this.view = view;
  }
  
  public final GameItemView getView()
  {
    return this.view;
  }
}
