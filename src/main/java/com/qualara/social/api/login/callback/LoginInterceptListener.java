package com.qualara.social.api.login.callback;

/** Asked before a login button signs in; true keeps it from signing in. */
public interface LoginInterceptListener {
    boolean intercept();
}
