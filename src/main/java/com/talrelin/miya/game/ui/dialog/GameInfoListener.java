/*
 * Single-method callback that receives a GameMessages.GameInfo, leaving implementers to decide
 * what to do with it.
 */
package com.talrelin.miya.game.ui.dialog;

import proto.game.GameMessages;

public abstract interface GameInfoListener
{
  public abstract void onGameInfoChanged(GameMessages.GameInfo gameInfo);
}
