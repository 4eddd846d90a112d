/*
 * Opens a chosen user's home page through the Flutter service, with the signed-in user as viewer.
 * invoke keeps the request so the arrival callback fires once before the page is opened. The
 * target id comes from the playId query parameter.
 */
package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.flutter.IFlutterService;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.dalvenix.core.service.ServiceLocator;

public class UserPageRouter extends BaseRouterAction {

  private UriRequest request;

  @Override
  public void invoke(UriRequest request) {
    this.request = request;
    super.invoke(request);
  }

  @Override
  protected void onTransformParams(Postcard postcard, Uri uri) {
    if (request != null && request.getNavigationCallback() != null) {
      request.getNavigationCallback().onArrival(postcard);
      request = null;
    }
    // Without a playId, only the arrival callback runs and no page opens.
    String playId = uri.getQueryParameter("playId");
    if (playId != null) {
      try {
        // A non-numeric playId throws here and is caught and printed; playId=123 opens user 123's
        // page with the master id as viewer.
        long userId = Long.parseLong(playId);
        long masterId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        if (BaseApp.gStack.getTopActivity() != null) {
          ServiceLocator.getService(IFlutterService.class).toUserHomePage(masterId, userId);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected String parseAction(String action) {
    return "/flutter/page";
  }

  @Override
  protected boolean shouldDirectJump() {
    return false;
  }
}
