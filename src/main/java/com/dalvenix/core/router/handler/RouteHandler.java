/*
 * Base link of a chain: each handler accepts a request by returning true or forwards it, and the
 * chain answers false when its last link forwards.
 */
package com.dalvenix.core.router.handler;

import com.dalvenix.core.router.UriRequest;

/**
 * 责任链模式处理路由请求
 */
public abstract class RouteHandler {

    public RouteHandler next;

    /**
     * Returns the handler just set, so links chain as a.setNext(b).setNext(c).
     */
    public RouteHandler setNext(RouteHandler next) {
        this.next = next;
        return this.next;
    }

    /**
     * 处理路由请求
     *
     * @param request path内容
     * @return true，处理成功或者丢弃该请求，false表示继续传送给下一个处理者。
     */
    public abstract boolean handle(UriRequest request);

    protected boolean proceedNext(UriRequest request) {
        if (next != null)
            return next.handle(request);
        else
            return false;
    }
}
