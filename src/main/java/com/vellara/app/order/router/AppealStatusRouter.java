package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class AppealStatusRouter
  extends RouterAction
{
  public AppealStatusRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    // Passes the link's billid with the name orderId, as the page reads it (a string).
    if (paramPostcard != null) {
      paramPostcard.withString("orderId", RouterUtils.getString(paramUri, "billid"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/appeal/OrderAppealStatusActivity";
  }
}
