/*
 * Startup hooks for the music module: it logs on init, registers the room-player factory
 * implementation by class name, and loads that service in the delayed phase.
 */
package com.vellara.app.music;

import com.vellara.app.music.room.RoomPlayerFactory;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

public class Musicinit implements ModuleInit {

    public void init() {
        Logger.info("im_log", "Musicinit init()");
    }

    public void delayInit() {
        // The RoomPlayerFactory service is loaded in the delayed phase rather than in init.
        ServiceLocator2.loadService(RoomPlayerFactory.class);
    }

    public void registerARouter() {
    }

    public void registerRouterAction() {
    }

    /**
     * The implementation is named by a string, so it must match MusicModuleService's fully
     * qualified name; the compiler does not check it.
     */
    public void registerServices() {
        // register MusicModuleService as the implementation of RoomPlayerFactory
        ServiceRegistry.getInstance().register(RoomPlayerFactory.class, "com.vellara.app.music.service.MusicModuleService");
    }
}
