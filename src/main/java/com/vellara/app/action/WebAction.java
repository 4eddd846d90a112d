package com.vellara.app.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.vellara.app.activitys.webview.WebViewConstans;
import com.dalvenix.core.router.action.BaseRouterAction;

/** Router action web, shareweb and charge: the link's page in the web view screen, its parameters (url, title...) as extras. */
public class WebAction extends BaseRouterAction {
    @Override
    protected String parseAction(String action) {
        return WebViewConstans.XWebViewActivity;
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
