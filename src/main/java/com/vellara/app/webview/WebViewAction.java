/*
 * A route action for H5 pages. When the uri carries isrefresh=1, it finishes the calling activity
 * instead of navigating; any other value goes through the base class's routing. It always names
 * the same web view activity path, and it copies the uri's query parameters into the postcard as
 * string extras.
 */
package com.vellara.app.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.action.BaseRouteAction;

/**
 * H5
 *
 */
public class WebViewAction extends BaseRouteAction {

    @Override
    public void invoke(UriRequest request) {
        /**
         * 表示H5页面刷新
         */
        int isRefresh = RouterUtils.getIntParam(request.getUri(), "isrefresh");
        // Any value other than 1 is routed normally; e.g. isrefresh=0 opens the page.
        if (isRefresh != 1) {
            super.invoke(request);
        } else {
            /**
             * 刷新时关闭当前H5
             */
            Context context = request.getContext();
            // If the request's context is not an Activity, a refresh request does nothing at all.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 把uri中的参数传给XWebViewActivity
     */
    protected void onTransformParams(Postcard postcard, Uri data) {
        // Some keys are renamed on the way from uri to postcard: shareurl becomes shareUrl,
        // sharetitle becomes shareTitle and share becomes shareType; the rest keep their names.
        postcard.withString("title", RouterUtils.getStringParam(data, "title"));
        postcard.withString("url", RouterUtils.getStringParam(data, "url"));
        postcard.withString("content", RouterUtils.getStringParam(data, "content"));
        postcard.withString("shareUrl", RouterUtils.getStringParam(data, "shareurl"));
        postcard.withString("shareTitle", RouterUtils.getStringParam(data, "sharetitle"));
        postcard.withString("shareType", RouterUtils.getStringParam(data, "share"));
        postcard.withString("thumb", RouterUtils.getStringParam(data, "thumb"));
    }

    protected String parseAction(String data) {
        // The data argument is ignored, so every request of this action resolves to the same
        // activity path.
        return "/common/webview/XWebViewActivity";
    }
}
