/*
 * Routes to the my-skills page only when an app session switch allows it, after first passing the
 * postcard to the callback of the request being handled; when the switch is off, it posts a toast
 * and does not navigate.
 */
package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.event.EventToast;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.action.RouterAction;

public final class MySkillsRouter
  extends RouterAction
{
  /**
   * Set in invoke before super.invoke runs, and cleared once its callback has received a postcard.
   */
  private UriRequest pendingRequest;
  
  public MySkillsRouter() {}
  
  @Override
  public void invoke(UriRequest uriRequest)
  {
    this.pendingRequest = uriRequest;
    super.invoke(uriRequest);
  }
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    UriRequest localObject = this.pendingRequest;
    // hand the postcard to the callback of the request that started this route, once
    if (localObject != null && localObject.getCallback() != null)
    {
      localObject = this.pendingRequest;
      if (localObject != null)
      {
        com.alibaba.android.arouter.facade.callback.NavigationCallback callback = localObject.getCallback();
        if (callback != null) {
          callback.onArrival(paramPostcard);
        }
      }
      this.pendingRequest = null;
    }
    // The page is opened here through an explicit ARouter build when switch 60 of the app session
    // is on; shouldDirectJump returns false.
    Object appService = com.dalvenix.core.service.ServiceLocator.get(IAppService.class);
    if (((IAppService)appService).getAppSession().getOnOffStatus(60)) {
      com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/skill/OrderMySkillsActivity").navigation();
    } else {
      com.dalvenix.core.EventBus.post(new EventToast.ToastMsg("点单功能暂未开放~"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/skill/OrderMySkillsActivity";
  }
  
  protected boolean shouldDirectJump()
  {
    return false;
  }
}
