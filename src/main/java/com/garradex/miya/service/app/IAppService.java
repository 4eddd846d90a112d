/*
 * Contract exposing the app service's parts: basic manager, shared session, maintenance controller
 * and dynamic config controller.
 */
package com.garradex.miya.service.app;

import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.app.basicmgr.IDyConfigCtrl;
import com.garradex.miya.service.app.basicmgr.ISystemMaintain;

public interface IAppService {

    IAppBasicMgr getAppBasicMgr();

    IAppSession getAppSession();

    ISystemMaintain getMaintainCtr();

    IDyConfigCtrl getDyConfigCtrl();
}
