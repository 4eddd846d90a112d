/*
 * Keeps routing settings in static fields and passes each request along a handler chain built by
 * init, where ActionHandler tries first and PathHandler gets whatever it passes on.
 */
package com.dalvenix.core.router;

import android.net.Uri;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.router.handler.ActionHandler;
import com.dalvenix.core.router.handler.PathHandler;
import com.dalvenix.core.router.handler.RouteHandler;

/**
 * 路由器
 */
public class UriRouter {

    public static String scheme = "";
    public static String actionParamName = "";

    //责任链头节点
    private static RouteHandler handlerChain;

    /**
     * 初始化UriRouter
     */
    public static void init(String scheme, String actionParamName) {
        UriRouter.scheme = scheme;
        UriRouter.actionParamName = actionParamName;

        handlerChain = new ActionHandler();
        handlerChain.setNext(new PathHandler());
    }

    /**
     * Returns true once some handler accepts the request. A null request or an empty Uri is
     * rejected before the chain is touched, and synchronization makes routing calls take turns.
     */
    public static synchronized boolean route(UriRequest request) {
        if (request == null || Uri.EMPTY.equals(request.getUri())) {
            Logger2.warn("UriRouter", "navigation null");
            return false;
        }
        return handlerChain.handle(request);
    }
}
