/*
 * Lifecycle hooks for the IM module. registerServices maps ImService and ImMessageGreetService to
 * implementation classes named by strings, registerRouterAction binds four route keys to their
 * route classes, and delayInit preloads both registered services. registerARouter does nothing and
 * init only logs. Because the implementations are named as strings, renaming those classes is not
 * caught at compile time.
 */
package com.vellara.app.im;

import com.vellara.app.im.router.FriendChatRoute;
import com.vellara.app.im.router.SysMsgRoute;
import com.vellara.app.im.router.SystemSendMsgAction;
import com.vellara.app.im.router.VisitRecordRoute;
import com.vellara.serviceapi.im.service.ImMessageGreetService;
import com.vellara.serviceapi.im.api.ImService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.ModuleLifecycle;
import com.dalvenix.core.router.action.RouterManager;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.service.ServiceRegistry;

public class ImInit implements ModuleLifecycle {
    @Override
    public void registerServices() {
        ServiceRegistry.getInstance().register(ImService.class, "com.vellara.app.im.service.ImSvr");
        ServiceRegistry.getInstance().register(ImMessageGreetService.class, "com.vellara.app.im.service.IMMessageGreetSvr");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {
        RouterManager.register("sysmessage", SysMsgRoute.class);
        RouterManager.register("system_send_im_msg", SystemSendMsgAction.class);
        RouterManager.register("conversation", FriendChatRoute.class);
        RouterManager.register("visitorrecord", VisitRecordRoute.class);
    }

    @Override
    public void init() {
        Logger.info("im_log", "ImInit init()");
    }

    @Override
    public void delayInit() {
        ServiceManager.preload(ImService.class);
        ServiceManager.preload(ImMessageGreetService.class);
    }

}
