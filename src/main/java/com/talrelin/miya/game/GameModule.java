package com.talrelin.miya.game;

import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.game.page.CommonGamePage;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.router.route.RouteRegistry;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

/**
 * Module entry point that wires the game feature into the shared room, service and route
 * registries.
 */
public final class GameModule implements ModuleInit {
    public void init() {
        // The game room adapter for template 81 is registered, and the own room's game modes
        // offered, only while CoreValue.logEnabled is true.
        if (CoreValue.logEnabled) {
            Object roomService = ServiceLocator2.get(IRoomService.class);
            ((IRoomService) roomService).getRoomTemplate().registerTemplateAdapter(81, new GameRoomTemplateAdapter());
            // With the game room on, the user's own room offers the games this app knows among its
            // modes (GameService.getRoomGameList keeps those the game list has; without the switch
            // it offers none).
            CoreValue.enableFilterGameInMyRoomMode = true;
        }
    }

    public void delayInit() {
    }

    public void registerServices() {
        // The implementation is named by a string and resolved at runtime, so renaming or moving
        // GameService must update this literal.
        ServiceManager.getInstance().registerService(IGameService.class, "com.talrelin.miya.game.service.GameService");
    }

    public void registerARouter() {
        RouteRegistry.register("common_game_page", CommonGamePage.class);
    }

    public void registerRouterAction() {
    }
}
