package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.talrelin.miya.config.AppConfig2;

/**
 * The "profit" action: the user's income page, the web page the "me" page's profit row opens.
 */
public class ProfitActivity extends BaseRouterAction {

  protected void onTransformParams(Postcard postcard, Uri uri) {
    postcard.withString("url", AppConfig2.getProfitUrl());
  }

  @Override
  protected String parseAction(String action) {
    return "/common/webview/XWebViewActivity";
  }

}
