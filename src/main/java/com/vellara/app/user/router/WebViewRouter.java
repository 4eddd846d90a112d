/*
 * Routes to the web view activity, passing the withdraw-income address from UrlConfig as the url
 * extra; a null postcard gets no extra.
 */
package com.vellara.app.user.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class WebViewRouter extends BaseRouterAction {

  @Override
  protected void onTransformParams(Postcard postcard, Uri uri) {
    if (postcard != null) {
      postcard.withString("url", UrlConfig.getWithdrawIncomeUrl());
    }
  }

  @Override
  protected String parseAction(String action) {
    return "/common/webview/XWebViewActivity";
  }
}
