package com.vellara.app.hall.service;

import com.vellara.serviceapi.hall.manager.HallActivityConfigManager;

/**
 * The hall's activity configuration, kept for the logged-in user: started at login and dropped at
 * logout. The server gives none yet.
 */
public class HallActivityConfigManagerImpl implements HallActivityConfigManager {
    private boolean started;

    public void init() {
        started = true;
    }

    public void clear() {
        started = false;
    }
}
