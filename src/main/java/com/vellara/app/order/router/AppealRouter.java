package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class AppealRouter
  extends RouterAction
{
  public AppealRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    if (paramPostcard != null)
    {
      // The link's billid goes on as the string orderId, as the page reads it. Status goes under
      // orderAppealStatus and is skipped if the first call returns null.
      paramPostcard = paramPostcard.withString("orderId", RouterUtils.getString(paramUri, "billid"));
      if (paramPostcard != null) {
        paramPostcard.withInt("orderAppealStatus", RouterUtils.getInt(paramUri, "status"));
      }
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/appeal/OrderAppealActivity";
  }
}
