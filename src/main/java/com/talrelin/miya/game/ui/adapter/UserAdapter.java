/*
 * Lists game users as result rows, one row per entry in the list given to the constructor. Each
 * row view is built with the GameResult. It is then bound with its user, the GamePlayer stored in
 * the map under that user's info.id, its position and the same GameResult. The list and map are
 * held by reference, so later changes to them show only after the adapter is notified.
 */
package com.talrelin.miya.game.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.game.ui.view.GameResultItemView;

import proto.game.GameMessages;
import proto.model.HallModels;

import java.util.HashMap;
import java.util.List;

public final class UserAdapter
  extends RecyclerView.Adapter<UserViewHolder>
{
  private final HashMap<Long, GameMessages.GamePlayer> gameResults;
  private final GameMessages.GameResult callback;
  private final List<HallModels.GameUser> users;
  
  public UserAdapter(List<HallModels.GameUser> userList, HashMap<Long, GameMessages.GamePlayer> playerResults, GameMessages.GameResult gameResult)
  {
    this.users = userList;
    this.gameResults = playerResults;
    this.callback = gameResult;
  }
  
  @Override
  public void onBindViewHolder(UserViewHolder holder, int position)
  {
    bindUserHolder(holder, position);
  }
  
  @Override
  public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return createUserHolder(parent, viewType);
  }
  
  public UserViewHolder createUserHolder(ViewGroup parent, int viewType)
  {
    Context context = parent.getContext();
    GameResultItemView itemView = new GameResultItemView(context);
    itemView.inflateLayout(this.callback);
    // Each row fills the width and wraps its
    // content's height.
    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new UserViewHolder(itemView);
  }
  
  @Override
  public int getItemCount()
  {
    return this.users.size();
  }
  
  public void bindUserHolder(UserViewHolder holder, int position)
  {
    // A user with no entry in the map gets null as its player result. The id is boxed to Long so
    // the lookup matches the map's Long keys.
    holder.getView().updateView(this.users.get(position), this.gameResults.get(Long.valueOf(this.users.get(position).info.id)), position, this.callback);
  }
}
