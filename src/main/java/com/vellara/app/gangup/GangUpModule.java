/*
 * On init, registers the gang-up template adapter with the room service under template id 102. It
 * registers IGangUpService by implementation class name, and initializes that service through
 * ServiceLocator2 in delayInit.
 */
package com.vellara.app.gangup;

import com.garradex.miya.service.gangup.IGangUpService;
import com.garradex.miya.service.room.IRoomService;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

public final class GangUpModule implements Module {

    @Override
    public void init() {
        // The room service must be resolvable when init runs; a null result would throw on the
        // next line.
        IRoomService roomService = ServiceLocator2.get(IRoomService.class);
        roomService.getRoomTemplate().registerTemplateAdapter(102, new com.vellara.app.gangup.template.GangUpTemplateAdapter());
    }

    @Override
    public void delayInit() {

        ServiceLocator2.init(IGangUpService.class);
    }

    @Override
    public void registerServices() {
        ServiceManager.getInstance().registerService(IGangUpService.class, "com.vellara.app.gangup.service.GangUpService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }
}
