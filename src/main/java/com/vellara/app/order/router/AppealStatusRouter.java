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
    // Reads the link's billid as a long and passes it with the name orderId, not billid.
    if (paramPostcard != null) {
      paramPostcard.withLong("orderId", RouterUtils.getLong(paramUri, "billid"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/appeal/OrderAppealStatusActivity";
  }
}
