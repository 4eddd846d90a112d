package com.dalvenix.core.service;

import com.dalvenix.core.util.CoreHandler;

/**
 * The services as a whole: lookups (ServiceLocator2's), the services' handler, and the login
 * state handed on to every started service.
 */
public class ServiceCenter extends ServiceLocator2 {
    private static final ServiceCenter instance = new ServiceCenter();

    public static ServiceCenter getInstance() {
        return instance;
    }

    public static ServiceCenter instance() {
        return instance;
    }

    public CoreHandler getHandler() {
        return (CoreHandler) ServiceManager.getInstance().getHandler();
    }

    public void onLogin() {
        ServiceManager.getInstance().dispatchLogin();
    }

    public void onLogout() {
        ServiceManager.getInstance().dispatchLogout();
    }
}
