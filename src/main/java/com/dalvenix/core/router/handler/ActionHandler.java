/*
 * First link of the routing chain: invokes the RouterAction registered for the Uri's action
 * parameter. The request is passed on when the action parameter is empty, nothing is registered
 * for it, or the action throws.
 */
package com.dalvenix.core.router.handler;

import android.text.TextUtils;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.ActionRegistry;
import com.dalvenix.core.router.action.RouterAction;

/**
 * 按action参数分发路由请求
 */
public class ActionHandler extends RouteHandler {

    @Override
    public boolean handle(UriRequest request) {

        Logger2.debug("UriRouter", "navigation %s", request);

        String action = null;
        // Only a Uri with a scheme is read for an action; a schemeless one such as "/a/b" keeps
        // action null and still reaches the registry lookup.
        if (!TextUtils.isEmpty(request.getUri().getScheme())) {
            action = UriUtils.getQueryParam(request.getUri());
            if (TextUtils.isEmpty(action)) {
                return proceedNext(request);
            }
        }

        Logger2.debug("UriRouter", "handle action:%s", action);
        RouterAction routerAction = ActionRegistry.find(action);
        if (routerAction != null) {
            try {
                routerAction.invoke(request);
                return true;
            } catch (Exception e) {
                // A failing action is reported and the request then falls through to the next
                // handler instead of counting as handled.
                CoreEventBus.crashIfDebug(e, "router exception");
            }
        } else {
            Logger2.warn("UriRouter", "Cannot handle action");
        }

        return proceedNext(request);
    }
}
