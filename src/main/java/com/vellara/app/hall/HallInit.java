package com.vellara.app.hall;

import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.fenlario.module.hallpage.hallapi.api.data.event.HallNavigationEvent;
import com.vellara.app.hall.hall.router.AnotherHomeAction;
import com.vellara.app.hall.hall.router.GiftRankAction;
import com.vellara.app.hall.hall.router.HomeAction;
import com.vellara.app.hall.hall.router.HomeMoreAction;
import com.vellara.app.hall.hall.router.HomeNearMoreAction;
import com.vellara.app.hall.hall.router.HomeOrderMoreAction;
import com.vellara.app.hall.hall.router.RankingAction;
import com.vellara.app.hall.hall.router.SearchAction;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Module entry for the hall. It registers the router actions and reports hall navigation events.
 */
public class HallInit implements IModuleInit {
    @Override
    public void init() {
        // This registration is what lets onHallNavigation receive HallNavigationEvent.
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
        // Each key maps a route name to its action class, so a route with that name resolves to
        // the registered class.
        RouterActionRegistry.register("home", HomeAction.class);
        RouterActionRegistry.register("search", SearchAction.class);
        RouterActionRegistry.register("anotherhome", AnotherHomeAction.class);
        RouterActionRegistry.register("homemore", HomeMoreAction.class);
        RouterActionRegistry.register("home_order_more", HomeOrderMoreAction.class);
        RouterActionRegistry.register("home_near_more", HomeNearMoreAction.class);
        RouterActionRegistry.register("giftrank", GiftRankAction.class);
        RouterActionRegistry.register("ranking", RankingAction.class);
    }

    @Override
    public void registerServices() {

    }

    @Subscribe
    public void onHallNavigation(HallNavigationEvent event) {
        // Reports entry "home0101" with k1 = 0 when the event carries data, and k1 = -1 when data
        // is null.
        if (event.data != null) {
            ((IReportService) ServiceLocator.getService(IReportService.class)).reportEntry(new ReportEntry("home0101").put("k1", 0));
        } else {
            ((IReportService) ServiceLocator.getService(IReportService.class)).reportEntry(new ReportEntry("home0101").put("k1", -1));
        }
    }
}
