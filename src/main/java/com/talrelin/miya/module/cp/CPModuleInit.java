/*
 * Hooks the CP module into app startup in three steps. registerServices binds ICPService to its
 * implementation by class name. init registers CpModuleRegistration and a CpTemplateAdapter under
 * room template id 100, and delayInit initializes ICPService through the locator.
 */
package com.talrelin.miya.module.cp;

import com.garradex.miya.service.cp.ICPService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.template.IRoomTemplateAdapter;
import com.registry.ClassRegistry;
import com.talrelin.miya.module.cp.register.CpModuleRegistration;
import com.talrelin.miya.module.cp.template.CpTemplateAdapter;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

/**
 * CP 模块
 */
public final class CPModuleInit implements IModuleInit {
    @Override
    public void registerARouter() {

    }

    @Override
    public void registerServices() {
        Logger.info("CPModuleInit", "CPService register");
        // The implementation is named as a string, so renaming or moving that class also requires
        // changing this literal.
        ServiceManager.getInstance().registerService(ICPService.class, "com.talrelin.miya.module.cp.service.CPService");
    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void init() {
        ClassRegistry.getInstance().register(CpModuleRegistration.class);

        IRoomService roomService = ServiceLocator2.get(IRoomService.class);
        roomService.getRoomTemplate().registerTemplateAdapter(100, (IRoomTemplateAdapter) new CpTemplateAdapter());

    }

    @Override
    public void delayInit() {
        // Service initialization is left to delayInit; the earlier hooks only register.
        ServiceLocator2.initService(ICPService.class);
    }
}
