/*
 * Registers an IntimateTemplateAdapter with the room service's room template under template id 21
 * when init runs; every other module hook is empty, so the module adds no routes or services of
 * its own.
 */
package com.talrelin.miya.intimate;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.template.IRoomTemplateAdapter;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceLocator2;

public final class IntimateModuleInit implements IModuleInit {
    @Override
    public void registerARouter() {

    }

    @Override
    public void registerServices() {

    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void init() {
        IRoomService roomService = ServiceLocator2.get(IRoomService.class);
        roomService.getRoomTemplate().registerTemplateAdapter(21, (IRoomTemplateAdapter) (new IntimateTemplateAdapter()));

    }

    @Override
    public void delayInit() {
    }
}
