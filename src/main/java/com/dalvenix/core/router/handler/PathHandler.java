/*
 * Sends a Uri whose full text, query included, begins with "/" straight to ARouter as a route
 * path, and passes every other Uri on.
 */
package com.dalvenix.core.router.handler;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.UriRequest;

/**
 * 以"/"开头的Uri直接按path交给ARouter
 */
public class PathHandler extends RouteHandler {

    @Override
    public boolean handle(UriRequest request) {
        Uri uri = request.getUri();
        // A request whose context was cleared is passed on rather than navigated.
        if (uri.toString().startsWith("/") && request.getContext() != null) {
            ARouter.getInstance()
                    .build(uri.toString())
                    .navigation(request.getContext(), request.getCallback());
            return true;
        }
        return proceedNext(request);
    }
}
