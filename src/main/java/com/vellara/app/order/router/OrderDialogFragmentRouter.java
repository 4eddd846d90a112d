package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public class OrderDialogFragmentRouter
  extends RouterAction
{
  public OrderDialogFragmentRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    // There is no null guard here, so the postcard must be non-null. Both playerid and skillid are
    // read as longs and handed on as the texts the panel's injector reads.
    paramPostcard.withString("playerid", String.valueOf(RouterUtils.getLong(paramUri, "playerid")));
    paramPostcard.withString("skillid", String.valueOf(RouterUtils.getLong(paramUri, "skillid")));
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/OrderDialogFragment";
  }
}
