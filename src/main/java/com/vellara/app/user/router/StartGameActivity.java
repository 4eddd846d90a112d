package com.vellara.app.user.router;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.dalvenix.core.router.UriRequest;
import com.garradex.miya.service.report.Report;

/**
 * The "startgame" action: starts the game app by the link it carries for Android (the "android"
 * parameter, the game's own scheme with the room to join), and reports whether it could.
 */
public class StartGameActivity extends BaseRouterAction {

  @Override
  public void invoke(UriRequest request) {
    Uri uri = request.getUri();
    String game = uri.getQueryParameter("bountyId");
    String link = uri.getQueryParameter("android");
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      request.getContext().startActivity(intent);
      Report.onStartGameSuccess(game);
    } catch (Exception e) {
      Report.onStartGameFail(game);
    }
  }

  protected void onTransformParams(Postcard postcard, Uri uri) {
  }

  @Override
  protected String parseAction(String action) {
    return action;
  }

}
