/*
 * Opens the signed-in user's own home page through the Flutter service. invoke stores the request
 * so onTransformParams can report arrival to its navigation callback once. It then reads the
 * master profile id and passes it as both viewer and target.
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

public class MyHomeRouter extends BaseRouterAction {

  /**
   * Set by invoke before the base handling runs, and cleared after the arrival callback fires so a
   * later transform does not report again.
   */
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
    try {
      // A failure anywhere in the service and session lookup is caught and printed, and no page
      // opens; the page also opens only while a top activity exists.
      long userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
      if (BaseApp.gStack.getTopActivity() != null) {
        ServiceLocator.getService(IFlutterService.class).toUserHomePage(userId, userId);
      }
    } catch (Exception e) {
      e.printStackTrace();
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
