package com.vellara.app.egg.serviceapi;

/**
 * Runs the egg game: set up once the service starts, then buys hammers.
 */
public interface EggMgrApi {
    void init();

    void buyEgg(int count);
}
