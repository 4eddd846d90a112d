package com.vellara.app.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.vellara.app.activitys.webview.WebViewConstans;
import com.dalvenix.core.router.action.BaseRouterAction;

/** Router action open_half_page: the link's page in the web view over the lower part of the screen. */
public class OpenHalfPageAction extends BaseRouterAction {
    @Override
    protected String parseAction(String action) {
        return WebViewConstans.HalfWebViewActivity;
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
