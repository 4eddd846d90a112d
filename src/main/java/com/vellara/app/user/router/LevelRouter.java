/*
 * Routes to the level screen, adding no parameters and returning the same path whatever action
 * string arrives.
 */
package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

public class LevelRouter extends BaseRouterAction {

  protected void onTransformParams(Postcard postcard, Uri uri) {
  }

  @Override
  protected String parseAction(String action) {
    return "/user/ui/LevelConroller";
  }

}
