/*
 * Plugs the order-room module into the module framework. registerServices maps IOrderRoomService
 * to an implementation class given by name, init registers an OrderRoomTemplateAdapter with the
 * room service's template registry, and delayInit preloads the order-room service; both router
 * hooks are empty.
 */
package com.talrelin.miya.orderroom;

import com.garradex.miya.service.orderroom.IOrderRoomService;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.orderroom.template.OrderRoomTemplateAdapter;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

public final class OrderRoomModuleInit implements ModuleInit {
    public void registerARouter() {
    }

    public void registerServices() {
        ServiceRegistry.getInstance().registerService(IOrderRoomService.class, "com.talrelin.miya.orderroom.service.OrderRoomService");
    }

    public void init() {
        // the order room template is registered under template type 80
        ServiceLocator2.get(IRoomService.class).getRoomTemplate().registerTemplateAdapter(80, new OrderRoomTemplateAdapter());
    }

    public void delayInit() {
        ServiceLocator2.preload(IOrderRoomService.class);
    }

    public void registerRouterAction() {
    }
}
