/*
 * Opens the refuse-order dialog, passing billid as a long and status as an int under their own
 * names.
 */
package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class RefuseOrderDialogRouter
  extends RouterAction
{
  public RefuseOrderDialogRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    if (paramPostcard != null)
    {
      // The postcard returned by withLong is used for the next call, so status is added only when
      // that result is not null.
      paramPostcard = paramPostcard.withLong("billid", RouterUtils.getLong(paramUri, "billid"));
      if (paramPostcard != null) {
        paramPostcard.withInt("status", RouterUtils.getInt(paramUri, "status"));
      }
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/ui/im/RefuseOrderDialog";
  }
}
