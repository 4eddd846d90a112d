package com.talrelin.miya.game.ui.dialog;

import h.a.GameMessages;

/**
 * Callback for code that reacts when the GameInfo passed to it changes.
 */
public abstract interface GameInfoListener
{
  public abstract void onGameInfoChanged(GameMessages.GameInfo gameInfo);
}
