/*
 * Holds a GameListItemView as a RecyclerView row and returns it typed, so binding code can call
 * its methods without casting itemView.
 */
package com.talrelin.miya.game.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameListItemView;

public final class GameViewHolder
  extends RecyclerView.ViewHolder
{
  private final GameListItemView view;
  
  public GameViewHolder(GameListItemView view)
  {
    super((View)view);
    this.view = view;
  }
  
  public final GameListItemView getView()
  {
    return this.view;
  }
}
