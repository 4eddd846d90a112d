package com.dalvenix.core.service;

import com.dalvenix.core.util.CoreHandler;

/** The services' handler (ServiceCenter's), for work that must run on the services' looper. */
public final class HandlerManager {
    private static final HandlerManager instance = new HandlerManager();

    public static HandlerManager getInstance() {
        return instance;
    }

    public CoreHandler getHandler() {
        return ServiceCenter.getInstance().getHandler();
    }
}
