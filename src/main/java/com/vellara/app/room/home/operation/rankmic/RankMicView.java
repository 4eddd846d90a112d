/*
 * Declares the callbacks a rank-mic screen provides: showing and hiding loading and errors, the
 * result of a sit request, closing, and showing chair nickname entries.
 */
package com.vellara.app.room.home.operation.rankmic;

import app.proto.ChairMessages;

import java.util.List;

public abstract interface RankMicView
{
  public abstract void dismissView();
  
  public abstract void hideLoading();
  
  public abstract void onSitFailure();
  
  public abstract void onSitSuccess();
  
  public abstract void showError();
  
  public abstract void showLoading();
  
  public abstract void showSeats(List<ChairMessages.ChairNickInfo> paramList);
}
