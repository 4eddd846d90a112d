/*
 * Plugs the anchor room feature into the module system. registerServices maps the two anchor-room
 * service interfaces to implementation class names, delayInit loads both through ServiceLocator2,
 * and init registers an AnchorTemplateAdapter with the room service's template under key 101.
 */
package com.talrelin.miya.anchorroom;

import com.garradex.miya.service.anchorroom.IAnchorPkService;
import com.garradex.miya.service.anchorroom.IAnchorRoomService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.template.IRoomTemplateAdapter;
import com.talrelin.miya.anchorroom.template.AnchorTemplateAdapter;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

/**
 通过 ModuleManager.getInstance().registerModule("component.module") 注册
 */
public final class AnchorRoomModuleInit implements IModuleInit {
    public void delayInit() {
        ServiceLocator2.load(IAnchorRoomService.class);
        ServiceLocator2.load(IAnchorPkService.class);
    }


    public void registerServices() {
        ServiceRegistry.getInstance().registerService(IAnchorRoomService.class, "com.talrelin.miya.anchorroom.service.AnchorRoomService");
        ServiceRegistry.getInstance().registerService(IAnchorPkService.class, "com.talrelin.miya.anchorroom.service.AnchorPkService");

    }

    public void registerARouter() {
    }


    public void registerRouterAction() {
        //动作路由注册
    }

    public void init() {
        //模块初始化
        IRoomService roomService = ServiceLocator2.get(IRoomService.class);
        // Needs IRoomService to be obtainable when init runs, since its result is used without a
        // null check.
        roomService.getRoomTemplate().registerTemplateAdapter(101, (IRoomTemplateAdapter)(new AnchorTemplateAdapter()));
    }
}
