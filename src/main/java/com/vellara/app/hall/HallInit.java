/*
 * Sets up the hall module. init subscribes this object to CoreEventBus, and registerRouterAction
 * maps string action keys to hall router classes. Once subscribed, onHallNavigation turns each
 * HallNavigationEvent into a report entry sent to the IReportService that ServiceLocator returns.
 * delayInit, registerARouter and registerServices do nothing.
 */
package com.vellara.app.hall;

import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.fenlario.module.hallpage.hallapi.api.data.event.HallNavigationEvent;
import com.vellara.app.hall.hall.router.HallRoomRouter;
import com.vellara.app.hall.hall.router.RankGiftSecondLevelRouter;
import com.vellara.app.hall.hall.router.HallRouter;
import com.vellara.app.hall.hall.router.YuleMoreRouter;
import com.vellara.app.hall.hall.router.YuleMoreNearbyRouter;
import com.vellara.app.hall.hall.router.YuleMoreOrderRouter;
import com.vellara.app.hall.hall.router.RankRouter;
import com.vellara.app.hall.hall.router.SearchRouter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class HallInit implements IModuleInit {
    @Override
    public void init() {
        // Without this registration, the @Subscribe method below never receives events.
        CoreEventBus.register(this);
    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {
        // Each key maps to a router class, not an instance; "home" and "anotherhome" resolve to
        // different routers.
        RouterActionRegistry.register("home", HallRouter.class);
        RouterActionRegistry.register("search", SearchRouter.class);
        RouterActionRegistry.register("anotherhome", HallRoomRouter.class);
        RouterActionRegistry.register("homemore", YuleMoreRouter.class);
        RouterActionRegistry.register("home_order_more", YuleMoreOrderRouter.class);
        RouterActionRegistry.register("home_near_more", YuleMoreNearbyRouter.class);
        RouterActionRegistry.register("giftrank", RankGiftSecondLevelRouter.class);
        RouterActionRegistry.register("ranking", RankRouter.class);
    }

    @Override
    public void registerServices() {

    }

    @Subscribe
    public void onHallNavigation(HallNavigationEvent event) {
        if (event.data != null) {
            ServiceLocator.getService(IReportService.class).reportEntry(new ReportEntry("home0101").put("k1", 0));
        } else {
            ServiceLocator.getService(IReportService.class).reportEntry(new ReportEntry("home0101").put("k1", -1));
        }
    }
}
