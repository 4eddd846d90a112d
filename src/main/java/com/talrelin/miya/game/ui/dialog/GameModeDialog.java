/*
 * Shows a GameModeDialogView filled with the modes from the session's GameInfo and writes the
 * chosen robot and map settings back to IGameService. onCreateDialogView builds the view and its
 * selection callback. buildDialog then passes the modes through getScope, which needs gameView to
 * be set already.
 */
package com.talrelin.miya.game.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garradex.miya.service.game.IGameService;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.game.ui.view.GameModeDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.proto.GameProto;

public final class GameModeDialog
  extends SimpleDialogHelper
{
  private GameModeDialogView gameView;
  
  public GameModeDialog(Activity activity)
  {
    super(activity);
  }
  
  @Override
  public View onCreateDialogView()
  {
    // With no activity there is nothing to build the view on, so null is returned and gameView
    // stays null.
    if (getActivity() != null)
    {
      this.gameView = new GameModeDialogView((Context)getActivity());
      GameModeDialogView view = this.gameView;
      if (view != null) {
        view.setOnGameModeSelected(new Function2<Boolean, Integer, Unit>()
        {
          @Override
          public Unit invoke(Boolean needRobot, Integer mapMode)
          {
            // Both settings are written before dismiss, so anything that runs on dismissal already
            // sees the new values.
            ServiceLocator.getService(IGameService.class).setNeedRobot(needRobot.booleanValue());
            ServiceLocator.getService(IGameService.class).setMapMode(mapMode.intValue());
            GameModeDialog.this.dismiss();
            return Unit.INSTANCE;
          }
        });
      }
      return (View)this.gameView;
    }
    return null;
  }
  
  @Override
  protected void buildDialog()
  {
    super.buildDialog();
    getScope();
  }
  
  private final void getScope()
  {
    GameProto.GameInfo gameInfo = ServiceLocator.getService(IGameService.class).getGameSession().getGameInfo();
    // No modes are shown while the session has no GameInfo.
    if (gameInfo != null)
    {
      GameModeDialogView view = this.gameView;
      if (view != null) {
        view.showGameModes(gameInfo.modes);
      }
    }
  }
}
