/*
 * Wraps a GameResultItemView as a RecyclerView row. UserAdapter builds it and binds each user's
 * result through getView.
 */
package com.talrelin.miya.game.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameResultItemView;

public final class UserViewHolder
  extends RecyclerView.ViewHolder
{
  private final GameResultItemView view;
  
  public UserViewHolder(GameResultItemView view)
  {
    super((View)view);
    this.view = view;
  }
  
  public final GameResultItemView getView()
  {
    return this.view;
  }
}
