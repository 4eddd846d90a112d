/*
 * Routes to the phone-binding screen with fixed extras whatever the incoming URI holds: login type
 * -1, empty token and changed phone, and canSkip false.
 */
package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

public class BindPhoneRouter extends BaseRouterAction {


  @Override
  protected void onTransformParams(Postcard postcard, Uri uri) {
    postcard.withInt("thirdLoginType", -1);
    postcard.withString("thirdLoginToken", "");
    postcard.withString("changedPhone", "");
    postcard.withBoolean("canSkip", false);
  }

  @Override
  protected String parseAction(String action) {
    return "/login/login/BindPhoneActivity";
  }

}
