/*
 * Wires the e-sport module into the app's module lifecycle. It registers ESportService against an
 * implementation class named by a string and defers that service's initialisation. In init, it
 * installs ESportTemplateAdapter in the room service's template registry under key 103.
 */
package com.vellara.app.esport;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.template.IRoomTemplateAdapter;
import com.vellara.api.esport.service.ESportService;
import com.vellara.app.esport.template.ESportTemplateAdapter;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ESportModuleInit implements Module {

  @Override
  public void delayInit() {
    ServiceLocator2.delayInit(ESportService.class);
  }

  @Override
  public void registerServices() {
    ServiceManager.getInstance().register(ESportService.class, "com.vellara.app.esport.service.ESportService");
  }

  @Override
  public void init() {
    // init depends on IRoomService being resolvable; the not-null check fails fast when it is not.
    IRoomService service = ServiceLocator2.get(IRoomService.class);
    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
    service.getRoomTemplate().registerTemplateAdapter(103, (IRoomTemplateAdapter)(new ESportTemplateAdapter()));
  }

  @Override
  public void registerRouterAction() {

  }

  @Override
  public void registerARouter() {

  }
}
