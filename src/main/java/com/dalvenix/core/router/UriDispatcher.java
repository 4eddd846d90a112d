package com.dalvenix.core.router;

/** Routes a link through UriRouter; true when a handler took it. */
public final class UriDispatcher {
    public static boolean dispatch(UriRequest request) {
        return UriRouter.route(request);
    }
}
