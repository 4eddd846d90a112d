/*
 * Hooks the room module into the app's module startup: it registers a room template adapter,
 * preloads a service later, binds service interfaces and registers router actions.
 */
package com.vellara.app.room;

import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.router.PlayRoomRouteInterceptor;
import com.vellara.app.room.router.RoomActivityRouteInterceptor;
import com.vellara.app.room.service.IRoomModuleService;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.room.template.NormalTemplateAdapter;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.router.action.ActionRegistry;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

public class RoomInit implements IModuleInit {
  @Override // com.dalvenix.core.module.IModuleInit
  public void init() {
    // Registers NormalTemplateAdapter under template key 1 in the room service's template
    // registry.
    ServiceLocator2.get(IRoomService.class).getRoomTemplate()
        .registerTemplateAdapter(1, new NormalTemplateAdapter());
  }

  @Override // com.dalvenix.core.module.IModuleInit
  public void delayInit() {
    ServiceLocator2.preload(RoomService.class);
  }

  @Override // com.dalvenix.core.module.IModuleInit
  public void registerServices() {
    // All three interfaces map to the same implementation class name, so RoomService,
    // RoomEntryNavigator and IRoomModuleService lookups all resolve to RoomModuleService.
    ServiceRegistry.getInstance().register(RoomService.class, "com.vellara.app.room.service.RoomModuleService");
    ServiceRegistry.getInstance().register(RoomEntryNavigator.class, "com.vellara.app.room.service.RoomModuleService");
    ServiceRegistry.getInstance().register(IRoomModuleService.class, "com.vellara.app.room.service.RoomModuleService");
  }

  @Override // com.dalvenix.core.module.IModuleInit
  public void registerARouter() {
  }

  @Override // com.dalvenix.core.module.IModuleInit
  public void registerRouterAction() {
    // Route actions named room and playerCard are handed to these interceptor classes.
    ActionRegistry.register("room", RoomActivityRouteInterceptor.class);
    ActionRegistry.register("playerCard", PlayRoomRouteInterceptor.class);
  }
}
