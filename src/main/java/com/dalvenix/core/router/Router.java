/*
 * Gives UriRouter.route four entry names: route, navigate, open and startUri each pass the request
 * straight on and return its boolean unchanged.
 */
package com.dalvenix.core.router;

/** Routes a link: the names the app gives UriRouter.route. */
public final class Router {
    public static boolean route(UriRequest request) {
        return UriRouter.route(request);
    }

    public static boolean navigate(UriRequest request) {
        return UriRouter.route(request);
    }

    public static boolean open(UriRequest request) {
        return UriRouter.route(request);
    }

    public static boolean startUri(UriRequest request) {
        return UriRouter.route(request);
    }
}
