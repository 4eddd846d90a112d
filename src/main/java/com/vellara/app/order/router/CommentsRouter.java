package com.vellara.app.order.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class CommentsRouter
  extends RouterAction
{
  public CommentsRouter() {}
  
  protected void onTransformParams(Postcard paramPostcard, Uri paramUri)
  {
    // Reads the link's lowercase orderid as a long and passes it with the camel-case name orderId.
    if (paramPostcard != null) {
      paramPostcard.withLong("orderId", RouterUtils.getLong(paramUri, "orderid"));
    }
  }
  
  protected String parseAction(String paramString)
  {
    return "/order/comments/OrderCommentsActivity";
  }
}
