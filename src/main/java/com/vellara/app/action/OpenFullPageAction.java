package com.vellara.app.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.vellara.app.activitys.webview.WebViewConstans;
import com.dalvenix.core.router.action.BaseRouterAction;

/** Router action open_full_page: the link's page in the transparent full-screen web view. */
public class OpenFullPageAction extends BaseRouterAction {
    @Override
    protected String parseAction(String action) {
        return WebViewConstans.FullWebViewActivity;
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
