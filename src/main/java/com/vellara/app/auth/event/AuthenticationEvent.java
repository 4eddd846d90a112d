package com.vellara.app.auth.event;

import com.lansabex.bridge.ArgList;

/** A page asks to open a link (its "url" argument) outside the page, e.g. to verify identity. */
public class AuthenticationEvent {
    private final ArgList argList;

    public AuthenticationEvent(ArgList argList) {
        this.argList = argList;
    }

    public ArgList getArgList() {
        return argList;
    }
}
